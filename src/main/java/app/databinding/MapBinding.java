/*
 * Concrete binding for map_view_layout with a ConstraintLayout root, a FragmentContainerView with
 * id map and a FrameLayout with id banner. setViewModel stores the model in the inherited
 * mViewModel field without flagging a rebind, and executeBindings binds nothing, so the model has
 * no effect on the views here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel;

public class MapBinding extends MapBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public MapBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, map at 1 and banner at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FragmentContainerView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.banner, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks work as pending; hasPendingBindings reports it until executeBindings
            // resets the flags to 0.
            mDirtyFlags = 0x2L;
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
    public void setViewModel(MitaRelMapViewModel ViewModel) {
        // Sets no dirty bit and calls neither notifyPropertyChanged nor requestRebind, so
        // listeners on the @Bindable property are not told of the change.
        this.mViewModel = ViewModel;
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
