/*
 * Data binding for an article list row that only wires view references. It declares no variables,
 * so executeBindings just clears the dirty flags. The constructor maps the row's views by id,
 * passes them to ListItemBindingBase, tags the root view with this binding and schedules a first
 * bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.R;

public class ArticleItemBinding extends ListItemBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final RelativeLayout mRootLayout;

    static {
        // Maps view ids to slots in the array that mapBindings fills; slot 0, the root layout, has
        // no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.small_ad_view, 2);
        sViewsWithIds.put(R.id.timelineId, 3);
        sViewsWithIds.put(R.id.articleTitle, 4);
    }

    public ArticleItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // 5 is the slot count: the root plus the four ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ArticleItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        super(bindingComponent, root, 0, (TextView) objects[4], (ImageView) objects[1], (LinearLayout) objects[2], (TextView) objects[3]);
        mDirtyFlags = -1L;
        mRootLayout = (RelativeLayout) objects[0];
        mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is the only flag this binding sets; any nonzero value keeps
            // hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
