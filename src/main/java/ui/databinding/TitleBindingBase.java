/*
 * Declares the exit action and message text of a small layout, plus a BusinessDetailViewModel slot
 * that a subclass manages through setTitleState. The static inflate method builds the binding from
 * one fixed layout resource.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.detail.BusinessDetailViewModel;

public abstract class TitleBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final TextView exitAction;

  public final TextView loadingText;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * The subclass passes views positionally from its mapped array, so this order must match its
   * casts: slot 4, then 3, 2 and 1.
   */
  public TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exitAction, LinearLayout linearLayout, TextView loadingText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitAction = exitAction;
    this.loadingText = loadingText;
  }

  public abstract void setTitleState(BusinessDetailViewModel titleState);

  /**
   * This stays null until a subclass assigns it, and getTitleState returns it unchanged.
   */
  protected BusinessDetailViewModel mTitleState;

  public BusinessDetailViewModel getTitleState() {
    return mTitleState;
  }

  /** The message text, under the name the dialog uses. */
  public TextView getLoadingTv() {
    return loadingText;
  }

  /**
   * root and attachToRoot mean the same as in LayoutInflater.inflate. component is passed through
   * as the data binding component.
   */
  public static TitleBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.pelvivex.bgvoice.android.mitarel.R.layout.success_dialog_layout, root, attachToRoot, component);
  }
}
