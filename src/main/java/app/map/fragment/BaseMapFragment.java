package app.map.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvivex.bgvoice.android.mitarel.ui.map.MitaRelMapFragment;

import app.ads.AdFragment;

import m.t.f0;

import n.a.a.c.c.e;
import n.a.a.c.c.g_2;

@SuppressWarnings("ALL")
public abstract class BaseMapFragment<VM> extends AdFragment<VM> implements n.a.b.b {
    public ContextWrapper componentContext;
    public volatile e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking creates the component manager once. The volatile field publishes it
     * to other threads.
     */
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e(this);
                }
            }
        }

        return this.componentManager.e();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated through a wrapper tied to this fragment rather than through the plain
        // host inflater.
        return LayoutInflater.from(new g_2(inflater, this));
    }

    // Wraps the context and injects the fragment the first time it is attached
    public final void injectComponent() {
        // The wrapper is null only before the first attach, so later attaches neither rewrap nor
        // reinject.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new g_2(context, this);
            if (!this.injected) {
                this.injected = true;
                ((MapFragmentInjector)this.e()).injectFragment((MitaRelMapFragment)this);
            }
        }

    }

    /**
     * Returns null until the first attach, because only injectComponent sets the wrapper.
     */
    public Context getContext() {
        return this.componentContext;
    }

    public f0.b getDefaultViewModelProviderFactory() {
        return g.p.a.c.i(this);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails if the fragment is reattached to a different activity. On the first attach there
        // is no wrapper yet, so the check passes.
        g.p.a.c.f(wrapper == null || e.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectComponent();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectComponent();
    }
}
