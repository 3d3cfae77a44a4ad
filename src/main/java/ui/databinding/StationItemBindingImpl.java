/*
 * A concrete binding for a station item whose root LinearLayout holds a button, an inner layout
 * and two titles. Nothing is bound by expression, so the pass only clears the flags. The
 * constructor maps five views, keeps the root, and schedules an initial pass.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelvivex.bgvoice.android.mitarel.R;

public class StationItemBindingImpl extends StationItemBindingBase  {
  /**
   * The title and the song title sit at slots 3 and 4. The constructor passes them in reverse
   * order to match the base parameters.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.station_one, 1);
    sViewsWithIds.put(R.id.station_one_layout, 2);
    sViewsWithIds.put(R.id.station_one_title, 3);
    sViewsWithIds.put(R.id.station_one_song_title, 4);
  }
  public final android.widget.LinearLayout mboundView0;

  public StationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private StationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.widget.ImageButton) bindings[1]
          , (android.widget.LinearLayout) bindings[2]
          , (android.widget.TextView) bindings[4]
          , (com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView) bindings[3]
          );
      this.mboundView0 = (android.widget.LinearLayout) bindings[0];
      // The root's tag is cleared after mapping and then reused to attach this binding under the
      // dataBinding key.
      this.mboundView0.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // The value only needs to be nonzero, so that hasPendingBindings reports true until
              // the first pass.
              mDirtyFlags = 0x1L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      // There are no observables or expressions, so the pass consists only of clearing the flags
      // under the lock.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  /**
   * invalidateAll in the constructor replaces this value, because field initializers run before
   * the constructor body that follows super.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
