/*
 * Binding for a loading layout whose root is a NoClickThroughRelativeLayout. mapBindings fills
 * four slots from the id table, and the constructor passes them to NoClickThroughBaseBinding. With
 * no bound variables, the dirty flag only tracks whether the first rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.pelvivex.angdimnetwork.ui.base.NoClickThroughRelativeLayout;
import com.pelvivex.bgvoice.android.mitarel.R;

public class LoadingBinding extends NoClickThroughBaseBinding {

    /**
     * Slot 0 is left for the root container, so the ids start at slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_tv, 1);
        sViewsWithIds.put(R.id.loading_progress_bar, 2);
        sViewsWithIds.put(R.id.next_step, 3);
    }

    public LoadingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the progress bar is slot 2, the loading text
        // slot 1, the container slot 0 and the next-step text slot 3.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (TextView) bindings[1],
                (NoClickThroughRelativeLayout) bindings[0], (TextView) bindings[3]);
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * -1 reads as fully dirty until invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
