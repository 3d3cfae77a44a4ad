package app.business.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ads.AdFragment;

import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.BusinessDetailsCollapsingFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Gives each fragment one component manager and injects its dependencies on the first attach.
 */
public abstract class BaseHiltFragment<VM> extends AdFragment<VM>
        implements GeneratedComponentManager<Object> {

    // Context wrapper returned by getContext(), created on the first attach.
    public ContextWrapper componentContext;

    // Memoize to avoid creating new ComponentManagers
    public volatile FragmentComponentManager componentManager;

    // Lock used to lazily initialize the componentManager
    public final Object componentManagerLock = new Object();

    // Whether we've injected via one of the onAttach methods yet.
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets other threads see the manager only after
        // it is fully built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater
                .from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Runs from both onAttach overloads. The componentContext guard makes the later calls do
     * nothing.
     */
    public final void injectIfNeeded() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The injected flag limits injection to once, even if the wrapper is ever created
            // again.
            if (!injected) {
                injected = true;

                BusinessDetailsInjector component =
                        (BusinessDetailsInjector) generatedComponent();
                // This cast throws ClassCastException at attach for any subclass that isn't
                // BusinessDetailsCollapsingFragment.
                BusinessDetailsCollapsingFragment fragment =
                        (BusinessDetailsCollapsingFragment) this;
                component.inject(fragment);
            }
        }
    }

    // `getContext` can return null when the Fragment has not been attached.
    @Override
    public Context getContext() {
        // Null whenever the fragment is not attached to an activity.
        if (super.getContext() == null) {
            return null;
        }
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment that is already wrapped must stay with the same activity.
        ContextWrapper wrapper = componentContext;
        // A null wrapper means this is the first attach, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained."
        );
        // The wrapper is created here, after the activity check.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }
}
