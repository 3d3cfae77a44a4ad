/*
 * Concrete binding for the confirmation layout, with no bound variables. The public constructor
 * lets mapBindings find the views by id and passes the header, list and title to the base class.
 * The dirty flag only records whether the first rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.R;

public class ConfirmationBinding extends ConfirmationBaseBinding {
    /**
     * Id-to-slot table for mapBindings; slot 0 is not listed because it holds the root, read back
     * below as rootLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmation_header, 1);
        sViewsWithIds.put(R.id.confirmation_title, 2);
        sViewsWithIds.put(R.id.confirmation_list, 3);
    }
    public final android.widget.RelativeLayout rootLayout;

    public ConfirmationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (RecyclerView) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets code holding only the view find its binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts as -1 so every bit reads dirty; the constructor's invalidateAll narrows it to 1.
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
        // With no expressions to apply, a pass only clears the flags, so hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
