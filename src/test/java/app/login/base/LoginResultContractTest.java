/*
 * Checks LoginResultContract in both directions: createIntent targets the login activity with the
 * need_profile_fragment flag, and parseResult turns the returned Intent into a Local profile only
 * for result code 19.
 */
package app.login.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.pelvivex.bgvoice.android.mitarel.ui.login.BG_LinkLoginActivity;
import com.pelvivex.data.Local;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a screen that asks for a login sends to the login screen and gets back from it. */
@RunWith(RobolectricTestRunner.class)
public class LoginResultContractTest {
    private final LoginResultContract contract = new LoginResultContract();

    @Test
    public void theRequestSaysWhetherTheProfileScreenIsWanted() {
        Intent intent = contract.createIntent(RuntimeEnvironment.getApplication(), false);
        assertEquals(BG_LinkLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The lookup defaults to true, so reading false proves the extra was put in with that
        // value rather than left out.
        assertFalse(intent.getBooleanExtra("need_profile_fragment", true));
    }

    @Test
    public void onlyResult19CarriesTheProfile() {
        Local local = new Local();
        local.setUserName("ivan");
        Intent data = new Intent().putExtra("host_profile", local);

        // The same data under RESULT_OK gives null, so the result code decides, not the presence
        // of host_profile; code 19 with null data also gives null instead of failing.
        assertEquals("ivan", contract.parseResult(19, data).getUserName());
        assertNull(contract.parseResult(Activity.RESULT_OK, data));
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, null));
        assertNull(contract.parseResult(19, null));
    }
}
