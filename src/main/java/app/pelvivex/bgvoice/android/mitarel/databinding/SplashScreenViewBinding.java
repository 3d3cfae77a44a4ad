/*
 * Data-binding class for the splash_screen_view layout. It exposes the layout's message TextView
 * and holds the splash view model, which a concrete subclass stores and binds through
 * setViewModel.
 */
package app.pelvivex.bgvoice.android.mitarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.splash.fragments.viewmodels.MitaRelSplashFragmentViewModel;
import com.pelvivex.bgvoice.android.mitarel.R;

/**
 * Binding of layout splash_screen_view: the splash message under the logo, for the splash view
 * model.
 */
public abstract class SplashScreenViewBinding extends ViewDataBinding {
  public final TextView splashMessage;

  /**
   * Null until setViewModel is called; getViewModel just returns it.
   */
  protected MitaRelSplashFragmentViewModel mViewModel;

  protected SplashScreenViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView splashMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashMessage = splashMessage;
  }

  public abstract void setViewModel(MitaRelSplashFragmentViewModel viewModel);

  public MitaRelSplashFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public static SplashScreenViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates splash_screen_view into root, attaching it only when attachToRoot is true, and
    // returns its binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.splash_screen_view, root, attachToRoot, null);
  }
}
