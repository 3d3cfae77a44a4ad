/*
 * Shows an error message with two buttons in a dialog whose window background is cleared. The
 * message and both captions come from fragment arguments, with string resources as fallbacks.
 * onCreate sets the style, onCreateView inflates a binding tied to a list view model, and
 * onViewCreated fills in the views. Both buttons go through dismissWithResult, which hands the
 * tapped caption back to the opening screen and navigates up. The opener can tell the buttons
 * apart only by their caption text.
 */
package com.pelvivex.angdimnetwork.ui.dialog.errors

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.databinding.LoadingBindingBase as ErrorTwoButtonsLayoutBinding
import app.ui.list.BusinessListViewModel
import com.pelvivex.bgvoice.android.mitarel.R

class ErrorTwoButtonsDialogFragment : DialogFragment() {

    private val viewModel: BusinessListViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ErrorTwoButtonsLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ErrorDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the dialog window's default background so only the inflated layout is drawn; if
        // dialog is null the safe calls skip this.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding = ErrorTwoButtonsLayoutBinding.inflate(inflater, container, false, null).apply {
            loadingState = viewModel
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.loadingTv.visibility = View.VISIBLE
        // The layout also holds a progress bar, so it is hidden here to show only the message.
        mBinding.loadingProgressBar.visibility = View.GONE
        mBinding.loadingTv.text = arguments?.getString("errorMessage") ?: getString(R.string.error_media_not_found)
        mBinding.loadingTv.textSize = 14f
        // Set up the first button
        mBinding.exitAction.visibility = View.VISIBLE
        mBinding.exitAction.text = arguments?.getString("errorFirstButtonCaption") ?: getString(R.string.ok_btn)
        // The caption is read when the button is tapped, so the result is whatever text was set
        // above: the "errorFirstButtonCaption" argument if present, otherwise the ok_btn string.
        mBinding.exitAction.setOnClickListener { dismissWithResult(this, mBinding.exitAction.text.toString()) }
        // Set up the second button
        mBinding.cancelAction.visibility = View.VISIBLE
        mBinding.cancelAction.text = arguments?.getString("errorSecondButtonCaption") ?: getString(R.string.cancel_bg)
        mBinding.cancelAction.setOnClickListener { dismissWithResult(this, mBinding.cancelAction.text.toString()) }
    }

    companion object {
        // Stores the pressed button's caption under "dialog_action_cancel" in the opening screen's back stack entry's saved state, then leaves the dialog
        @JvmStatic
        fun dismissWithResult(fragment: ErrorTwoButtonsDialogFragment, result: String) {
            fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("dialog_action_cancel", result)

            // If there is no previous back stack entry, the safe calls store nothing, but
            // navigateUp still runs.
            fragment.findNavController().navigateUp()
        }
    }

}
