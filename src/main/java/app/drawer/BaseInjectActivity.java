/*
 * Supplies Hilt injection for the full-screen player activity. A lazily created component manager
 * provides the component, and onCreate injects the activity through it once before the superclass
 * runs. View models come from Hilt's factory wrapped around the default one.
 */
package app.drawer;

import android.os.Bundle;

import app.ui.base.viewmodel.AppViewModelBase;

import com.pelvivex.angdimnetwork.activities.MitaRelFullScreenPlayerActivity;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injection base of {@link MitaRelFullScreenPlayerActivity}.
 */
public abstract class BaseInjectActivity<VM extends AppViewModelBase>
        extends ToolbarActivity<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();

    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public boolean injected = false;

    // Creates the component manager once (double-checked locking)
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the concrete activity to be the full-screen player. Injection precedes
        // super.onCreate so fields are set when the superclass runs, and the flag prevents a
        // second injection.
        if (!injected) {
            injected = true;
            ((PlayerInjector) generatedComponent()).inject((MitaRelFullScreenPlayerActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }
}
