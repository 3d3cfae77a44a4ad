package app.taltero;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalteRoFragment;

import app.ads.AdFragment;

import m.t.f0;

import n.a.a.c.c.e;
import n.a.a.c.c.g_2;

/**
 * Base for the small-ads fragment. It wraps the context on the first attach and injects the
 * fragment once, through the object e() returns.
 */
public abstract class TalteRoBaseFragment<VM> extends AdFragment<VM> implements n.a.b.b {
    public ContextWrapper componentContext;
    public volatile e componentManager;
    public final Object componentLock;
    public boolean injected;

    @Override
    public final Object e() {
        // The volatile read outside the lock skips locking once the manager exists. The second
        // null check inside the lock stops a duplicate from being built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e(this);
                }
            }
        }

        return this.componentManager.e();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new g_2(layoutInflater, this));
    }

    // Wraps the context once and injects the fragment on first attach
    public final void injectIfNecessary() {
        // Later attaches keep the context wrapped on the first attach.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new g_2(context, this);
            // The flag guarantees at most one inject() call per instance.
            if (!this.injected) {
                this.injected = true;
                ((TalteRoFragmentInjector) e()).inject((TalteRoFragment) this);
            }
        }

    }

    @Override
    public Context getContext() {
        // Null before the first attach.
        return this.componentContext;
    }

    public TalteRoBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public f0.b getDefaultViewModelProviderFactory() {
        return g.p.a.c.i(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check holds only before the first wrap, or when the activity matches the one the
        // wrapper holds.
        g.p.a.c.f(contextWrapper == null || e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
    }
}
