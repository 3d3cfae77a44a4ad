/*
 * Declares the views of a loading layout: a message, a progress indicator and two text actions. It
 * also holds a BusinessListViewModel slot that a subclass manages through setLoadingState. The
 * static inflate method creates the concrete binding from one fixed layout resource. Two getters
 * expose the text and progress views under alternate names.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.list.BusinessListViewModel;

public abstract class LoadingBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final TextView cancelAction;

  public final TextView exitAction;

  public final ProgressBar loadingProgress;

  public final TextView loadingText;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * The subclass passes the views positionally from its mapped-view array, so this order must
   * match its casts.
   */
  public LoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAction, TextView exitAction, LinearLayout linearLayout,
      ProgressBar loadingProgress, TextView loadingText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.exitAction = exitAction;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
  }

  public abstract void setLoadingState(BusinessListViewModel loadingState);

  /**
   * This stays null until a subclass assigns it, and getLoadingState returns it unchanged.
   */
  protected BusinessListViewModel mLoadingState;

  public BusinessListViewModel getLoadingState() {
    return mLoadingState;
  }

  /** The loading text, under the name the dialog uses. */
  public TextView getLoadingTv() {
    return loadingText;
  }

  /** The loading indicator, under the name the dialog uses. */
  public ProgressBar getLoadingProgressBar() {
    return loadingProgress;
  }

  /**
   * root and attachToRoot mean the same as in LayoutInflater.inflate. component is passed through
   * as the data binding component for the created binding.
   */
  public static LoadingBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.pelvivex.bgvoice.android.mitarel.R.layout.error_two_buttons_layout, root, attachToRoot, component);
  }
}
