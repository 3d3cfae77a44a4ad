/*
 * A concrete binding for the playback-controls layout that only locates views and binds no
 * expressions, so its pass merely clears the dirty flags. The constructor maps six views: the root
 * card at slot 0 and five more by id. It then schedules an initial pass.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelvivex.bgvoice.android.mitarel.R;

public class PlaylistBindingImpl extends PlaylistBindingBase  {
  /**
   * Slots 1 to 5 must match the indices the private constructor casts, such as the seek bar at 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.song_cover, 1);
    sViewsWithIds.put(R.id.list, 2);
    sViewsWithIds.put(R.id.volume_controls, 3);
    sViewsWithIds.put(R.id.volume, 4);
    sViewsWithIds.put(R.id.barrier, 5);
  }

  public PlaylistBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private PlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.pelvivex.angdimnetwork.ui.view.PelvivexSquareImageView) bindings[1]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        );
    // Only the root card's tag is reset. The root then stores this binding under the dataBinding
    // key.
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value only needs to be nonzero, so that hasPendingBindings reports true until
        // executeBindings runs.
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
    // With no observables nothing is read. The flags are cleared under the same lock that
    // hasPendingBindings uses.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * invalidateAll in the constructor replaces this value before anything reads it, because field
   * initializers run right after super returns.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
