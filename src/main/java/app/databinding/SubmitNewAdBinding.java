/*
 * Binds the new-ad view model to the submission screen: its loading LiveData shows or hides the
 * progress bar, and the model itself is forwarded to an included form binding. The bits in
 * mDirtyFlags are 0x1 for a loading change, 0x2 for a form binding change, 0x4 for a new model and
 * 0x8 for a full refresh. executeBindings acts on mask 0xd for the progress bar and mask 0xc for
 * the form, then runs the form binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class SubmitNewAdBinding extends SubmitNewAdBaseBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public SubmitNewAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root, the header, the progress bar, the included form, and the five
    // id-mapped views in slots 4 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SubmitNewAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives slot 0 to viewModel.loading and slot 1 to the included
    // talteRoBinding.
    super(bindingComponent, root, 2, (FrameLayout) bindings[8], (CoordinatorLayout) bindings[0],
        (RelativeLayout) bindings[1], (SubmitNewAdFormBaseBinding) bindings[3],
        (SmoothProgressBar) bindings[2], (FrameLayout) bindings[7], (RelativeLayout) bindings[5],
        (Toolbar) bindings[4], (TextView) bindings[6]);
    this.coordinatorLayout.setTag(null);
    this.headerLayout.setTag(null);
    this.setContainedBinding(this.talteRoBinding);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 meets both masks, and the form binding is invalidated too, so one full refresh
        // covers both layouts.
        mDirtyFlags = 0x8L;
    }
    talteRoBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the form binding counts as pending here.
    if (talteRoBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeTalteRoBinding((SubmitNewAdFormBaseBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTalteRoBinding(SubmitNewAdFormBaseBinding TalteRoBinding,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x2 lies outside both 0xd and 0xc, so this bit alone changes none of this binding's
        // views; the form's own pass still runs through executeBindingsOn.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The form gets the same lifecycle owner, so its LiveData observation follows the same
    // lifecycle.
    talteRoBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable MitaRelSubmitNewAdViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 meets both masks, so the next pass re-reads loading and passes the model to the form.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MitaRelSubmitNewAdViewModel viewModel = mViewModel;
    // 0 equals View.VISIBLE, so the bar stays visible unless loading is false.
    int progressBarViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0xdL) != 0) {
        java.lang.Boolean viewModelLoadingGetValue = null;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        if (viewModel != null) {
            // read viewModel.loading
            viewModelLoading = viewModel.loading;
        }
        // Registering null drops an earlier LiveData, so a cleared model stops driving the bar.
        updateLiveDataRegistration(0, viewModelLoading);
        if (viewModelLoading != null) {
            // read viewModel.loading.getValue()
            viewModelLoadingGetValue = viewModelLoading.getValue();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        // Bits 0x20 and 0x10 record the branch taken; nothing later in this method reads them.
        if ((dirtyFlags & 0xdL) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if (!androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
            progressBarViewVISIBLEViewGONE = android.view.View.GONE;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.talteRoBinding.setViewModel(viewModel);
    }
    // Example: a loading change alone gives 0x1, which meets 0xd but not 0xc, so only the bar's
    // visibility is set.
    if ((dirtyFlags & 0xdL) != 0) {
        this.progressBar.setVisibility(progressBarViewVISIBLEViewGONE);
    }
    executeBindingsOn(talteRoBinding);
  }

  static {
    sIncludes = new IncludedLayouts(9);
    // The form include sits under slot 1, the header layout, and fills slot 3.
    sIncludes.setIncludes(1
        , new String[] {"new_small_ads_layout"}
        , new int[] {3}
        , new int[] {R.layout.new_small_ads_layout});
    // The ids map to slots 4 to 8: the toolbar, the right buttons group, the toolbar title, the
    // progress wrapper and the content frame.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.right_btn_groups, 5);
    sViewsWithIds.put(R.id.toolbar_category, 6);
    sViewsWithIds.put(R.id.progressBarWrapped, 7);
    sViewsWithIds.put(R.id.banner, 8);
  }
}
