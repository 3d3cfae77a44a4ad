/*
 * Turns three variables and the view model's loading LiveData into the state of the home screen's
 * views. Each setter stores its value, ORs one bit into mDirtyFlags under the object lock and
 * calls requestRebind. LiveData changes reach onFieldChange and set bits the same way.
 * executeBindings takes and clears the flags, then re-evaluates only the expressions whose mask
 * shares a bit with them: visible sets the visibility of the spinner and the title, loading drives
 * the progress bar and the swipe-refresh spinner, and title sets the title text. invalidateAll
 * sets 0x20, which every mask contains, so it forces a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;

public class HomeFragmentBindingImpl extends AbstractHomeFragmentBinding {

    /**
     * Holds the ids for slots 5 to 15 only. Slots 0 to 4 hold the root, titleView, spinner,
     * swipeRefresh and progressBar, and the constructor clears their tags once they are found.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.right_btn_groups, 6);
        sViewsWithIds.put(R.id.userAd, 7);
        sViewsWithIds.put(R.id.app_logo, 8);
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.body, 10);
        sViewsWithIds.put(R.id.progressBarWrapped, 11);
        sViewsWithIds.put(R.id.progressBarBody, 12);
        sViewsWithIds.put(R.id.categoriesBody, 13);
        sViewsWithIds.put(R.id.radio_stub, 14);
        sViewsWithIds.put(R.id.banner, 15);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the length of the bindings array, one entry for each slot from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observer slots, and both watch viewModel.loading: slot 0 feeds the
        // progress bar and slot 1 the swipe-refresh state.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Spinner) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            );
        // Removes the tag that mapBindings used to find this view, so the layout's binding tag
        // does not stay on it.
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is assigned, so the first executeBindings can read all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x20 on its own is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (1 == variableId) {
            setTitle((String) variable);
        }
        else if (4 == variableId) {
            setViewModel((HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // 0x4 marks visible as changed. notifyPropertyChanged(2) informs this binding's own
            // observers, then requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(HomeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading1((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading1(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock. A setter that runs during this pass then
        // sets fresh bits and gets a rebind of its own, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        java.lang.String title = mTitle;
        int visibleViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
        LiveData<java.lang.Boolean> viewModelLoading1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading1 = false;
        HomeFragmentViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;

        // 0x24 is visible (0x4) or invalidateAll (0x20). Example: setVisible(true) makes the
        // spinner VISIBLE and titleView GONE. Null or false gives the reverse, because safeUnbox
        // turns null into false.
        if ((dirtyFlags & 0x24L) != 0) {


            if ((dirtyFlags & 0x24L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(visible)) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
            androidxDatabindingViewDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            // read androidx.databinding.ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.GONE
            visibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(visible) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x33 groups both loading registrations (0x1, 0x2) with viewModel (0x10) and
        // invalidateAll. Each inner block then narrows the check to its own slot.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.loading
                    viewModelLoading = (viewModel != null) ? viewModel.loading : null;
                    // Points observer slot 0 at the current view model's loading LiveData, or at
                    // none when viewModel is null, so later value changes set 0x1.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    // read viewModel.loading
                    viewModelLoading1 = (viewModel != null) ? viewModel.loading : null;
                    // Registers the same LiveData a second time under slot 1, so a change sets 0x2
                    // and reaches only the swipe-refresh branch. A null view model or a null value
                    // leaves refreshing false.
                    updateLiveDataRegistration(1, viewModelLoading1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading1 != null ? viewModelLoading1.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Loading true shows the progress bar. False, a null value or a null view model hides
            // it with GONE, so it takes up no space.
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.spinner.setVisibility(visibleViewVISIBLEViewGONE);
            this.titleView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading1);
        }
        // 0x28 is title (0x8) or invalidateAll. TextViewBindingAdapter.setText leaves the view
        // alone when the text is unchanged.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
