/*
 * Binds an ad list item whose root is a LinearLayout, passing its image and two text views to
 * ItemBindingBase. The id table tells mapBindings which array slot each view lands in, and the
 * private constructor casts those slots. The constructor ends with invalidateAll, which marks the
 * binding dirty so a first pass runs. With no variables or observed fields, executeBindings only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelvivex.bgvoice.android.mitarel.R;

public class AdItemBinding extends ItemBindingBase  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, so
     * the array has 4 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge, 1);
        sViewsWithIds.put(com.mopub.mobileads.R.id.title, 2);
        sViewsWithIds.put(R.id.snippet, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public AdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
