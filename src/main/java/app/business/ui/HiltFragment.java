/*
 * Adds Hilt member injection to a fragment built on MitaRelGpsFragment. The component manager is
 * created lazily under a lock. Both onAttach overloads call inject, which wraps the host context
 * once and injects the fragment through BusinessFragmentInjector. The wrapped context is then
 * returned from getContext. The same Hilt-aware wrapping backs the layout inflater, and a Hilt
 * factory is used for default ViewModels, so views and ViewModels resolve bindings from the
 * fragment component.
 */
package app.business.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;

import app.radio.widgets.MitaRelGpsFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<VM> extends MitaRelGpsFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Set by the first inject call and never cleared here; until then getContext returns null even
     * after attach.
     */
    public ContextWrapper baseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // The cast needs the generated component to implement BusinessFragmentInjector and
                // this instance to be a BusinessFragment; otherwise it throws ClassCastException.
                injected = true;
                ((BusinessFragmentInjector) generatedComponent()).inject((BusinessFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null whenever the fragment is not attached to an activity.
        if (super.getContext() == null) {
            return null;
        }
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // A first attach passes because no wrapper exists yet; a later attach must come from the
        // same activity the existing wrapper was built on.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }
}
