/*
 * Abstract binding base for a profile screen that holds its content and profile layouts, two text
 * views and a nested profile binding. Its two variables, a Local and a login view model, live in
 * public fields that the abstract setters fill and the getters read back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;
import com.pelvivex.data.Local;

public abstract class ProfileContentBaseBinding extends ViewDataBinding {
  public Local mLocal;

  public BG_LinkLoginViewModel mViewModel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * Binding of an included layout; ProfileContentBinding forwards both of its variables to it and
   * runs that binding's pass inside its own.
   */
  @NonNull
  public final AbstractProfileLayoutBinding nameValueBinding;

  public ProfileContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RelativeLayout profileContainer, TextView nameText,
      TextView statusText, AbstractProfileLayoutBinding nameValueBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.profileContainer = profileContainer;
    this.nameText = nameText;
    this.statusText = statusText;
    this.nameValueBinding = nameValueBinding;
  }

  public abstract void setLocal(@Nullable Local local);

  public abstract void setViewModel(@Nullable BG_LinkLoginViewModel viewModel);

  /**
   * Returns the last value given to setLocal, or null if none was set.
   */
  public Local getLocal() {
    return mLocal;
  }

  /**
   * Returns the last model given to setViewModel, or null if none was set.
   */
  public BG_LinkLoginViewModel getViewModel() {
    return mViewModel;
  }
}
