/*
 * Binds a Local and a login view model to a profile screen and forwards both to an included
 * profile layout binding. Setters and invalidateAll set bits in mDirtyFlags (0x2 for the local,
 * 0x4 for the view model, 0x8 for a full refresh) and request a rebind. executeBindings reads the
 * model's logged-in and can-proceed states to set two visibilities, passes the variables down, and
 * then runs the included binding's own pass. Two click listeners route taps through
 * onPositionClicked, which posts an event string to the model's profileRaw LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;
import com.pelvivex.data.Local;

import app.ui.textlisteners.PositionClickListener;

public class ProfileContentBinding extends ProfileContentBaseBinding implements PositionClickListener.PositionClickCallback {
  public static final IncludedLayouts sIncludes;

  public long mDirtyFlags = -1L;

  @NonNull
  public final View.OnClickListener mLogoutCallback;

  @NonNull
  public final View.OnClickListener mFinishedCallback;

  public ProfileContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, as the private constructor casts them: the profile container, the content
    // layout, the status text, the name text and the included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
  }

  private ProfileContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the included binding, which onFieldChange
    // handles as case 0.
    super(bindingComponent, root, 1, (LinearLayout) bindings[1], (RelativeLayout) bindings[0],
        (TextView) bindings[3], (TextView) bindings[2], (AbstractProfileLayoutBinding) bindings[4]);
    this.contentLayout.setTag(null);
    this.profileContainer.setTag(null);
    this.nameText.setTag(null);
    this.statusText.setTag(null);
    this.setContainedBinding(this.nameValueBinding);
    root.setTag(R.id.dataBinding, this);
    // Source ids 2 and 1 are the cases onPositionClicked switches on: 2 for the name text's logout
    // event and 1 for the status text's finished event.
    mLogoutCallback = new PositionClickListener(this, 2);
    mFinishedCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies in both masks, 0xc and 0xa, and it is the only bit that attaches the click
        // listeners.
        mDirtyFlags = 0x8L;
    }
    nameValueBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, so flushing this binding also
    // covers the child.
    if (nameValueBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNameValueBinding((AbstractProfileLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeNameValueBinding(AbstractProfileLayoutBinding NameValueBinding,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    nameValueBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setLocal(@Nullable Local Local) {
    this.mLocal = Local;
    synchronized(this) {
      // 0x2 meets only mask 0xa, so a new Local reaches only the included binding's setLocal.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BG_LinkLoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 meets only mask 0xc, which re-reads both states and passes the model down.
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
    com.pelvivex.data.Local local = mLocal;
    int viewModelIsLoggedInViewVISIBLEViewGONE = 0;
    com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel viewModel = mViewModel;
    boolean viewModelCanProceed = false;
    int viewModelCanProceedViewGONEViewVISIBLE = 0;
    boolean viewModelIsLoggedIn = false;

    if ((dirtyFlags & 0xcL) != 0) {
            // With no model, both states stay false, so the profile container is GONE and the
            // content layout is VISIBLE.
            if (viewModel != null) {
                // read viewModel.isLoggedIn()
                viewModelIsLoggedIn = viewModel.isLoggedIn();
                // read viewModel.canProceed()
                viewModelCanProceed = viewModel.canProceed();
            }
        // Bits 0x20/0x10 and 0x80/0x40 record the branches taken; nothing later in this method
        // reads them.
        if((dirtyFlags & 0xcL) != 0) {
            if(viewModelIsLoggedIn) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(viewModelCanProceed) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            // read viewModel.isLoggedIn() ? View.VISIBLE : View.GONE
            viewModelIsLoggedInViewVISIBLEViewGONE = (viewModelIsLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read viewModel.canProceed() ? View.GONE : View.VISIBLE
            viewModelCanProceedViewGONEViewVISIBLE = (viewModelCanProceed) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Example: with canProceed and isLoggedIn both true, the content layout is hidden and the
        // profile container is shown.
        this.contentLayout.setVisibility(viewModelCanProceedViewGONEViewVISIBLE);
        this.profileContainer.setVisibility(viewModelIsLoggedInViewVISIBLEViewGONE);
        this.nameValueBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The listeners are final and set only once, so only a full refresh (0x8) attaches them.
        this.nameText.setOnClickListener(mLogoutCallback);
        this.statusText.setOnClickListener(mFinishedCallback);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.nameValueBinding.setLocal(local);
    }
    // Runs the included binding's pending pass now, after its variables were set above, so both
    // layouts update in the same pass.
    executeBindingsOn(nameValueBinding);
  }

  @Override
  public final void onPositionClicked(int sourceId, View view) {
    switch(sourceId) {
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // postValue hands the event to the LiveData asynchronously, so observers receive it
            // later on the main thread.
            viewModel.profileRaw.postValue("logout_event");
        }
        break;
      }
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.profileRaw.postValue("finished_event");
        }
        break;
      }
    }
  }

  static {
    sIncludes = new IncludedLayouts(5);
    // The include sits under slot 0 (the root), and mitarel_profile_layout_big is bound into
    // bindings[4].
    sIncludes.setIncludes(0
        , new String[] {"mitarel_profile_layout_big"}
        , new int[] {4}
        , new int[] {R.layout.mitarel_profile_layout_big});
  }
}
