/*
 * A concrete binding for the layout declared in TitleBindingBase. It locates five views and binds
 * no expressions, so its pass only clears the flags. The constructor maps the views, keeps the
 * root ConstraintLayout, attaches itself to the root and schedules an initial pass.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.detail.BusinessDetailViewModel;
import com.mopub.mobileads.R;

public class TitleBindingImpl extends TitleBindingBase  {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // R.id.title resolves through the R imported above, while the other entries and the
    // dataBinding key use the fully qualified R. Changing that import changes which id this slot
    // looks up.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.loading_tv, 2);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.linearLayout, 3);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.exit_action, 4);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observable slots. The four views are cast from slots 4, 3, 2 and 1 in the base
      // constructor's parameter order.
      super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[4]
          , (android.widget.LinearLayout) bindings[3]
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
              // executeBindings never tests the bits, so any nonzero value works. It keeps
              // hasPendingBindings true until the pass runs.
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
  public void setTitleState(BusinessDetailViewModel TitleState) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      // Nothing is read or bound. The flags are cleared under the same lock that
      // hasPendingBindings and invalidateAll use.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  /**
   * invalidateAll in the constructor replaces this all-ones value, because field initializers run
   * right after super returns.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
