/*
 * Concrete binding for the news article ad layout with no variables: the root LinearLayout becomes
 * the container and slot 1 becomes the ad template view. The dirty flag is set to 1 by
 * invalidateAll, executeBindings only resets it to 0, and hasPendingBindings is true while it is
 * non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.core.ads.nativetemplates.TemplateView;
import com.pelvivex.bgvoice.android.mitarel.R;

public class NewsArticleAdBinding extends TemplateBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.news_article_ad_template, 1);
    }

    public NewsArticleAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two slots: slot 0 holds the root view and slot 1 holds the ad template listed
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NewsArticleAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TemplateView) bindings[1], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // Clears the root's plain tag, and the next line stores the binding itself under
        // R.id.dataBinding.
        this.container.setTag(null);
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
        // Always false, because no observables are registered.
        return false;
    }
}
