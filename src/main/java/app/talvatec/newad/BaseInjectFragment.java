/*
 * Lets a fragment receive Hilt injection. It lazily creates a FragmentComponentManager under
 * double-checked locking and wraps the fragment's context and layout inflater with that manager's
 * context wrapper. On attach it injects the fragment once through SubmitNewAdInjector. getContext
 * returns the wrapper, and the default view model factory is routed through Hilt's fragment
 * factory.
 */
package app.talvatec.newad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.MitaRelSubmitNewAd;

import app.ads.AdFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseInjectFragment<VM> extends AdFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile makes the double-checked locking in generatedComponent work: a thread that reads a
     * non-null manager also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock ensures that two threads passing the first
                // check together create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment get the same component-aware context wrapper that
        // getContext returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final void injectIfNeeded() {
        // contextWrapper doubles as the attach marker. The first attach creates it and injects,
        // and later attaches find it set and skip everything.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                // The flag is set before injecting. The cast below requires this fragment to be a
                // MitaRelSubmitNewAd.
                this.injected = true;
                ((SubmitNewAdInjector) generatedComponent()).inject((MitaRelSubmitNewAd) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call injectIfNeeded, and whichever runs first performs the
        // injection.
        injectIfNeeded();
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
        // When attached but before injectIfNeeded has run, contextWrapper is still null, so the
        // result is null too.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A first attach has no wrapper yet and always passes. A later attach fails this check if
        // the earlier wrapper belongs to a different activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
