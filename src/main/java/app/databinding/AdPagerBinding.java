/*
 * Binds the ad pager layout. mapBindings fills a three-slot array from the id table: the root
 * ConstraintLayout in slot 0, the pager in slot 1 and the dots indicator in slot 2. The private
 * constructor hands those to AdPagerBindingBase. The constructor ends with invalidateAll, which
 * sets flag 0x2 and requests a rebind. executeBindings then only resets the flags, since no view
 * here takes a bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelvivex.angdimnetwork.ui.base.LockableViewPager;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailsTalvaTecViewPagerViewModel;

public class AdPagerBinding extends AdPagerBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    public AdPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AdPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[2]
            , (LockableViewPager) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout is assigned by the base constructor, so it is already set here. Its tag is
        // cleared once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(DetailsTalvaTecViewPagerViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
