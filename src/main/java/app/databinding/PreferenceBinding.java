/*
 * Concrete binding that locates a ConstraintLayout root, an AppBarLayout, a toolbar view and the
 * framework's list_container frame, and passes the last three to PreferenceBaseBinding. It binds
 * no data; the dirty flag only records that a rebind is pending until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.google.android.material.appbar.AppBarLayout;

public class PreferenceBinding extends PreferenceBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public PreferenceBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, the app bar at 1, the toolbar at 2 and the list container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PreferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (FrameLayout) bindings[3], (View) bindings[2]);
        // The app bar has no entry in sViewsWithIds, so mapBindings fills slot 1 from the view's
        // binding tag, which is cleared here just as the root's tag is below.
        this.appBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preferenceToolbar, 2);
        // Uses the platform's android.R.id rather than the app's R, so the layout must give the
        // container that framework id.
        sViewsWithIds.put(android.R.id.list_container, 3);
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
