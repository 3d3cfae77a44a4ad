/*
 * Binds the business list screen. It finds fourteen views, embeds an included loading layout as a
 * child binding, and feeds a BusinessViewModel's loading flag and business list into the swipe
 * refresh spinner and the RecyclerView adapter. setViewModel and the LiveData callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, reads only the
 * LiveData they select and re-registers observers in slots 0 and 1. The included binding is
 * invalidated, checked and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel.BusinessViewModel;
import com.pelvivex.data.Business;
import com.pelvivex.data.BusinessList;

import java.util.List;

public class BusinessFragmentBinding extends BusinessListBaseBinding {

    /**
     * Declares one included layout on the root (index 0), which mapBindings binds into slot 3. 14
     * is the size of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                0, new String[] {"loading_layout_one_btn"}, new int[] {3}, new int[] {R.layout.loading_layout_one_btn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.business_body, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.right_btn_groups, 6);
        sViewsWithIds.put(R.id.user_ad, 7);
        sViewsWithIds.put(R.id.toolbar_category, 8);
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.sort_layout, 10);
        sViewsWithIds.put(R.id.toggleGroup, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.business_fab, 13);
    }
    // views
    public final NoClickThroughBaseBinding loadingLayout;

    public BusinessFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing sIncludes makes mapBindings create the included loading layout's binding in slot
        // 3 instead of a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BusinessFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1, for the loading and businesses
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.coordinatorLayout.setTag(null);
        this.listView.setTag(null);
        this.loadingLayout = (NoClickThroughBaseBinding) bindings[3];
        setContainedBinding(this.loadingLayout);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies inside both masks 0xd and 0xe, so the next
                // pass reads both LiveData values.
                mDirtyFlags = 0x8L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BusinessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model. It lies in both masks, so both LiveData are looked
            // up and re-registered on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinesses(LiveData<BusinessList> ViewModelBusinesses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the id passed to updateLiveDataRegistration in executeBindings: 0 for
        // loading, 1 for businesses.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBusinesses((LiveData<BusinessList>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving during the pass sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<BusinessList> viewModelBusinesses = null;
        BusinessViewModel viewModel = mViewModel;
        BusinessList viewModelBusinessesGetValue = null;

        // 0xf covers all four bits: 0x1 loading changed, 0x2 businesses changed, 0x4 new view
        // model, 0x8 full refresh.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1|0x4|0x8, so a businesses-only change (0x2) skips this branch. With a
                // null view model the LiveData is null, the slot 0 observer is dropped and the
                // value unboxes to false.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel != null
                        boolean viewModelNotNull = (viewModel) != (null);
                        // read viewModel != null ? viewModel.loading : null
                        viewModelLoading = ((viewModelNotNull) ? (viewModel.getLoading()) : (viewModelLoading));

                        updateLiveDataRegistration(0, viewModelLoading);

                        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                }
                // 0xe is 0x2|0x4|0x8. With flags 0x1 alone it is zero, and the list is left
                // untouched.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel != null
                        boolean viewModelNotNull = (viewModel) != (null);
                        // read viewModel != null ? viewModel.businesses : null
                        viewModelBusinesses = ((viewModelNotNull) ? (viewModel.getBusinesses()) : (viewModelBusinesses));

                        updateLiveDataRegistration(1, viewModelBusinesses);

                        if (viewModelBusinesses != null) {
                            viewModelBusinessesGetValue = viewModelBusinesses.getValue();
                        }
                }
        }
        // Nothing happens when the list value is null, so the adapter keeps its items until a
        // non-null BusinessList arrives.
        if ((dirtyFlags & 0xeL) != 0) {
                RecyclerView view = this.listView;
                if (viewModelBusinessesGetValue != null) {
                    // replace the adapter's items with the new business list
                    RecyclerView.Adapter adapter = view.getAdapter();
                    BusinessFragment.BusinessAdapter businessAdapter =
                            adapter instanceof BusinessFragment.BusinessAdapter ? (BusinessFragment.BusinessAdapter) adapter : null;
                    // Only a BusinessAdapter has its backing list replaced in place. Any other
                    // adapter just receives notifyDataSetChanged.
                    if (businessAdapter != null) {
                        businessAdapter.getBusinesses().clear();
                        List<Business> businesses = viewModelBusinessesGetValue.getBusinesses();
                        businessAdapter.getBusinesses().addAll(businesses);
                    }
                    RecyclerView.Adapter currentAdapter = view.getAdapter();
                    if (currentAdapter != null) {
                        currentAdapter.notifyDataSetChanged();
                    }
                }
        }
        // A null or unset loading value unboxes to false, which stops the refresh spinner.
        if ((dirtyFlags & 0xdL) != 0) {
            this.refreshLayout.setRefreshing(viewModelLoadingGetValue);
        }
        // Runs the included loading layout's pending bindings after this binding's own views are
        // updated.
        executeBindingsOn(this.loadingLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
