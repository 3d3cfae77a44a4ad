/*
 * Data binding for the home categories pager that pushes the view model's category list into the
 * pager's adapter. setViewModel and invalidateAll set dirty bits and request a rebind, and
 * onFieldChange sets a bit when the observed LiveData emits. executeBindings then re-registers the
 * category LiveData of the current view model. If that LiveData holds a list, it passes the list
 * to the adapter's fragment and refreshes the pager.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;
import com.pelvivex.data.CategoryList;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.mitarel.home.binding.HomeCategoriesFragment;
import app.log.Logger;

public class HomeCategoriesBinding extends HomeFragmentBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is the category LiveData, 0x2 the view model and 0x4 a full invalidate; -1 starts
     * with every bit set.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root and the pager, have no entry here; the constructor still reads
        // both from the mapped array.
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }

    public HomeCategoriesBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, HomeCategoriesBinding.sViewsWithIds));
    }

    private HomeCategoriesBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 1 is the number of observable fields this binding tracks: the single category
        // LiveData in field slot 0.
        super(dataBindingComponent, view, 1, (RelativeLayout) array[2], (WormDotsIndicator) array[3], (ViewPager2) array[1]);
        mDirtyFlags = -1L;
        mRootLayout = (ConstraintLayout) array[0];
        mRootLayout.setTag((Object) null);
        this.pager.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and causes another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        final HomeFragmentViewModel viewModel = this.viewModel;
        LiveData<CategoryList> livedata;
        CategoryList categoryList = null;
        // bits 0 (category list) and 1 (view model) both affect the pager
        long n = dirtyFlags & 0x7L;
        if (n != 0L) {
            if (viewModel != null) {
                livedata = viewModel.categoryList;
            } else {
                livedata = null;
            }
            // Registering null when there is no view model removes the observer from the previous
            // list, so an old view model stops triggering rebinds.
            updateLiveDataRegistration(0, livedata);
            if (livedata != null) {
                categoryList = livedata.getValue();
            }
        }
        if (n != 0L) {
            final ViewPager2 pager = this.pager;
            // A missing view model, a missing LiveData or a LiveData with no value yet all leave
            // categoryList null, and the pager is left untouched.
            if (categoryList != null) {
                final RecyclerView.Adapter adapter = pager.getAdapter();
                final HomeCategoriesFragment.CategoriesPagerAdapter categoriesPagerAdapter =
                        adapter instanceof HomeCategoriesFragment.CategoriesPagerAdapter
                                ? (HomeCategoriesFragment.CategoriesPagerAdapter) adapter : null;
                if (categoriesPagerAdapter != null) {
                    Logger.logError("MitaRelPlaybackControlsFragmentV2.HomeCategoriesAdapter",
                            "setData categories: " + categoryList);
                    categoriesPagerAdapter.fragment.showCategories(categoryList);
                }
                // The adapter is fetched again and refreshed whether or not it was a
                // CategoriesPagerAdapter.
                RecyclerView.Adapter currentAdapter = pager.getAdapter();
                if (currentAdapter != null) {
                    currentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 is the change notice for the LiveData's whole value; any other id is ignored
        // and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }
}
