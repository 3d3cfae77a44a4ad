/*
 * Connects the inflated detail pager layout to its binding. The static table gives each view with
 * an id a slot. The public constructor fills those slots from the root's view tree, and the
 * private one hands the views, cast by slot, to the base class. No expression or observable field
 * is bound, so the dirty flags only mark that a first binding pass is pending, and that pass just
 * clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.databinding.TalteRoViewpagerLayoutBinding;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailTalvaTecViewPagerWrapperViewModel;

/**
 * Binding of small_ads_viewpager_layout. The layout binds no expression, so the view model is only
 * kept for its owner.
 */
public class TalvaTecDetailPagerBinding extends TalteRoViewpagerLayoutBinding {

    /**
     * Maps each view id to its index in the bindings array; slot 0 is the root, which is why the
     * table starts at 1 and the array holds 12 entries (0 to 11).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.small_ad_logo, 3);
        sViewsWithIds.put(R.id.linearlayout_title, 4);
        sViewsWithIds.put(R.id.small_ad_title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_view, 8);
        sViewsWithIds.put(R.id.toolbar_category, 9);
        sViewsWithIds.put(R.id.fragment_holder, 10);
        sViewsWithIds.put(R.id.banner, 11);
    }

    @NonNull
    public final CoordinatorLayout mboundView0;

    /**
     * Starts nonzero, so hasPendingBindings reports true until executeBindings runs, even before
     * invalidateAll resets it.
     */
    public long mDirtyFlags = -1L;

    public TalvaTecDetailPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must cover the highest index in sViewsWithIds plus the root slot, or the casts in
        // the other constructor read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TalvaTecDetailPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table: for example slot 1 is R.id.appbar, cast to
        // AppBarLayout, and slot 11 is R.id.banner, cast to FrameLayout. The 0 passed as the local
        // field count agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (FrameLayout) bindings[11],
                (CollapsingToolbarLayout) bindings[2], (TextView) bindings[6], (FrameLayout) bindings[10],
                (LinearLayout) bindings[4], (ImageView) bindings[3], (TextView) bindings[5], (Toolbar) bindings[7],
                (TextView) bindings[9], (LinearLayout) bindings[8]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is accepted; any other id returns false so the caller knows it was
        // not set.
        if (4 == variableId) {
            setViewModel((DetailTalvaTecViewPagerWrapperViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailTalvaTecViewPagerWrapperViewModel viewModel) {
        // Sets no dirty flag and requests no rebind, since no view reads the view model.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
