/*
 * Supplies dependency injection for the news-article details fragment through Hilt's
 * FragmentComponentManager. The manager is built lazily under a lock, and its component is cast to
 * NewsArticleDetailsInjector to inject the concrete NewsArticleDetailsFragment. Both onAttach
 * overloads call injectIfNecessary after the superclass attach, so the wrapped context exists
 * before getContext or the layout inflater hand it out. View models come from Hilt's fragment
 * factory layered over the superclass's default factory.
 */
package app.newsarticles.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.NewsArticleDetailsFragment;

import app.ads.AdFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for the news-article details fragment. It wraps the context on the first attach and injects
 * the fragment once, through the object generatedComponent() returns.
 */
public abstract class NewsArticleDetailsBase<VM> extends AdFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built once from the first attached context and never cleared here, so later attaches keep
     * it. A non-null value also tells onAttach(Activity) that an earlier attach happened.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so a thread that skips the lock in generatedComponent still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before inject is called, so a failing inject is not attempted a second time.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips locking once the manager exists, and the
        // inner one stops two threads that both saw null from each building a manager.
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
        // Views inflated for this fragment get the component-wrapped context instead of the plain
        // one from the superclass inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Wraps the context once and injects the fragment on first attach
    public final void injectIfNecessary() {
        // In practice this does its work once per instance, since componentContext is only
        // assigned here and never reset.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((NewsArticleDetailsInjector) generatedComponent()).inject((NewsArticleDetailsFragment) this);
            }
        }

    }

    @Override
    public Context getContext() {
        // Null until the first attach, and null whenever the fragment is not attached.
        if (super.getContext() == null) {
            return null;
        }
        // While attached, callers get the wrapper built in injectIfNecessary rather than the host
        // context itself.
        return this.componentContext;
    }

    public NewsArticleDetailsBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // This throws IllegalStateException only when an earlier attach left a wrapper whose
        // activity differs from this one. The first attach always passes because the wrapper is
        // still null.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // This comes after super.onAttach so that super.getContext() already returns the host
        // context when it is wrapped.
        this.injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no activity check; once the wrapper exists, the call does nothing.
        this.injectIfNecessary();
    }
}
