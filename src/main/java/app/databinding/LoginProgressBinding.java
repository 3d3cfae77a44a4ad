/*
 * Binds a login view model to a loading layout: a text view shows the model's message LiveData,
 * and a content layout is shown or hidden by its loading LiveData. Setting the model, a LiveData
 * change, or invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits, re-reads only the inputs whose mask overlaps them, and pushes
 * the results to the views. Both LiveData objects are observed through registration slots 0 and 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;
import com.mopub.mobileads.R;

public class LoginProgressBinding extends AbstractLoadingLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id; slots 0 and 1, the content layout and the loading
        // text, are filled by mapBindings from the layout's other views.
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public LoginProgressBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoginProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives registration slot 0 to the message LiveData and slot 1 to
        // the loading LiveData, matching the onFieldChange switch.
        super(bindingComponent, root, 2, (TextView) bindings[1], (RelativeLayout) bindings[0],
                (ProgressBar) bindings[2]);
        this.loadingText.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(com.pelvivex.bgvoice.android.mitarel.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit; it lies in both the message mask 0xd and the loading
            // mask 0xe, so invalidating refreshes both views.
            mDirtyFlags = 8L;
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
    public void setViewModel(@Nullable BG_LinkLoginViewModel ViewModel) {
        // Bit 0x4 belongs to both masks, so a new model makes the next pass re-read and
        // re-register both LiveData fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BG_LinkLoginViewModel viewModel = mViewModel;
        // 0 equals View.VISIBLE, so the layout stays visible unless loading is found false.
        int viewModelLoadingLiveDataViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelLoadingLiveDataGetValue = null;
        java.lang.String viewModelMessageLiveDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<java.lang.String> viewModelMessageLiveData = null;
                if (viewModel != null) {
                    // read viewModel.messageLiveData
                    viewModelMessageLiveData = viewModel.messageLiveData;
                }
                // Passing null here drops any earlier registration, so a model replaced by null no
                // longer drives the text.
                updateLiveDataRegistration(0, viewModelMessageLiveData);
                if (viewModelMessageLiveData != null) {
                    // read viewModel.messageLiveData.getValue()
                    viewModelMessageLiveDataGetValue = viewModelMessageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
                if (viewModel != null) {
                    // read viewModel.loadingLiveData
                    viewModelLoadingLiveData = viewModel.loadingLiveData;
                }
                updateLiveDataRegistration(1, viewModelLoadingLiveData);
                if (viewModelLoadingLiveData != null) {
                    // read viewModel.loadingLiveData.getValue()
                    viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue())
                boolean viewModelLoadingLiveDataGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveDataGetValue);
                // Bits 0x20 and 0x10 record which branch was taken; no later step in this method
                // reads them.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelLoadingLiveDataGetValue1) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if (!viewModelLoadingLiveDataGetValue1) {
                    viewModelLoadingLiveDataViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        // Example: a message change alone gives flags 0x1, which meets 0xd but not 0xe, so only
        // the text is set.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingText, viewModelMessageLiveDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.contentLayout.setVisibility(viewModelLoadingLiveDataViewVISIBLEViewGONE);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageLiveData((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingLiveData((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageLiveData(LiveData<java.lang.String> ViewModelMessageLiveData, int fieldId) {
        // Only field id 0 sets the message bit and reports a change; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(LiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
