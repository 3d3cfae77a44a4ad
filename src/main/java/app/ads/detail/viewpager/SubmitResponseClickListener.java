/*
 * Handles the submit click on the reply screen. When the fragment has an ad id, it builds an
 * EmailSubmitAction and sends the subject and body through a ContentValidationAction. A missing
 * subject posts an error and submits as invalid; otherwise the view model's emailValidator checks
 * the body.
 */
package app.ads.detail.viewpager;

import android.view.View;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.RespondToTalvaTecEmailFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;

import app.error.ContentValidationAction;
import app.error.EmailSubmitAction;
import app.ui.Utils;

public final class SubmitResponseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {

        Utils.instance.hideKeyboard(it.getContext(), it);

        final RespondToTalvaTecEmailFragment fragment = this.fragment;
        final String talvaTecId = fragment.getTalvaTecIdOrNull();

        // Without an ad id the click does nothing beyond hiding the keyboard.
        if (talvaTecId != null) {

            final RepondToTalvaTecEmailViewModel model = fragment.getViewModel();
            final EmailSubmitAction submitAction = new EmailSubmitAction(model, talvaTecId);
            final String subject = model.getSubjectData().getValue();
            final ContentValidationAction validationAction = subject != null ?
                    new ContentValidationAction(subject, model, submitAction) : null;

            if (validationAction == null) {
                // no text entered: show the error and submit as invalid
                model.messageError.postValue("Min 3 characters");
                // Called with false and empty strings, so the submit action is told the input
                // failed.
                submitAction.submit(false, "", "");
            } else {
                // The body value is treated as the email address that emailValidator checks; a
                // null body is validated as false with an empty address.
                final String emailAddress = model.getBodyData().getValue();
                if (emailAddress != null) {

                    validationAction.validate(model.emailValidator.isValid(emailAddress), emailAddress);

                }else{
                    validationAction.validate(false, "");
                }
            }
        }
    }

    public final RespondToTalvaTecEmailFragment fragment;

    public SubmitResponseClickListener(RespondToTalvaTecEmailFragment fragment) {
        this.fragment = fragment;
    }
}
