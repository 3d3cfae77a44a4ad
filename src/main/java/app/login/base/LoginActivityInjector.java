/*
 * Component contract that BaseLoginActivity casts to when it injects the login activity.
 */
package app.login.base;

import com.pelvivex.bgvoice.android.mitarel.ui.login.BG_LinkLoginActivity;

@SuppressWarnings("ALL")
public interface LoginActivityInjector {
	void inject(BG_LinkLoginActivity activity);
}
