/*
 * Checks EmailValidator and PhoneValidator: each takes its error text from string resources, the
 * email check ignores case and can be narrowed to one domain given as a regular expression, and
 * the phone pattern accepts only dialable numbers.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.pelvivex.bgvoice.android.mitarel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.AppEngine;
import app.mitarel.network.settings.ServerSettings;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        // The engine instance is static, so it is created only when no earlier test did.
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
    }

    @Test
    public void emailNeedsNameAtDomainDotLetters() {
        EmailValidator validator = new EmailValidator(0, null, 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.validator_email), validator.errorMessage);
        assertTrue(validator.isValid("ivan@example.bg"));
        assertTrue(validator.isValid("Ivan@Example.BG"));
        assertFalse(validator.isValid("ivan@example"));
        assertFalse(validator.isValid("ivan.example.bg"));
        assertFalse(validator.isValid(""));
        // domain is a regular expression, so its dot is escaped; once it is set, an address at any
        // other domain fails.
        validator.domain = "mitarel\\.bg";
        assertTrue(validator.isValid("ivan@mitarel.bg"));
        assertFalse(validator.isValid("ivan@example.bg"));
    }

    @Test
    public void phoneAcceptsDialableNumbersOnly() {
        PhoneValidator validator = new PhoneValidator();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.validator_phone), validator.errorMessage);
        assertTrue(PhoneValidator.PHONE_PATTERN.matcher("+1 312 555 0100").matches());
        assertFalse(PhoneValidator.PHONE_PATTERN.matcher("call me").matches());
        // The pattern rejects the empty string, so a blank field never counts as a valid phone
        // number.
        assertFalse(PhoneValidator.PHONE_PATTERN.matcher("").matches());
    }
}
