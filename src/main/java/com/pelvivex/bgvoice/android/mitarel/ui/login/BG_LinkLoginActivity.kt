/*
 * Builds the profile and logout URLs once at construction, then loads the profile page.
 * LoginWebViewClient sorts each finished page into a sign-in callback, a login page, a logout page
 * or plain content. Login pages either pull the profile or, when already logged in, show it, and
 * they may return the local profile to the caller and finish. The view model's profile events then
 * close the screen or load the logout page. Bridge calls are checked against currentPageUrl, which
 * is recorded at each page start.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.lifecycle.Observer
import app.databinding.LoginBinding
import app.login.base.BaseLoginActivity
import app.error.unauthorized.ApiError
import app.support.CityUtils
import app.analytics.AnalyticsTracker
import app.ui.Utils
import app.log.Logger
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel

/**
 * Shows the server's mobile profile page in a WebView and reacts to its login and logout pages. It
 * exposes a "MitaRel" JavaScript bridge that only answers pages on the server's scheme and host.
 */
class BG_LinkLoginActivity : BaseLoginActivity<BG_LinkLoginViewModel>() {

    companion object {
        private const val DEFAULT_STATE = 0

        /**
         * True for the pages the server ends a sign-in on: its own login form's callback and the
         * Facebook and Google ones.
         */
        @JvmStatic
        fun isLoginCallback(url: String): Boolean =
            url.contains("/login/callback") || url.contains("/auth/facebook/callback") || url.contains("/auth/google/callback")
    }

    private val profileUrl : String
    private val logoutUrl : String

    /**
     * Each URL is the base URL, then ":port" unless the port is "80" (the HTTP default), then a
     * path. For example, a base B with port 8080 gives B:8080/mobile and B:8080/mobile/logout.
     * This runs when the activity is constructed, before onCreate.
     */
    init {
        val baseUrl = Utils.baseUrl
        val serverPort = Utils.serverPort
        val profileUrlSb = StringBuilder()
        profileUrlSb.append(baseUrl)
        if (!"80".equals(serverPort, true)) {
            profileUrlSb.append(":")
                    .append(serverPort)
        }
        profileUrlSb.append("/")
                .append("mobile")
        profileUrl = profileUrlSb.toString()

        val logoutBaseUrl = Utils.baseUrl
        val logoutServerPort = Utils.serverPort
        val logoutSb = StringBuilder()
        logoutSb.append(logoutBaseUrl)
        if (!"80".equals(logoutServerPort, true)) {
            logoutSb.append(":")
                    .append(logoutServerPort)
        }
        logoutSb.append("/")
                .append("mobile/logout")
        logoutUrl = logoutSb.toString()
    }

    override val viewModel: BG_LinkLoginViewModel by viewModels()
    lateinit var mBinding : LoginBinding

    /**
     * Written on the UI thread by onPageStarted and read by the bridge methods, which the WebView
     * calls on a background thread.
     */
    @Volatile
    private var currentPageUrl: String? = null

    /**
     * Only the scheme and host are compared, both ignoring case, so port and path do not matter. A
     * null URL, or a profile URL that has no host, gives false.
     */
    private fun isServerPage(url: String?): Boolean {
        if (url == null) return false
        val page = Uri.parse(url)
        val base = Uri.parse(profileUrl)
        val baseHost = base.host ?: return false
        return page.scheme.equals(base.scheme, true) && baseHost.equals(page.host, true)
    }

    private inner class LoginWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (null != url) {
                Logger.logError("MitaRel_login", "onPageFinished starts... url: $url")
                // The callback check must come first: "/login/callback" also contains "login" and
                // would otherwise take the plain login branch without hiding the WebView. A logout
                // page reached while logged in falls through to the last branch and is shown.
                when {
                    isLoginCallback(url) -> {
                        // The callback page stays hidden while cookies sync and the profile is
                        // pulled or shown.
                        view?.visibility = View.GONE
                        Utils.syncCookies(url)
                        if (!viewModel.isLoggedIn) {
                            pullProfile()
                        } else {
                            showProfile(view, url)
                        }
                    }
                    url.contains("login") -> {
                        Logger.logError("MitaRel_login", "onPageFinished mViewModel.isLoggedIn: ${viewModel.isLoggedIn}")
                        if (!viewModel.isLoggedIn) {
                            Logger.logError("MitaRel_login", "onPageFinished pullProfile")
                            pullProfile()
                        } else {
                            Logger.logError("MitaRel_login", "onPageFinished showProfileView")
                            showProfile(view, url)
                        }
                    }

                    url.contains("logout") && !viewModel.isLoggedIn -> {
                        // Passes the same empty response that pullProfile starts with, but does
                        // not fetch, so the view model sees a logged-out state.
                        viewModel.parseProfileResponse("")
                    }
                    else -> {
                        // Any other page ends loading and makes the WebView visible again,
                        // including after a callback hid it.
                        viewModel.loading.value = false
                        view?.visibility = View.VISIBLE
                    }
                }
            }
            Logger.logError("MitaRel_login", "onPageFinished ends... url: $url")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Set before the page's scripts run, so bridge calls are checked against the page that
            // is loading now and not the last one that finished.
            currentPageUrl = url
            super.onPageStarted(view, url, favicon)
        }

        @SuppressLint("NewApi")
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // Returning null lets the WebView load every request itself.
            return null
        }

        override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
            return super.shouldOverrideKeyEvent(view, event)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private fun showProfile(view: WebView?, url: String?) {
        // Clears the WebView's back history before the profile is shown.
        view?.clearHistory()
        viewModel.loading.value = false
        Utils.syncCookies(url)
        if (!isFinishing) {
            val intent = intent
            // Only an explicit need_profile_fragment of false returns early; a missing extra or
            // true keeps the activity open. finish does not end this method, so the analytics
            // below run in both cases.
            if (null != intent &&
                    intent.hasExtra("need_profile_fragment") &&
                    !intent.getBooleanExtra("need_profile_fragment", true)
            ) {
                /* the caller does not need the profile screen: return the local profile and finish */
                runOnUiThread {
                    val returnIntent = Intent()
                    if (null != CityUtils.getLocalProfile()) {
                        returnIntent.putExtra("host_profile", CityUtils.getLocalProfile())
                    }
                    setResult(19, returnIntent)
                    finish()
                }
            }

            /*Collect analytics... */
            val profileId = if (CityUtils.getProfileData()?.profile?.userName?.isNotEmpty() == true) {
                CityUtils.getProfileData()?.profile?.userName
            } else {
                CityUtils.getProfileData()?.profile?.id
            } ?: "Profile Not available"
            // profileId is the user name when it is not empty, else the id, else the fallback
            // text; an empty name with a null id gives "profileId: Profile Not available".
            // profileId and label carry the same text.
            val theLabel = "profileId: ${profileId}"
            val params = HashMap<String, Any>()
            params["profileId"] = theLabel
            params["category"] = "profile_onShowProfile"
            params["action"] = "on_show_profile"
            params["label"] = theLabel
            AnalyticsTracker.logEvent("ShowProfile", params, Utils.getMetropolitanCity())
            /*End of analytics... */
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled before the first load so the cookies that the sign-in pages set are stored.
        CookieManager.getInstance().setAcceptCookie(true)

        mBinding = LoginBinding.inflate(LayoutInflater.from(this), null, false)
        mBinding.viewModel = viewModel
        setContentView(mBinding.root)
        mBinding.webview.settings.setJavaScriptEnabled(true)
        // Registered before loadUrl so the first page already sees the MitaRel object.
        mBinding.webview.addJavascriptInterface(ProfileJsBridge(), "MitaRel")
        mBinding.webview.webViewClient = LoginWebViewClient()
        val loadingMessage = getString(R.string.loading)
        // Loading stays true from here until onPageFinished's last branch or showProfile clears
        // it.
        showLoadingMessage(loadingMessage)
        mBinding.lifecycleOwner = this
        mBinding.webview.loadUrl(profileUrl)

        // The content layout is hidden whenever canProceed is true, and this is checked again on
        // each loading change.
        viewModel.loadingLiveData.observe(this, {
            mBinding.contentLayout.contentLayout.visibility =  if (mBinding.viewModel?.canProceed() == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        })

        viewModel.errorLiveData.observe(this, { error ->
            if (error is ApiError.UnauthorizedError) {
                Logger.logError(this, "profile: ${error.unauthorizedRespond?.profile}, message: ${error.unauthorizedRespond?.message}")
            }
        })

        viewModel.localLiveData.observe(this, Observer { local ->
            mBinding.local = local
            mBinding.contentLayout.nameValueBinding.local = local
            mBinding.contentLayout.nameValueBinding.emailText.text = mBinding.viewModel?.getUserEmail()
            // The profile container is shown only while logged in, checked again on each local
            // update.
            mBinding.contentLayout.profileContainer.visibility = when (viewModel.isLoggedIn) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        })

        // Only these two strings act, and any other raw text is ignored here. Once logged out, the
        // logout page's finish reaches the logout branch of onPageFinished.
        viewModel.profileRawLiveData.observe(this, { rawStr ->
            when (rawStr) {
                "finished_event" -> {
                    runOnUiThread { finish() }
                }
                "logout_event" -> {
                    runOnUiThread { mBinding.webview.loadUrl(logoutUrl) }
                }
            }
        })
    }

    fun showLoadingMessage(message: String) {
        with(viewModel) {
            loading.value = true
            this.message.value = message
        }
    }

    @Synchronized
    @MainThread
    fun pullProfile() {
        Logger.logError(this, "pullProfile starts... requestStarted")
        // Parses an empty response before fetching, so the view model starts from an empty
        // profile.
        viewModel.parseProfileResponse("")
        viewModel.fetchProfile()
    }

    private inner class ProfileJsBridge {
        /* Hands the profile sent by the page to the view model */
        @JavascriptInterface
        fun SaveProfile(responseBody: String?) {
            // Bodies from pages off the profile URL's scheme and host are dropped, and so are null
            // bodies.
            if (!isServerPage(currentPageUrl)) return
            responseBody?.let {
                // LiveData is set on the UI thread only.
                runOnUiThread { viewModel.parseProfileResponse(it) }
            }
        }

        @Suppress("unused")
        @JavascriptInterface
        fun clearHistory() {
            // WebView methods must run on the UI thread, but bridge calls arrive on a background
            // thread.
            runOnUiThread {
                mBinding.webview.clearHistory()
            }
        }

        @SuppressLint("HardwareIds")
        @Suppress("unused")
        @JavascriptInterface
        fun getDeviceId(): String {
            // Pages off the server's scheme and host get an empty string instead of the device id.
            if (!isServerPage(currentPageUrl)) return ""
            return Utils.deviceId
        }
    }
}
