/*
 * Binds an avatar list item whose root is a LinearLayout, passing a circular image and two text
 * views to AvatarItemBindingBase. mapBindings fills four slots using the id table, and the private
 * constructor casts them by slot. invalidateAll sets flag 0x1 and requests a rebind.
 * executeBindings only resets the flags, since nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelvivex.angdimnetwork.ui.base.CircleImageView;
import com.pelvivex.bgvoice.android.mitarel.R;

public class AvatarItemBinding extends AvatarItemBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge, 1);
        sViewsWithIds.put(com.mopub.mobileads.R.id.title, 2);
        sViewsWithIds.put(R.id.snippet, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public AvatarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Slot order matters: slot 1 is the badge image, slot 3 the snippet and slot 2 the title,
     * matching the base constructor's badge, snippet, title parameters.
     */
    private AvatarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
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
