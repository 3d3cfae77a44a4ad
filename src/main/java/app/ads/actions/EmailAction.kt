/*
 * Navigates by opening a feedback email to a single recipient taken from a comma-separated list,
 * while getCategoryName returns the email string given at construction.
 */
package app.ads.actions

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.taltero.TalteRoNavigator
import app.support.FeedbackEmailSender

open class EmailAction(private var email: String) : TalteRoNavigator {
    private var firstRecipient: String? = null

    constructor(email: String, recipient: String?) : this(email) {
        // From "a,b" only "a" is kept; null or empty input leaves no recipient, and navigate then
        // does nothing.
        firstRecipient = if (recipient?.isNotEmpty() == true) recipient.split(",").firstOrNull() else null
    }

    override fun getCategoryName(): String =
        email

    override fun navigate(activity: Activity) {
        firstRecipient?.let { if (it.isNotEmpty()) FeedbackEmailSender().sendFeedbackEmail((activity as Activity) as FragmentActivity, it,"", "\n\n\nSent from BG Linked Android App 16844057")}
    }
}
