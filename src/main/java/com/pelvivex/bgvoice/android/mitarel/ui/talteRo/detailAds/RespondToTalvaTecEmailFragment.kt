/*
 * Shows a form for replying by email to an ad, bound to a fragment-scoped view model, and routes
 * every outcome to another screen. When the view is created, a login result contract is launched.
 * A login result from a registered user prefills the form with their first profile email. A
 * missing result, or a user who is not registered, closes the screen. Error and email-response
 * LiveData from the view model navigate to an error dialog or a success screen. On first creation
 * the toolbar starts hidden above the top, and onCreateOptionsMenu slides it in once.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel

import app.ads.detail.viewpager.NavigateUpClickListener
import app.ads.detail.viewpager.RespondToTalvaTecInjectedFragment
import app.ads.detail.viewpager.SubmitResponseClickListener
import app.error.PelvivexFailure.GeneralPelvivexError as GeneralFailure
import app.databinding.RespondToTalvaTecEmailBinding as RespondTalvaTecEmailLayoutBinding
import app.login.base.LoginResultContract
import app.support.CityUtils
import app.ui.Utils
import com.pelvivex.data.PelvivexHTTPResponse

class RespondToTalvaTecEmailFragment : RespondToTalvaTecInjectedFragment<RepondToTalvaTecEmailViewModel>() {

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: RespondTalvaTecEmailLayoutBinding

    /**
     * Scoped to this fragment through ownerProducer; the view model is created lazily on the first
     * read of value.
     */
    private val viewModelHolder = viewModels<RepondToTalvaTecEmailViewModel>(ownerProducer = {this})

    override fun getViewModel(): RepondToTalvaTecEmailViewModel = viewModelHolder.value

    /**
     * Set only when onCreateView runs without saved state, and cleared on first use, so the
     * toolbar slide-in runs at most once per fresh creation.
     */
    private var shouldAnimateToolbar = false

    /**
     * Registered at construction, which the Activity Result API requires before the fragment is
     * created. A null result, or a result for an unregistered user, leaves the screen.
     */
    private val resultLauncher = registerForActivityResult(LoginResultContract()) { result ->
        // upon successful login immediately prefill the email
        if (result != null) {
            if (CityUtils.isRegisteredUser()) {
                prefillProfileEmail()
            } else {
                findNavController().navigateUp()
            }
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (shouldAnimateToolbar) {
            shouldAnimateToolbar = false
            // Uses the same offset that onCreateView used to hide the toolbar. With an offset of
            // 56, the toolbar sits at -56, then moves to 0 over 300 ms after a 300 ms delay.
            val heightOffset = Utils.instance.getDimenOffset(R.dimen.abc_action_bar_default_height_material)

            view?.let { v ->
                val toolbar: Toolbar = v.findViewById(R.id.toolbar)!!
                toolbar.translationY = -heightOffset.toFloat()
                toolbar.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .setStartDelay(300)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = RespondTalvaTecEmailLayoutBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel

        setHasOptionsMenu(true)

        val toolbar = mBinding.toolbar
        // This is a plain cast, so any host activity other than MainActivity throws. A detached
        // fragment gives null, and the null-safe calls below then skip the action-bar setup.
        val mainActivity = activity as MainActivity?
        mainActivity?.setSupportActionBar(toolbar)

        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mainActivity?.supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.title = ""

        // The title embeds the "small_ad_id" argument, or a fallback string when that key is
        // missing.
        val talvaTecId = getString(R.string.send_email_for_small_ad, getTalvaTecId())

        val heightOffset = Utils.instance.getDimenOffset(R.dimen.abc_action_bar_default_height_material)
        // On first creation the toolbar is hidden above the top here so the menu-time animation can slide it in.
        if (savedInstanceState == null) toolbar.translationY = -heightOffset.toFloat()

        var currentTitleView: TextView? = toolbar.findViewById(R.id.toolbar_category)
        currentTitleView?.let {
            if (talvaTecId.isNotEmpty()) {
                it.text = talvaTecId
            }
        }

        // Both listeners receive this fragment, so the send and cancel actions act through it and
        // its view model.
        mBinding.sendButton.setOnClickListener(SubmitResponseClickListener(this))
        mBinding.cancelButton.setOnClickListener(NavigateUpClickListener(this))

        // Runs on every view creation, but writes only when the body is still empty, so text
        // already typed is kept.
        prefillProfileEmail()

        if (savedInstanceState == null) {
            shouldAnimateToolbar = true
        }

        // Every error opens the two-button error dialog. A GeneralFailure passes its own code; any
        // other error is reported with code 3000.
        viewModel.getError().observe(viewLifecycleOwner, {error ->
            var args: Bundle

            if (error is GeneralFailure) {
                args = bundleOf("errorCode" to error.errorCode,
                    "errorMessage" to getString(R.string.error_submitting_small_ad),
                    "errorFirstButtonCaption" to getString(R.string.ok),
                    "errorSecondButtonCaption" to getString(R.string.cancel_bg)
                    )
            } else {
                // some other error occurred
                args = bundleOf("errorCode" to 3000,
                    "errorMessage" to getString(R.string.error_submitting_small_ad),
                    "errorFirstButtonCaption" to getString(R.string.ok),
                    "errorSecondButtonCaption" to getString(R.string.cancel_bg)
                    )
            }

            findNavController().navigate(R.id.action_respondToTalvaTecEmail_to_errorTwoButtonsFragment,
                args)

        })

        // The !! throws if the view model hands back no LiveData.
        val emailResponse = viewModel.getEmailResponse()!!
        // A response missing its message or its code is ignored. A success code opens the success
        // screen, whose button leads to small_ads_dest. Any other code opens the error dialog with
        // the server's message.
        emailResponse.observe(viewLifecycleOwner, {emailTalvaTec->
            val response = if (emailTalvaTec?.message != null && emailTalvaTec?.code != null){
                emailTalvaTec.message
            }
            else {
                return@observe
            }

            if (emailTalvaTec?.code == PelvivexHTTPResponse.SUCCESS_CODE) {
                // SUCCESS
                findNavController().navigate(R.id.action_respondToTalvaTecEmail_to_successFragment,
                    bundleOf("successCode" to 200,
                        "successMessage" to response,
                        "successButtonDestination" to R.id.small_ads_dest)
                )
            }
            else if (emailTalvaTec?.code != null){
                // SOME ERROR
                val errorCode: Int = emailTalvaTec?.code!!
                val args = bundleOf("errorCode" to errorCode,
                    "errorMessage" to response,
                    "errorFirstButtonCaption" to getString(R.string.ok),
                    "errorSecondButtonCaption" to getString(R.string.cancel_bg)
                )

                findNavController().navigate(R.id.action_respondToTalvaTecEmail_to_errorTwoButtonsFragment, args)

            }

        })

        // Lets data-binding expressions observe the view model's LiveData and refresh the views.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including after recreation, with false as the contract
        // input; the callback above handles the result.
        resultLauncher.launch(false)
    }

    /**
     * Takes the first email of the stored profile and does nothing if the profile or its email
     * list is null or empty. It writes to bodyData only when bodyData is null or empty.
     */
    fun prefillProfileEmail() {
        val profileData = app.support.CityUtils.getProfileData()?.profile
        val profileEmails = profileData?.email
        var firstEmail = if (profileEmails != null && profileEmails.isNotEmpty()) profileEmails[0] else null
        if (firstEmail != null) {
            viewModel.run {
                if (bodyData.value.isNullOrEmpty()) {
                    bodyData.value = firstEmail
                }
            }
        }
    }

    /**
     * Returns the string stored under "small_ad_id" when that key is present, which may itself be
     * null if the stored value is not a String. Otherwise it returns a localized fallback text.
     */
    private fun getTalvaTecId(): String? {

        val args = arguments
        return if (args != null && args.containsKey("small_ad_id")) {
            args.getString("small_ad_id")
        }
        else {
            getString(R.string.ad_id_not_available)
        }
    }

    /**
     * The id of the ad being answered, or null when the screen was opened without one (then
     * nothing is sent).
     */
    fun getTalvaTecIdOrNull(): String? {
        val args = arguments
        return if (args != null && args.containsKey("small_ad_id")) args.getString("small_ad_id") else null
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }

}
