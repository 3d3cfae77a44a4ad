/*
 * Declares the one method a component uses to inject the application.
 */
package app.mitarel.di;

import com.pelvivex.bgvoice.android.mitarel.BG_LinkApplication;

public interface ApplicationInjector {
    void inject(BG_LinkApplication mitaRelApplication);
}
