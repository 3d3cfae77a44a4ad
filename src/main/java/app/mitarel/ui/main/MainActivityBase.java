/*
 * Activity base that creates its Hilt component manager lazily and injects the MainActivity once,
 * before the parent onCreate runs. It also routes default view-model creation through Hilt's
 * activity factory.
 */
package app.mitarel.ui.main;

import android.os.Bundle;

import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import app.drawer.DrawerBaseActivity;

import androidx.lifecycle.ViewModelProvider;

/**
 * Базовый класс MainActivity, выполняющий внедрение зависимостей при создании.
 */
abstract public class MainActivityBase extends DrawerBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built holder to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentCache;

    public final Object componentLock = new Object();

    /**
     * Guards onCreate so that injection happens at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentCache == null) {
            synchronized (componentLock) {
                // Checks again under the lock so that two threads racing past the first check
                // build only one manager.
                if (componentCache == null) {
                    componentCache = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).inject((MainActivity) this);
        }
        super.onCreate(savedInstance);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the parent's factory to Hilt's activity factory helper, which returns the factory
        // used for this activity's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
