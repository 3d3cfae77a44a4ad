package app.splash.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvivex.angdimnetwork.splash.fragments.MitaRelSplashFragment;

import g.p.a.c;

import n.a.a.c.c.e;
import n.a.a.c.c.g_2;

public abstract class InjectableSplashFragment extends com.pelvivex.angdimnetwork.fragments.SplashFragment {
    public ContextWrapper componentContext2;
    public boolean injected2 = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        c.f(componentContext2 == null || e.b(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Only the first attach builds the wrapper and injects; both onAttach overloads may run
        // for one attach, and later attaches reuse it.
        if (componentContext2 == null) {
            componentContext2 = new g_2(componentContext, this);
            injectMembers();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new g_2(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext2 == null) {
            componentContext2 = new g_2(componentContext, this);
            injectMembers();
        }
    }

    @Override
    public Context getContext() {
        // Null until the fragment is first attached.
        return componentContext2;
    }

    @Override
    public void injectMembers() {
        // The flag makes injection run once even if injectMembers is called again.
        if (!injected2) {
            injected2 = true;
            SplashInjector injector = (SplashInjector)generatedComponent();
            // Throws ClassCastException unless this instance is a MitaRelSplashFragment.
            injector.inject((MitaRelSplashFragment) this);
        }
    }
}
