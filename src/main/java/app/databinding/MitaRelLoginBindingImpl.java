/*
 * Binds the login screen and feeds its variables into two included layouts. Setting viewModel or
 * local ORs in a bit and requests a rebind. executeBindings then passes viewModel to both includes
 * and local to the content include, and it shows the footer include only while loadingLiveData
 * holds true. The lifecycle owner, invalidation and pending-binding checks are also handed on to
 * both includes. Each parent pass ends by running the includes' own bindings, so they render the
 * values just given to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;
import com.pelvivex.data.Local;

public class MitaRelLoginBindingImpl extends LoginBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: root 0, loading_layout 1, mitarel_profile_layout 2, webview 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the parent of both includes. The loading layout's binding lands in slot 1 and
        // the profile layout's binding in slot 2 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout", "mitarel_profile_layout"},
            new int[] {1, 2},
            new int[] {R.layout.loading_layout, R.layout.mitarel_profile_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 3);
    }
    public final android.widget.RelativeLayout rootLayout;

    public MitaRelLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MitaRelLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observer slots: 0 and 1 for the included bindings and 2 for loadingLiveData. Going by
        // the casts in onFieldChange, contentLayout is the ProfileContentBaseBinding from slot 2
        // and footerLayout is the AbstractLoadingLayoutBinding from slot 1.
        super(bindingComponent, root, 3
            , (ProfileContentBaseBinding) bindings[2]
            , (AbstractLoadingLayoutBinding) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        // Links each include to this binding so its rebinds are driven from here. This has to come
        // after super has assigned the include fields.
        setContainedBinding(this.contentLayout);
        setContainedBinding(this.footerLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings. The includes are invalidated as
                // well, because their dirty flags are separate from this object's.
                mDirtyFlags = 0x20L;
        }
        footerLayout.invalidateAll();
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include also counts, because the include's bindings run from
        // this object's executeBindings.
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 select local and viewModel; any other id returns false.
        if (3 == variableId) {
            setLocal((Local) variable);
        }
        else if (4 == variableId) {
            setViewModel((BG_LinkLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocal(Local LocalData) {
        this.mLocal = LocalData;
        synchronized(this) {
            // 0x8 marks local as changed. It reaches only the contentLayout.setLocal branch (mask
            // 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(BG_LinkLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks viewModel. It is part of masks 0x34 and 0x30, so the footer visibility
            // and both includes' view model are refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData bindings observe only while a lifecycle owner is set, so each include gets the
        // same owner for its own LiveData to update.
        super.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentLayout((ProfileContentBaseBinding) object, fieldId);
            case 1 :
                return onChangeFooterLayout((AbstractLoadingLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingLiveData((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayout(ProfileContentBaseBinding ContentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterLayout(AbstractLoadingLayoutBinding FooterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(LiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes made while this pass runs are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingLiveDataViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = false;
        Local localData = mLocal;
        BG_LinkLoginViewModel viewModel = mViewModel;

        // Example: if loadingLiveData holds true, the footer root becomes VISIBLE. False, null or
        // a null view model gives GONE.
        if ((dirtyFlags & 0x34L) != 0) {


            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.loadingLiveData
                    viewModelLoadingLiveData = (viewModel != null) ? viewModel.loadingLiveData : null;
                    // Points slot 2 at the current view model's loadingLiveData, or at none when
                    // the view model is null.
                    updateLiveDataRegistration(2, viewModelLoadingLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingLiveDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both includes get the same view model. Setting it before the executeBindingsOn calls
            // below lets them bind it in this same pass.
            this.contentLayout.setViewModel(viewModel);
            this.footerLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.contentLayout.setLocal(localData);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.footerLayout.getRoot().setVisibility(viewModelLoadingLiveDataViewVISIBLEViewGONE);
        }
        // Runs the includes' pending bindings now, after their variables were set above.
        executeBindingsOn(footerLayout);
        executeBindingsOn(contentLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
