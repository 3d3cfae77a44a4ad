/*
 * Opens a feedback e-mail as soon as the screen is created, with a body footer naming the
 * installed app version. The version is looked up through the engine's context and the package
 * manager. Any failure along the way is logged and replaced by a placeholder string. Back closes
 * the screen with a push-down animation.
 */
package com.pelvivex.bgvoice.android.mitarel.activities

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import app.support.FeedbackEmailSender
import app.data.AppEngine
import app.log.CodedException
import app.log.Logger
import app.ui.Utils
import app.radio.widgets.BaseActivity
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.drawer.feedback.FeedbackActivityViewModel

class EmailBG_LinkActivity : BaseActivity<FeedbackActivityViewModel>() {

    companion object {
        /**
         * Name of the log report that FeedbackEmailSender adds to the e-mail body, formatted with
         * the report's name; it is read from the app's external "attachement" folder.
         */
        const val LOG_REPORT_FILE_NAME_IN_MEMORY = "%s_log_report.txt"
    }

    private val feedbackViewModel: FeedbackActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.email_feedback_layout)

        val feedbackEmailSender = FeedbackEmailSender()

        // The version name is read through the context held by the engine's config
        val context: Context? = try {
            AppEngine.instance?.engineContext?.context
        } catch (e: CodedException) {
            Logger.logError(Utils::class.java, e.toString())
            null
        }
        var info: PackageInfo? = null
        if (context != null) {
            try {
                info = context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.logError(Utils::class.java, e.toString())
            } catch (e: Exception) {
                Logger.logError(Utils::class.java, e.toString())
            }
        }
        // A missing context, a failed lookup or a null versionName all yield the placeholder; for
        // example, a NameNotFoundException ends with the footer showing APP_VERSION_NOT_DEFINED.
        val appVersion: String = info?.versionName ?: "APP_VERSION_NOT_DEFINED"
        feedbackEmailSender.sendFeedbackEmail(this, "feedback@mail.example", "BG Linked Android App - Feedback", "\n\n\nSent from BG Linked Android App $appVersion")
    }

    override fun onBackPressed() {
        finish()
        // The animation is set right after finish so that it applies to this close.
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
    }
}
