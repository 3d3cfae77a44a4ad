/*
 * Shows a profile's user name and the login model's email in a profile layout. setLocal sets bit
 * 0x1, setViewModel sets bit 0x2 and invalidateAll sets bit 0x4; executeBindings updates the name
 * for mask 0x5 and the email for mask 0x6. While no profile is set, the name shows the
 * fetching_profile string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvivex.angdimnetwork.ui.base.CircleImageView;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.login.viewModel.BG_LinkLoginViewModel;
import com.pelvivex.data.PelvivexProfile;
import com.pelvivex.data.Local;

public class ProfileLayoutBinding extends AbstractProfileLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the avatar is looked up by id; slots 0 to 2 hold the root and the two text views.
        sViewsWithIds.put(R.id.profile_avatar, 3);
    }

    public ProfileLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProfileLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (CircleImageView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.emailText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 meets both masks, so a full refresh rewrites both the name and the email.
            mDirtyFlags = 4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLocal(@Nullable Local Local) {
        // The field is set before the flag and rebind request, so the next pass reads the new
        // value.
        this.mLocal = Local;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BG_LinkLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during the pass sets bits for
        // a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PelvivexProfile profile = mLocal;
        BG_LinkLoginViewModel loginViewModel = mViewModel;
        boolean localIsNull = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // read local == null
            localIsNull = profile == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (localIsNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        java.lang.String viewModelUserEmail = null;
        // Example: setLocal alone gives 0x1, which misses 0x6, so the email text is left as it is.
        if ((dirtyFlags & 0x6L) != 0 && loginViewModel != null) {
            // read viewModel.userEmail
            viewModelUserEmail = loginViewModel.getUserEmail();
        }
        java.lang.String localUserName = null;
        // 0x8 is set only when the profile is non-null, so getUserName is never called on null.
        if ((dirtyFlags & 0x8L) != 0 && profile != null) {
            // read local.getUserName()
            localUserName = profile.getUserName();
        }
        java.lang.String stringValueGettingProfileLocalUserName = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // read local == null ? @string/fetching_profile : local.getUserName()
            if (localIsNull) {
                // A null profile shows the placeholder string from resources instead of an empty
                // name.
                stringValueGettingProfileLocalUserName = this.nameText.getResources().getString(R.string.fetching_profile);
            } else {
                stringValueGettingProfileLocalUserName = localUserName;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelUserEmail);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringValueGettingProfileLocalUserName);
        }
    }
}
