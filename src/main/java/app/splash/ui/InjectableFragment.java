/*
 * Hilt support for the splash fragment. It builds one fragment component manager on demand and
 * wraps the attached context and the layout inflater so Hilt can supply dependencies. Both
 * onAttach overloads create the wrapped context only when none exists yet, then call
 * injectMembers, whose flag limits injection to a single run.
 */
package app.splash.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvivex.angdimnetwork.fragments.SplashFragment;

import app.ui.base.viewmodel.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; while attached, getContext returns this wrapper instead of the
   * plain context.
   */
  public ContextWrapper componentContext;
  /**
   * volatile is needed for the double-checked locking in generatedComponent(), so other threads see a fully built
   * manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  // Lazily creates the component manager once, guarded by double-checked locking.
  @Override
  public final Object generatedComponent() {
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A later attach is accepted only for the same activity the stored wrapper came from; a
    // different one makes checkState throw IllegalStateException with this message.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectMembers();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context the same way, so views inflated by this fragment see the Hilt
    // context.
    return LayoutInflater.from(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectMembers();
    }
  }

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
    // Default view model lookups go through Hilt's fragment factory, with the stock factory passed
    // in as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void injectMembers() {
    // The flag is set before inject runs, so a repeated attach never injects twice; the cast below
    // requires the instance to be a SplashFragment.
    if (!injected) {
      injected = true;
      ((SplashFragmentInjector) generatedComponent()).inject((SplashFragment) this);
    }
  }
}
