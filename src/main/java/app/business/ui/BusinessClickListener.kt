/*
 * Handles a tap on a business row. It checks the row index stored in the view's tag against the
 * adapter's list. It then posts navigation to the details screen for the business given at
 * construction and logs an analytics event for the business at that index in the adapter. Both
 * steps run in a block posted to the fragment's activity UI thread, so nothing happens when the
 * fragment has no activity. The event records the title and subtitle, with fallback text, and
 * whether the business type is a PremiumType.
 */
package app.business.ui

import android.view.View
import android.widget.ImageView
import app.analytics.AnalyticsTracker
import app.ui.Utils
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment
import com.pelvivex.data.Business
import com.pelvivex.data.PremiumType

class BusinessClickListener(
    private val adapter: BusinessFragment.BusinessAdapter,
    holder: BusinessFragment.BusinessViewHolder,
    private val business: Business?,
    position: Int
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // The index comes from the clicked view's tag, not from the constructor's position; a
        // missing or non-Int tag makes this cast throw.
        val position = view.tag as Int
        // Drops taps on rows that no longer exist, e.g. a tag of 5 after the list has shrunk to 5
        // items.
        if (position < 0 || position >= adapter.businesses.size) {
            return
        }

        val fragment = adapter.fragment
        fragment.activity?.runOnUiThread {
            val avatarView = view.findViewById<ImageView>(R.id.avatar)
            val titleView = view.findViewById<View>(R.id.business_title)
            val subtitleView = view.findViewById<View>(R.id.business_subtitle)
            // Navigate to business details
            fragment.activity?.runOnUiThread(
                NavigateToBusinessDetailsRunnable(
                    fragment,
                    business,
                )
            )
            // This shadows the constructor's business, so analytics uses the adapter entry at the
            // tag's index while navigation uses the constructor value.
            val business = adapter.businesses[position]
            if (business == null) {
                return@runOnUiThread
            }
            val businessType = business.businessType
            if (businessType != null) {
                val businessTitle = business.title
                val businessSubtitle = business.subTitle

                // Example: title "Cafe" with a null subtitle gives "Cafe | Business Subtitle Not
                // Available".
                val businessName = (if (businessTitle != null && businessTitle.isNotEmpty()) businessTitle else "Business Name Not Available") +
                        " | " +
                        if (businessSubtitle != null && businessSubtitle.isNotEmpty()) businessSubtitle else "Business Subtitle Not Available"

                // Track the click event
                val analyticsData: HashMap<String, Any> = HashMap()
                val businessTypeValue: String
                if (businessType is PremiumType) {
                    // This is a Premium business, so track it differently
                    analyticsData[Utils.getResourceString(R.string.transition_to)] =
                        Utils.getResourceString(R.string.business_premium_details)
                    // The combined name is used as both the key and the value.
                    analyticsData[businessName] = businessName

                    businessTypeValue = "PremiumType"
                } else {
                    // This is a Basic business, so track it as usual
                    analyticsData[Utils.getResourceString(R.string.transition_to)] =
                        Utils.getResourceString(R.string.business_basic_details)
                    analyticsData[businessName] = businessName
                    businessTypeValue = "BasicType"
                }

                // Add the businessType to the analyticsData
                analyticsData.put("business_type", businessTypeValue)

                AnalyticsTracker.logEvent("TransitionToBusinessDetails", analyticsData, Utils.getMetropolitanCity())
            }
        }
    }

}
