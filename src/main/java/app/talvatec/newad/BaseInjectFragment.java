package app.talvatec.newad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.MitaRelSubmitNewAd;

import app.ads.AdFragment;

import m.t.f0;

import n.a.a.c.c.e;
import n.a.a.c.c.g_2;

public abstract class BaseInjectFragment<VM> extends AdFragment<VM> implements n.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object e() {
        // Double-checked locking. Because componentManager is volatile, other threads see a fully
        // built instance, and only one instance is ever created.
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
        return LayoutInflater.from(new g_2(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final void injectIfNeeded() {
        // Both onAttach overloads call this. The null check and the injected flag keep injection
        // to a single call per instance.
        if (this.contextWrapper == null) {
            this.contextWrapper = new g_2(super.getContext(), this);
            if (!this.injected) {
                // The flag is set before injecting. The cast below requires this fragment to be a
                // MitaRelSubmitNewAd.
                this.injected = true;
                ((SubmitNewAdInjector) e()).inject((MitaRelSubmitNewAd) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null until injectIfNeeded has run, because it returns the wrapper and not the
        // base context.
        return this.contextWrapper;
    }

    @Override
    public f0.b getDefaultViewModelProviderFactory() {
        return g.p.a.c.i(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // As the message states, a fragment that is attached again must get the same activity.
        g.p.a.c.f(contextWrapper2 == null || e.b(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
