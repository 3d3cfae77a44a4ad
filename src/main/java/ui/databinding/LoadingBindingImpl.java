/*
 * A concrete binding for the loading layout that only locates views. It registers no observables
 * and evaluates no expressions, so its binding pass just clears the dirty flags. The constructor
 * maps seven views, passes six of them to the base class, keeps the root, and schedules one
 * initial pass through invalidateAll.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.list.BusinessListViewModel;

public class LoadingBindingImpl extends LoadingBindingBase  {
  /**
   * Maps each view id to its slot in the mapped array. Slot 0 holds the root view, which is not
   * listed here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.mopub.mobileads.R.id.title, 1);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.loading_tv, 2);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.loading_progress_bar, 3);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.linearLayout, 4);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.exit_action, 5);
    sViewsWithIds.put(com.mopub.mobileads.R.id.cancel_action, 6);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observable slots, so onFieldChange never receives a registered change.
      super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[5]
          , (android.widget.LinearLayout) bindings[4]
          , (android.widget.ProgressBar) bindings[3]
          , (android.widget.TextView) bindings[2]
          , (android.widget.TextView) bindings[1]
          );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      // The root's tag is cleared after mapping and then reused to attach this binding under the
      // dataBinding key.
      this.mboundView0.setTag(null);
      root.setTag(com.pelvivex.bgvoice.android.mitarel.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // executeBindings never tests individual bits, so this value matters only because it
              // is nonzero. hasPendingBindings reports true until the next pass clears it.
              mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void setLoadingState(BusinessListViewModel LoadingState) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      // Nothing is bound here. Clearing the flags under the same lock that hasPendingBindings and
      // invalidateAll use keeps the three consistent.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  /**
   * invalidateAll in the constructor replaces this all-ones start value. Field initializers run
   * right after super returns, before the rest of the constructor body.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
