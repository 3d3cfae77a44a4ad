/*
 * A Hilt base for the splash fragment. On the first attach, through either onAttach overload, it
 * wraps the inherited componentContext in a fragment context wrapper and injects members once.
 * getContext and the layout inflater then return that wrapper, so views and lookups resolve
 * through the Hilt component. Because of the splashComponentContext null check and the
 * splashInjected flag, repeated attaches create no second wrapper and no second injection.
 */
package app.splash.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvivex.angdimnetwork.splash.fragments.MitaRelSplashFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableSplashFragment extends com.pelvivex.angdimnetwork.fragments.SplashFragment {
    public ContextWrapper splashComponentContext;
    public boolean splashInjected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // than the one its existing wrapper belongs to.
        Preconditions.checkState(splashComponentContext == null || FragmentComponentManager.findActivity(splashComponentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (splashComponentContext == null) {
            splashComponentContext = FragmentComponentManager.createContextWrapper(componentContext, this);
            injectMembers();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component-wrapping context instead of the plain
        // host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (splashComponentContext == null) {
            splashComponentContext = FragmentComponentManager.createContextWrapper(componentContext, this);
            injectMembers();
        }
    }

    @Override
    public Context getContext() {
        // Null whenever the fragment is not attached to an activity.
        if (super.getContext() == null) {
            return null;
        }
        return splashComponentContext;
    }

    @Override
    public void injectMembers() {
        if (!splashInjected) {
            splashInjected = true;
            // Depends on generatedComponent() implementing SplashInjector, or the cast fails.
            SplashInjector injector = (SplashInjector)generatedComponent();
            // Throws ClassCastException unless this instance is a MitaRelSplashFragment.
            injector.inject((MitaRelSplashFragment) this);
        }
    }
}
