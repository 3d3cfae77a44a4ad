/*
 * Base binding for the loading layout. It keeps the loading text and the content container as
 * fields and leaves setViewModel to a subclass, which stores the login view model in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;

public abstract class AbstractLoadingLayoutBinding extends ViewDataBinding {
  public BG_LinkLoginViewModel mViewModel;

  public final TextView loadingText;

  public final RelativeLayout contentLayout;

  public AbstractLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingText, RelativeLayout contentLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
    this.contentLayout = contentLayout;
  }

  /**
   * MitaRelLoginBindingImpl calls this on its footer include each time its own viewModel bits are
   * set.
   */
  public abstract void setViewModel(BG_LinkLoginViewModel viewModel);
}
