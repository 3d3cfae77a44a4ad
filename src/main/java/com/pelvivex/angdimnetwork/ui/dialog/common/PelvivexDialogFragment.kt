/*
 * Shows an alert dialog built from the fragment arguments "title", "message" and "buttonsList",
 * and reports how it was closed as an AlertResult navigation result under "PelvivexDialogMessage"
 * before navigating up. onCreateDialog reads the two button labels through the label getters, adds
 * a positive button and an optional negative button, and turns a released back key into a cancel
 * result. onCancel also sends a cancel result. onViewCreated adds an activity back callback that
 * instead writes "Cancel" under "talvaTecId" on the current back stack entry.
 */
package com.pelvivex.angdimnetwork.ui.dialog.common

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.network.setNavigationResult
import com.pelvivex.bgvoice.android.mitarel.R

class PelvivexDialogFragment : DialogFragment() {

    /**
     * The second entry of "buttonsList" is the negative label; the result is null when the key is
     * absent or the array has fewer than two entries, so ["OK"] gives null.
     */
    val negativeButtonLabel :String?
        get() = if( arguments?.containsKey("buttonsList") == true ){
            var res:String? = null
            val buttonsList =  arguments?.getStringArray("buttonsList")
            val buttonParams = buttonsList?.size ?: 0
            if(buttonParams > 1 && buttonsList != null) { res = buttonsList[1] }
            res
        }else{ null }
    /**
     * The first entry of "buttonsList" is the positive label; the result is null for a missing
     * key, a null array or an empty array.
     */
    val positiveButtonLabel :String?
        get() = if( arguments?.containsKey("buttonsList") == true ){
            var res:String? = null
            val buttonsList =  arguments?.getStringArray("buttonsList")
            val buttonParams = buttonsList?.size ?: 0
            if(buttonParams > 0 && buttonsList != null) { res = buttonsList[0] }
            res
        }else{ null }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val title = if(arguments?.containsKey("title") == true){arguments?.getString("title")}else{null}
        val message = if(arguments?.containsKey("message") == true){arguments?.getString("message")}else{null}
        val positiveButtonMessage = positiveButtonLabel
        val negativeButtonMessage = negativeButtonLabel
        // If title, message or positive label is missing, a positive result is reported to the
        // caller and the dialog navigates up. The builder below still runs.
        if(title== null||message== null||positiveButtonMessage== null){
            setNavigationResult(
                AlertResult.PositiveButtonResult(positiveButtonLabel,"positiveButton"),
                "PelvivexDialogMessage"
            )
            findNavController().navigateUp()
        }
        val tmpBuilder = AlertDialog.Builder(activity)
        tmpBuilder.setTitle(title)
        // The later setMessage(message) call replaces this text, so the positive label never shows
        // as the message.
        tmpBuilder.setMessage(positiveButtonMessage)
        tmpBuilder.setInverseBackgroundForced(true);
        // The setPositiveButton call further down replaces this button, so only that call's label
        // and listener remain.
        tmpBuilder.setPositiveButton(R.string.ok_btn, null)
        tmpBuilder.setMessage(message)
        // With cancelable false, the back key does not cancel the dialog, so the key listener
        // below is what reports it.
        tmpBuilder.setCancelable(false)
        // The negative button is added only for a non-null, non-empty label: ["Yes", ""] shows one
        // button.
        if(negativeButtonMessage?.isNotEmpty() == true)
            tmpBuilder?.setNegativeButton(negativeButtonMessage,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog:DialogInterface?, which:Int) {
                        val resSavedState = AlertResult.NegativeButtonResult(negativeButtonLabel,"negativeButton")
                        setNavigationResult(
                            resSavedState,
                            "PelvivexDialogMessage"
                        )
                        findNavController().navigateUp()
                    }
                }
            )
        tmpBuilder?.setPositiveButton(positiveButtonMessage,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog:DialogInterface?, which:Int) {
                    // The label is read again through the getter at click time rather than taken
                    // from the local copy.
                    val resSavedState = AlertResult.PositiveButtonResult(positiveButtonLabel,"positiveButton")
                    setNavigationResult(
                        resSavedState,
                        "PelvivexDialogMessage"
                    )
                    findNavController().navigateUp()
                }
            }
        )
        var tmpDialog = tmpBuilder?.create()
        tmpDialog?.setOnCancelListener{
            println("tmpDialog.setOnCancelListener")
        }
        tmpDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(arg0:DialogInterface, keyCode:Int, event:KeyEvent):Boolean {
                // Only the key-up event is handled, so one back press sends one result; key-down
                // returns false and falls through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    val returnResult = AlertResult.CancelButtonResult()
                    setNavigationResult(
                        returnResult,
                        "PelvivexDialogMessage"
                    )
                    findNavController().navigateUp()
                    return true;
                }else return false
            }
        });

        return tmpDialog!!
    }

    /**
     * The result carries the default caption "CancelEvent" and type "cancelButton".
     */
    override fun onCancel(dialog: DialogInterface) {
        val returnResult = AlertResult.CancelButtonResult()
        setNavigationResult(
            returnResult,
            "PelvivexDialogMessage"
        )
        findNavController().navigateUp()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed when this fragment's view
        // is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                findNavController().currentBackStackEntry?.savedStateHandle?.set("talvaTecId","Cancel")
                findNavController().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }


}
