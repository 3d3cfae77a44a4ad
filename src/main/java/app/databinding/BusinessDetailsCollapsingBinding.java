/*
 * Binds business_details_collapsing_layout onto BusinessDetailsBaseBinding. The constructor has
 * mapBindings fill 19 slots, using the root and the id table, and passes slots 1 to 17 to the base
 * constructor in its parameter order. It keeps the root and the banner (slot 18) in fields of this
 * class. setVariable, setViewModel and invalidateAll only set dirty bits and request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.viewModel.BusinessDetailsCollapsingViewModel;

/**
 * Binding of the collapsing business details layout (business_details_collapsing_layout). Its only
 * variable is the view model (BR id 4), which no expression reads, so a rebind only clears the
 * dirty flags.
 */
public class BusinessDetailsCollapsingBinding extends BusinessDetailsBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. These numbers must match
     * the indices read in the constructor; for example, R.id.banner lands in bindings[18].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the other 18 views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.fl_left, 4);
        sViewsWithIds.put(R.id.fl_right, 5);
        sViewsWithIds.put(R.id.header_text, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.framelayout_title, 9);
        sViewsWithIds.put(R.id.info_layout, 10);
        sViewsWithIds.put(R.id.map, 11);
        sViewsWithIds.put(R.id.map_cardview, 12);
        sViewsWithIds.put(R.id.map_info, 13);
        sViewsWithIds.put(R.id.map_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.toolbar_subcategory, 16);
        sViewsWithIds.put(R.id.toolbar_category, 17);
        // banner is the only mapped view not handed to the base constructor. This class keeps it
        // and returns it from getBanner.
        sViewsWithIds.put(R.id.banner, 18);
    }

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final FrameLayout banner;

    // 0x1: the view model was set; 0x2: full invalidation.
    public long mDirtyFlags = -1L;

    public BusinessDetailsCollapsingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root plus the 18 mapped views. A smaller count would leave no
        // room for the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private BusinessDetailsCollapsingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, from slot 1 up to slot 17 in the base's parameter order. Slots
        // of the same type, such as the FrameLayouts at 4, 5 and 9 or the TextViews at 6, 13 and
        // 17, would still compile if swapped.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.pelvivex.angdimnetwork.ui.base.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.gms.maps.MapView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // The root has no field in the base, so it is kept here. Its plain tag is cleared before
        // setRootTag attaches the binding.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.banner = (FrameLayout) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    @Override
    public FrameLayout getBanner() {
        return banner;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit, kept apart from the 0x1 that setViewModel sets;
            // executeBindings clears both the same way.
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
        if (4 == variableId) {
            // A value of another type for variable 4 throws ClassCastException here, while null
            // passes.
            setViewModel((BusinessDetailsCollapsingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BusinessDetailsCollapsingViewModel ViewModel) {
        // mViewModel is declared in the base. It is assigned before flagging and notifying, so a
        // listener on property 4 sees the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
