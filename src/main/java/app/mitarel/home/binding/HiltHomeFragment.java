/*
 * Base for the home fragment that lazily creates a Hilt component manager and, on first attach,
 * wraps the host context in a component context and injects the fragment. getContext and
 * onGetLayoutInflater both hand out component-aware contexts, and the view model factory is Hilt's
 * fragment factory wrapped around the default one. The wrapper does not exist until onAttach has
 * run, so injected members and the wrapped context are available only after attachment.
 */
package app.mitarel.home.binding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pelvivex.bgvoice.android.mitarel.ui.home.HomeFragment;

import app.ads.AdFragment;

/**
 * Base class of {@link HomeFragment} that wraps the fragment context in a component context
 * and injects the fragment the first time it is attached.
 */
public abstract class HiltHomeFragment<VM> extends AdFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * volatile makes the double-checked creation in generatedComponent see a fully built manager
     * from any thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater receive a context that carries the fragment's
        // component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the component context once and injects this fragment if that has not happened yet.
     */
    public final void injectIfNecessary() {
        // The wrapper is built only on the first attach; later calls find it set and do nothing.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // The injected flag ensures injectFragment runs at most once per instance.
            if (!injected) {
                injected = true;
                ((HomeFragmentInjector) generatedComponent()).injectFragment((HomeFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null whenever the fragment is not attached to an activity.
        if (super.getContext() == null) {
            return null;
        }
        // Before the first injectIfNecessary this wrapper is still null.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the view models it knows about and hands every other request to
        // the default factory passed in.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check passes on a first attach, when no wrapper exists yet, or when the new activity
        // is the one behind the existing wrapper; attaching to a different activity throws
        // IllegalStateException.
        boolean rc = wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(rc, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Called from both onAttach overloads; when both run for one attach, the second call finds
        // the wrapper already set.
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }
}
