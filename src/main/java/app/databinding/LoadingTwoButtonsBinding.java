/*
 * Concrete binding for a layout with a NoClickThroughRelativeLayout root, a progress bar and three
 * text views, which it locates once and passes to LoadingBaseBinding. The rebind cycle is empty:
 * invalidateAll sets a pending bit and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelvivex.angdimnetwork.ui.base.NoClickThroughRelativeLayout;
import com.pelvivex.bgvoice.android.mitarel.R;

public class LoadingTwoButtonsBinding extends LoadingBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public LoadingTwoButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four ids in sViewsWithIds at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LoadingTwoButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order for LoadingBaseBinding runs from do_another_selection, go_to_app and the
        // progress bar to loading_tv and then the root, the reverse of slot order; casts must
        // match the types the layout declares, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3],
              (ProgressBar) bindings[2], (TextView) bindings[1], (NoClickThroughRelativeLayout) bindings[0]);
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_tv, 1);
        sViewsWithIds.put(R.id.loading_progress_bar, 2);
        sViewsWithIds.put(R.id.go_to_app, 3);
        sViewsWithIds.put(R.id.do_another_selection, 4);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
