/*
 * Binds the hero article item. mapBindings fills six slots from the id table, with the
 * RelativeLayout root in slot 0. The private constructor hands the wrapper, the image and three
 * text views to ArticleItemBindingBase. Nothing is bound to data, so invalidateAll only sets flag
 * 0x2 and requests a rebind, and executeBindings clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelvivex.bgvoice.android.mitarel.R;

public class HeroArticleBinding extends ArticleItemBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heroIdWrapper, 1);
        sViewsWithIds.put(R.id.heroId, 2);
        sViewsWithIds.put(R.id.timelineId, 3);
        sViewsWithIds.put(R.id.articleTitle, 4);
        sViewsWithIds.put(R.id.articleSubtitle, 5);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public HeroArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private HeroArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: subtitle is slot 5, title
        // slot 4, image slot 2, wrapper slot 1 and timeline slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it. setRootTag then
        // ties the root view to this binding.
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
