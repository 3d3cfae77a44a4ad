/*
 * Base login activity wired into Hilt. It lazily builds one ActivityComponentManager, injects the
 * concrete login activity on its first onCreate, and sends default view model creation through
 * Hilt's activity factory. Injection runs before super.onCreate, so injected fields are set before
 * the base class's setup uses them.
 */
package app.login.base;

import android.os.Bundle;

import com.pelvivex.bgvoice.android.mitarel.ui.login.BG_LinkLoginActivity;

import app.drawer.BaseViewModelActivity;
import app.ui.base.viewmodel.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings("ALL")
public abstract class BaseLoginActivity<T extends BaseViewModel> extends BaseViewModelActivity<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Keeps a second onCreate on the same instance from injecting again.
     */
    public boolean injected = false;

    /**
     * Double-checked locking. The volatile field lets later calls skip the lock, and the second
     * null check inside the lock stops two threads from each building a manager.
     */
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject dependencies once, before the activity is created
        if (!injected) {
            injected = true;

            // This cast, and the cast below, only succeed when generatedComponent() yields a LoginActivityInjector
            // and this is a BG_LinkLoginActivity.
            LoginActivityInjector component = (LoginActivityInjector) generatedComponent();

            component.inject((BG_LinkLoginActivity) this);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's activity factory as the fallback for view
        // models Hilt does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
