/*
 * Supplies dependency injection for TalteRoFragment through Hilt's FragmentComponentManager, which
 * is built lazily under a lock. Its component is cast to TalteRoFragmentInjector to inject the
 * concrete fragment. Both onAttach overloads call injectIfNecessary after the superclass attach,
 * so the wrapped context is ready before getContext or the layout inflater return it. View models
 * come from Hilt's fragment factory layered over the default one, and subclasses must supply
 * getViewModel.
 */
package app.taltero;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalteRoFragment;

import app.ads.AdFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for the small-ads fragment. It wraps the context on the first attach and injects the
 * fragment once, through the object generatedComponent() returns.
 */
public abstract class TalteRoBaseFragment<VM> extends AdFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Assigned once from the first attached context and never cleared. A non-null value also tells
     * onAttach(Activity) that an earlier attach happened.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so a thread that skips the lock in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before inject runs, so a failing inject is not repeated.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock once the manager exists, and the inner check keeps two
        // racing threads from both building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-wrapped context, not the plain one from the superclass
        // inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Wraps the context once and injects the fragment on first attach
    public final void injectIfNecessary() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Guarded by both componentContext and injected, so inject runs at most once per
            // instance.
            if (!this.injected) {
                this.injected = true;
                ((TalteRoFragmentInjector) generatedComponent()).inject((TalteRoFragment) this);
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
        // While attached, callers get the wrapper rather than the host context.
        return this.componentContext;
    }

    public TalteRoBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Only a reattach to a different activity fails; the first attach passes because no
        // wrapper exists yet.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no activity check; after the first wrap, the call does nothing.
        this.injectIfNecessary();
    }
}
