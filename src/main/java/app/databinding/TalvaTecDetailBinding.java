/*
 * Concrete binding for a layout whose CoordinatorLayout root holds an app bar, a collapsing
 * toolbar, a logo, titles, a description, toolbar views and a banner frame. Its constructor runs
 * mapBindings once, casts each slot to its view type and passes the views to
 * TalvaTecDetailBaseBinding. No data is bound: setViewModel ignores its argument, and
 * executeBindings only resets the pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.viewmodel.SavedStateViewModel;

public class TalvaTecDetailBinding extends TalvaTecDetailBaseBinding {

    /**
     * Twelve ids map to slots 1 to 12; slot 0 is the root, read as mboundView0.
     */
    public static final SparseIntArray sViewsWithIds;

    public final CoordinatorLayout mboundView0;

    public long mDirtyFlags = -1L;

    public TalvaTecDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest slot, 12 for banner; adding a view means adding an id
        // below, raising this count and extending the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private TalvaTecDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (FrameLayout) bindings[12],
              (CollapsingToolbarLayout) bindings[2], (TextView) bindings[7], (FrameLayout) bindings[4],
              (LinearLayout) bindings[5], (ImageView) bindings[3], (PelvivexFontFitTextView) bindings[6],
              (Toolbar) bindings[8], (PelvivexFontFitTextView) bindings[10], (TextView) bindings[11],
              (LinearLayout) bindings[9]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout tag on the root view once slot 0 has been filled.
        this.mboundView0.setTag(null);
        // Lets the library return this binding for the root view, for example from
        // DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // Called last, so the pending flag is set only after every view field has been assigned.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.small_ad_logo, 3);
        sViewsWithIds.put(R.id.framelayout_title, 4);
        sViewsWithIds.put(R.id.linearlayout_title, 5);
        sViewsWithIds.put(R.id.small_ad_title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_view, 9);
        sViewsWithIds.put(R.id.toolbar_category, 10);
        sViewsWithIds.put(R.id.toolbar_subcategory, 11);
        sViewsWithIds.put(R.id.banner, 12);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is nonzero, so hasPendingBindings returns true until the next executeBindings.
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
    public void setViewModel(SavedStateViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the pass only clears the flags under the same lock that
        // invalidateAll uses.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
