/*
 * Base binding for the profile layout. It holds a root container and the name and email text
 * views, plus two bindable variables, mLocal and mViewModel, whose setters a subclass implements.
 * Each getter returns its field as last set, which is null before the matching setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.ui.base.CircleImageView;
import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;
import com.pelvivex.data.Local;

public abstract class AbstractProfileLayoutBinding extends ViewDataBinding {
  public Local mLocal;

  public BG_LinkLoginViewModel mViewModel;

  public final RelativeLayout rootLayout;

  public final TextView nameText;

  public final TextView emailText;

  public AbstractProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CircleImageView profileImage, TextView nameText,
      TextView emailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.emailText = emailText;
  }

  public abstract void setLocal(Local local);

  public abstract void setViewModel(BG_LinkLoginViewModel viewModel);

  public Local getLocal() {
    return mLocal;
  }

  public BG_LinkLoginViewModel getViewModel() {
    return mViewModel;
  }
}
