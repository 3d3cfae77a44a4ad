/*
 * A validator that carries the platform phone-number pattern and the phone error message.
 */
package app.ui;

import android.util.Patterns;

import com.pelvivex.bgvoice.android.mitarel.R;

import java.util.regex.Pattern;

public class PhoneValidator extends Validator {

    public static final Pattern PHONE_PATTERN;

    public static final int PHONE_ERROR_RES;

    static {
        PHONE_ERROR_RES = R.string.validator_phone;
        PHONE_PATTERN = Patterns.PHONE;
    }

    /**
     * Needs EngineContext.instance to be set already, because Validator resolves the message
     * string during construction.
     */
    public PhoneValidator(){
        super(PHONE_ERROR_RES);
    }

}
