package app.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.pelvivex.bgvoice.android.mitarel.R;

import java.util.regex.Pattern;

public final class EmailValidator extends Validator {
    public String domain;

    public EmailValidator(int errorMessageRes, Drawable errorDrawable, int Mask) {
        // Bit 1 of Mask picks the default email message over errorMessageRes.
        super((Mask & 1) != 0 ? R.string.validator_email : errorMessageRes, (Drawable)null);
        int emailValidator = Mask & 2;
        domain = "";

    }

    public boolean isValid(String text) {
        String regExp = "";
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            if (!TextUtils.isEmpty(domain)) {
                StringBuilder stringBuilder = new StringBuilder();
                // With a domain set, the whole text must be "x@" plus the domain, which is read as
                // a regex.
                stringBuilder.append(".+@");
                stringBuilder.append(domain);
                regExp = stringBuilder.toString();
            } else {
                regExp = ".+@.+\\.[a-zA-Z]+";
            }

            return Pattern.compile(regExp).matcher(text).matches();
        }
    }

}
