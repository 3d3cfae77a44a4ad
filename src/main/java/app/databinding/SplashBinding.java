/*
 * Binds splash_screen_view onto SplashScreenViewBinding. Besides the root, only splash_message is
 * collected, into slot 1, and passed on to the base. invalidateAll raises a dirty bit and requests
 * a rebind, and executeBindings only clears it. setViewModel stores the model without flagging or
 * rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.pelvivex.bgvoice.android.mitarel.databinding.SplashScreenViewBinding;

import com.pelvivex.angdimnetwork.splash.fragments.viewmodels.MitaRelSplashFragmentViewModel;
import com.pelvivex.bgvoice.android.mitarel.R;

/**
 * Binding implementation of layout splash_screen_view. The layout binds no expression; the view
 * model is held for the fragment.
 */
public class SplashBinding extends SplashScreenViewBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // splash_message goes to slot 1, which the constructor hands to the base as its TextView.
    sViewsWithIds.put(R.id.splash_message, 1);
  }

  public SplashBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root and splash_message.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setViewModel(MitaRelSplashFragmentViewModel viewModel) {
    // No dirty bit is set and no rebind is requested, so the layout is not touched when the model
    // changes.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true from the start; the field initialiser
   * runs before the constructor body calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
