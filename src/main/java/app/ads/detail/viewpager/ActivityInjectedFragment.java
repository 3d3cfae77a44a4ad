package app.ads.detail.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ads.AdFragment;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base fragment: creates the fragment component lazily and injects
 * the concrete fragment once, when it is first attached.
 */
public abstract class ActivityInjectedFragment<VM> extends AdFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Once true it stays true, so inject runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // double-checked locking on the lazily created component manager
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // componentManager is volatile, so a thread passing the unsynchronized first
                    // check sees a fully built manager.
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        final ContextWrapper contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this);
        return LayoutInflater.from(contextWrapper);
    }

    /**
     * Both onAttach overloads call this; the contextWrapper null check makes every call after the
     * first a no-op.
     */
    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                // The flag is set before inject runs; the cast requires the subclass to be
                // DetailTalvaTecContactFragment.
                injected = true;
                ((ActivityInjector) generatedComponent()).inject((DetailTalvaTecContactFragment)this);
            }
        }
    }

    /**
     * The fragment's own view model; declared here so that Kotlin subclasses read it as viewModel.
     */
    @Override
    public abstract app.ui.base.viewmodel.BaseViewModel getViewModel();

    @Override
    public Context getContext() {
        // Null whenever the fragment is not attached to an activity.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // On the first attach contextWrapper is still null, so the condition holds; later attaches
        // are compared against this activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }
}
