/*
 * Activity-result contract that launches the login activity and turns its reply into a Local. The
 * Boolean input goes into the intent as need_profile_fragment, and the result is read from
 * host_profile.
 */
package app.login.base;

import android.content.Context;
import android.content.Intent;

import com.pelvivex.bgvoice.android.mitarel.ui.login.BG_LinkLoginActivity;
import com.pelvivex.data.Local;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class LoginResultContract extends androidx.activity.result.contract.ActivityResultContract<Boolean, Local> {

    @Override
    public Intent createIntent(Context context, Boolean loadProfile) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, BG_LinkLoginActivity.class);
        // Unboxing makes a null input throw here.
        intent.putExtra("need_profile_fragment", loadProfile.booleanValue());
        return intent;
    }


    @Override
    public Local parseResult(int resultCode, Intent intent) {
        // Only result code 19 with a non-null intent yields a value. Any other code, RESULT_OK
        // included, gives null.
        return (resultCode == 19 && intent != null) ? (Local) intent.getParcelableExtra("host_profile") : null;
    }
}
