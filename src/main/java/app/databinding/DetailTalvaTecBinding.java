/*
 * Concrete binding for a layout whose root RelativeLayout holds the ad_content text view and the
 * small_ad_body list, which it passes to DetailTalvaTecContactBaseBinding in that order. It binds
 * no data: setViewModel discards its argument, and the dirty-flag methods only track whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailTalvaTecContactViewModel;

public class DetailTalvaTecBinding extends DetailTalvaTecContactBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout mboundView0;

    public long mDirtyFlags = -1L;

    public DetailTalvaTecBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, ad_content at 1 and small_ad_body at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DetailTalvaTecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_content, 1);
        sViewsWithIds.put(R.id.small_ad_body, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings clears it; the bit chosen has no other effect in this class.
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
    public void setViewModel(DetailTalvaTecContactViewModel ViewModel) {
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
