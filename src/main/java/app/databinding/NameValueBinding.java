/*
 * Binding for a two-text row layout. mapBindings finds the root, title and value views, and the
 * constructor hands the two texts to AbstractDualTextBinding. With no bound variables, the dirty
 * flag only tracks whether the first rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.mopub.mobileads.R;

public class NameValueBinding extends AbstractDualTextBinding  {

    /**
     * Slot 0 is the root layout; the title takes slot 1 and the value slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.name_value, 2);
    }
    public final LinearLayout rootLayout;
    /**
     * -1 reads as fully dirty until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public NameValueBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NameValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value view from slot 2 is passed first and the title from slot 1 second.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(com.pelvivex.bgvoice.android.mitarel.R.id.dataBinding, this);
        invalidateAll();
    }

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
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
