/*
 * Binds business_details_layout, where only the root FrameLayout is collected. setViewModel and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings writes nothing to any
 * view and only resets the bits to 0, which makes hasPendingBindings false until the next change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.viewModel.BusinessDetailsViewModel;

/**
 * Binding of the plain business details layout (business_details_layout): the root and the view
 * model variable (BR id 4), which no expression reads.
 */
public class BusinessDetailsBinding extends ViewDataBinding {

    /**
     * The root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    @Bindable
    protected BusinessDetailsViewModel mViewModel;

    // 0x1: the view model was set; 0x2: full invalidation.
    public long mDirtyFlags = -1L;

    public BusinessDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one slot with no includes and no id map, so the array holds just
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private BusinessDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag, and then setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the 0x2 bit pending, so the first executePendingBindings runs once.
        invalidateAll();
    }

    @NonNull
    public static BusinessDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<BusinessDetailsBinding>inflateInternal(inflater, R.layout.business_details_layout,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BusinessDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable BusinessDetailsViewModel ViewModel) {
        // The model is stored before the flag is set and observers are notified, so a rebind or a
        // listener on property 4 reads the new value.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused by returning false, and the field stays unchanged.
        if (4 == variableId) {
            setViewModel((BusinessDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are -1 at construction, 0x2 after invalidateAll and 0 after
            // executeBindings, so this is true until the first rebind.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with a local field count of 0, so no observable field can report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
