/*
 * Base news articles fragment wired into Hilt. When first attached it wraps the host context with
 * FragmentComponentManager and injects the concrete fragment once through
 * NewsArticlesFragmentInjector. From then on, getContext and the layout inflater both use that
 * wrapper. A lazily built component manager, guarded by componentLock, serves injection and any
 * later generatedComponent call.
 */
package app.news.articles;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticlesFragment;

import app.ads.AdFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

@SuppressWarnings("ALL")
public abstract class BaseNewsArticlesFragment<VM> extends AdFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, and never reset here. Its being non-null is what makes
     * injectComponent skip later calls.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single run per instance.
     */
    public boolean injected = false;

    /**
     * The volatile read avoids locking once the manager exists, and the inner null check keeps
     * racing threads from creating two managers.
     */
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context means inflated views see the same wrapper that
        // getContext returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Wraps the context and injects the fragment the first time it is attached
    public final void injectComponent() {
        // The first attach creates the wrapper. Later attaches fall through without rewrapping or
        // reinjecting.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((NewsArticlesFragmentInjector) this.generatedComponent()).injectNewsArticles((NewsArticlesFragment)this);
            }
        }

    }

    /**
     * Returns null whenever the fragment is not attached to an activity.
     */
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // While attached, this returns the component wrapper instead of the host context.
        return this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A stored wrapper must belong to the activity now attaching. Otherwise this throws, so an
        // instance from an old activity is never reused with a new one.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectComponent();
    }

    /**
     * Even if both onAttach overloads fire for one attach, the componentContext check in
     * injectComponent keeps the work to one pass.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectComponent();
    }
}
