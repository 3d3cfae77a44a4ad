/*
 * Concrete binding for the category card layout with no variables, so its binding work is only
 * dirty-flag bookkeeping. The constructor maps the views, tags the root with this binding and
 * calls invalidateAll, which sets the flag to 1 and requests a rebind. executeBindings then clears
 * the flag to 0, and hasPendingBindings reports true only while it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.R;

public class CategoryCardBinding extends CardRecyclerBinding {

    /**
     * Maps view ids to slots in the bindings array: slot 1 is the card and slot 2 the recycler
     * view, while slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.categoryCardview, 1);
        sViewsWithIds.put(com.mopub.mobileads.adcolony.R.id.recycler_view, 2);
    }

    public CategoryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CategoryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int refreshed) {
        // Always false, because no observable fields are registered and the local field count is
        // 0.
        return false;
    }
}
