/*
 * Checks the static BG_LinkLoginActivity.isLoginCallback against three sign-in callback URLs that
 * must match and four other pages that must not.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pages of the server's sign-in that the login screen treats as "signed in, read the profile". */
public class BG_LinkLoginActivityTest {

    @Test
    public void theThreeSignInCallbacksAreRecognised() {
        // The accepted URLs are the local /login/callback and two providers' /auth/…/callback
        // paths. A query string after the path still matches.
        assertTrue(BG_LinkLoginActivity.isLoginCallback("http://127.0.0.1:8080/login/callback"));
        assertTrue(BG_LinkLoginActivity.isLoginCallback("https://api.example/auth/facebook/callback?code=1"));
        assertTrue(BG_LinkLoginActivity.isLoginCallback("https://api.example/auth/google/callback"));
    }

    @Test
    public void theFormTheLogoutAndOtherPagesAreNot() {
        assertFalse(BG_LinkLoginActivity.isLoginCallback("http://127.0.0.1:8080/mobile"));
        assertFalse(BG_LinkLoginActivity.isLoginCallback("http://127.0.0.1:8080/mobile/logout"));
        assertFalse(BG_LinkLoginActivity.isLoginCallback("http://127.0.0.1:8080/login"));
        // A callback under /auth for a provider other than the two accepted ones is rejected, as
        // are /login itself and the /mobile pages.
        assertFalse(BG_LinkLoginActivity.isLoginCallback("https://api.example/auth/twitter/callback"));
    }
}
