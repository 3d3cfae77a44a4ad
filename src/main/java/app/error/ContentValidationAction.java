/*
 * Checks a reply text before passing it on. It trims characters with code 32 or lower from both
 * ends of the stored content. If more than two characters remain, it calls the three-argument
 * callback with the validity flag, the trimmed text and the email. Otherwise it posts "Min 3
 * characters" to the view model's messageError and never calls the callback. invoke unboxes the
 * Kotlin arguments and delegates to validate.
 */
package app.error;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.RepondToTalvaTecEmailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentValidationAction extends Lambda implements Function2 {

    public final String content;
    public final Function3 callback;
    public final RepondToTalvaTecEmailViewModel viewModel;

    public ContentValidationAction(String content, RepondToTalvaTecEmailViewModel viewModel, Function3 callback) {
        // The arity of 2 given to Lambda matches the two-argument invoke.
        super(2);
        this.content = content;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object valid, Object email) {

        // A null or non-Boolean first argument throws on the cast or unboxing, and a non-String
        // second argument throws ClassCastException.
        validate(((Boolean) valid).booleanValue(), (String) email);
        return Unit.INSTANCE;
    }

    public void validate(boolean valid, String email) {
        String note = content;
        int length = note.length();
        int startIndex = 0;
        int endIndex = length - 1;
        boolean startFound = false;

        // Trim leading and trailing whitespace
        while (startIndex <= endIndex) {
            boolean isWhitespace;
            // A char counts as whitespace when its code is 32 or less, so control characters such
            // as tabs and newlines are trimmed too. Until startFound is set the front is tested,
            // and after that the back.
            if (Intrinsics.compare(note.charAt(!startFound ? startIndex : endIndex), 32) <= 0) {
                isWhitespace = true;
            } else {
                isWhitespace = false;
            }

            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!isWhitespace) {
                    break;
                }

                --endIndex;
            }
        }

        // Example: "  ab c \n" ends with startIndex 2 and endIndex 5, giving "ab c".
        // All-whitespace or empty content leaves startIndex past endIndex, giving an empty string.
        String trimmedNote = note.subSequence(startIndex, endIndex + 1).toString();
        // The rule is three or more characters after trimming, so "ab" is rejected and "abc"
        // accepted.
        boolean longEnough = trimmedNote.length()>2;

        if (longEnough) {
            // longEnough is already true here, so ok equals valid.
            boolean ok = valid & longEnough;
            callback.invoke(ok, trimmedNote, email);
        } else {
            viewModel.messageError.postValue("Min 3 characters");
        }
    }

}
