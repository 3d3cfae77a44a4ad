/*
 * Binds a TalteRoFragmentViewModel to small_ads_layout: the model's loading LiveData drives the
 * SwipeRefreshLayout, and its categories LiveData rebuilds the RecyclerView's adapter.
 * setViewModel and the LiveData change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits, rereads only the values whose bits
 * are set, re-registers observers on the current LiveData objects and updates the views. The flag
 * table at the end of the class tells which bit stands for which source.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalvaTecCategory;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalteRoFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.viewModel.TalteRoFragmentViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import kotlin.collections.EmptyList;

public class TalteRoBinding extends TalteRoBaseBinding {

    /**
     * swipeRefresh and recyclerView are not listed, so mapBindings fills slots 1 and 2 from their
     * binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;

    /**
     * Bits follow the flag mapping at the end of the class; the initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public TalteRoBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0, the tagged refresh layout and list at 1 and 2, and the five
        // listed ids at slots 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TalteRoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 observes categoriesLiveData and slot 1 observes
        // loadingLiveData, the same ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2, (FrameLayout) bindings[6], (SwipeRefreshLayout) bindings[1],
              (RelativeLayout) bindings[4], (FloatingActionButton) bindings[7], (RecyclerView) bindings[2],
              (Toolbar) bindings[3], (TextView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.right_btn_groups, 4);
        sViewsWithIds.put(R.id.toolbar_category, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.small_ad_fab, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit, which falls inside both the 0xd and 0xe masks, so the
            // next executeBindings rereads both the categories and the loading state.
            mDirtyFlags = 0x8L;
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
    public void setViewModel(TalteRoFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is the view-model bit, also inside both masks, so a new model makes both values
            // be reread and both observers move to the new model's LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for categories and 1 for
        // loading; any other slot returns false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoriesLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategoriesLiveData(LiveData ViewModelCategoriesLiveData, int fieldId) {
        // Returning true tells ViewDataBinding to schedule a rebind; setting only 0x1, which lies
        // inside 0xd but not 0xe, limits the next pass to the categories branch.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(LiveData ViewModelLoadingLiveData, int fieldId) {
        // Sets the loading bit 0x2, which lies inside 0xe but not 0xd, so only the refresh
        // indicator is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and resets them in one locked step, so a change flagged while
        // this method runs is kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelLoadingLiveDataGetValue = null;
        LiveData<Boolean> viewModelLoadingLiveData = null;
        TalteRoFragmentViewModel viewModel = this.viewModel;
        List<TalvaTecCategory> viewModelCategoriesLiveDataGetValue = null;
        LiveData<List<TalvaTecCategory>> viewModelCategoriesLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = false;

        // 0xf covers all four bits. Example: after a loading change, dirtyFlags is 0x2; 0x2 & 0xd
        // is 0 and 0x2 & 0xe is 2, so the categories are skipped and only the loading value is
        // reread.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.categoriesLiveData
                    viewModelCategoriesLiveData = viewModel.getCategoriesLiveData();
                }
                // Runs even when the LiveData is null, so an observer left on a previous model's
                // LiveData is dropped; a non-null registration makes later changes arrive in
                // onFieldChange with slot 0.
                updateLiveDataRegistration(0, viewModelCategoriesLiveData);

                if (viewModelCategoriesLiveData != null) {
                    // read viewModel.categoriesLiveData.getValue()
                    viewModelCategoriesLiveDataGetValue = viewModelCategoriesLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingLiveData
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(1, viewModelLoadingLiveData);

                if (viewModelLoadingLiveData != null) {
                    // read viewModel.loadingLiveData.getValue()
                    viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
                }

                // safeUnbox turns a null Boolean into false, so an unset LiveData value does not
                // throw when unboxed.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = safeUnbox(viewModelLoadingLiveDataGetValue);
            }
        }
        // Uses the same 0xe mask as the read above, so the value applied here is always the one
        // read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {
            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerView view = this.recyclerView;
            RecyclerView.Adapter adapter = view.getAdapter();
            // The list is rebuilt only when the RecyclerView already holds a TalteRoAdapter; with
            // any other adapter, the categories read above are not applied and only
            // notifyDataSetChanged runs, and with no adapter nothing happens.
            TalteRoFragment.TalteRoAdapter currentAdapter =
                    adapter instanceof TalteRoFragment.TalteRoAdapter ? (TalteRoFragment.TalteRoAdapter) adapter : null;
            if (currentAdapter != null) {
                // rebuild the owning fragment's list with a fresh category adapter
                TalteRoFragment fragment = currentAdapter.fragment;
                // The fragment's own binding supplies the list, and that list gets the new layout
                // manager and adapter.
                TalteRoBaseBinding fragmentBinding = fragment.mBinding;
                RecyclerView list = fragmentBinding.recyclerView;
                Context context = list.getContext();
                list.setLayoutManager(new LinearLayoutManager(context));
                // A null categories value becomes Kotlin's EmptyList, so the new adapter always
                // receives a non-null list.
                List categories = viewModelCategoriesLiveDataGetValue == null ? EmptyList.INSTANCE : viewModelCategoriesLiveDataGetValue;
                // The new adapter is also stored in fragment.adapter, so the fragment's field
                // refers to the adapter now shown.
                list.setAdapter(fragment.adapter = fragment.new TalteRoAdapter(categories));
                // When the city name LiveData holds a value, it is posted to getCityName();
                // postValue delivers it on the main thread later, after this binding pass has
                // finished.
                String pendingCategory = fragment.getViewModel().getCityNameLiveData().getValue();
                if (pendingCategory != null) {
                    fragment.getViewModel().getCityName().postValue(pendingCategory);
                }
            }
            // Read again after the possible replacement; if fragment.mBinding is this binding,
            // this is the newly created adapter.
            RecyclerView.Adapter updatedAdapter = view.getAdapter();
            if (updatedAdapter != null) {
                updatedAdapter.notifyDataSetChanged();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.categoriesLiveData
        flag 1 (0x2L): viewModel.loadingLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
