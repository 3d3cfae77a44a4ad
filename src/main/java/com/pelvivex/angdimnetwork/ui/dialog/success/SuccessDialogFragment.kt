/*
 * Shows a success message with one button in a dialog whose window background is cleared, taking
 * the text from arguments with string resources as fallbacks. The binding is tied to a detail view
 * model. Tapping the button either pops back to a destination id passed in arguments, or stores
 * "Success" under the same "dialog_action_cancel" key that the error dialog uses and then
 * navigates up.
 */
package com.pelvivex.angdimnetwork.ui.dialog.success

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.databinding.TitleBindingBase as SuccessDialogLayoutBinding
import app.ui.detail.BusinessDetailViewModel
import com.pelvivex.bgvoice.android.mitarel.R

class SuccessDialogFragment : DialogFragment() {

    private val viewModel: BusinessDetailViewModel by viewModels()

    lateinit var mBinding: SuccessDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ErrorDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window's default background so only the layout is drawn; skipped when dialog
        // is null.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding = SuccessDialogLayoutBinding.inflate(inflater, container, false, null).apply {
            titleState = viewModel
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.loadingTv.visibility = View.VISIBLE
        // With no "successMessage" argument, the success_message string is shown.
        mBinding.loadingTv.text = arguments?.getString("successMessage") ?: getString(R.string.success_message)
        mBinding.loadingTv.textSize = 14f
        mBinding.exitAction.visibility = View.VISIBLE
        mBinding.exitAction.text = arguments?.getString("successFirstButtonCaption") ?:getString(R.string.ok_btn)
        mBinding.exitAction.setOnClickListener {
            // Pops back to the given destination if one was passed, otherwise hands "Success" back and leaves
            val navigateId = arguments
                ?.takeIf { it.containsKey("successButtonDestination") }
                ?.getInt("successButtonDestination")
            // popBackStack returns a non-null Boolean, so the run branch runs only when no id was
            // passed, not when the pop fails.
            navigateId?.let {
                // With inclusive set to false, the destination stays on the stack and everything
                // above it is removed, including this dialog; no result is stored on this path.
                findNavController().popBackStack(navigateId, false)
            } ?: run {
                findNavController()
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("dialog_action_cancel", "Success")
                findNavController()
                    .navigateUp()
            }
        }
    }
}
