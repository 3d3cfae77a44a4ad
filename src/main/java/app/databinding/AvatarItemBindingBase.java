/*
 * Base type for avatar item bindings, with static inflate helpers that build one from a layout.
 * The three-argument inflate delegates to the four-argument one, passing the default data binding
 * component. The four-argument inflate inflates R.layout.custom_info_window through
 * ViewDataBinding.inflateInternal and returns its binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.ui.base.CircleImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelvivex.bgvoice.android.mitarel.R;

public abstract class AvatarItemBindingBase extends ViewDataBinding {

    public AvatarItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView badge
        , android.widget.TextView snippet
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AvatarItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AvatarItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The result is the binding the binder mapper registers for that layout, typed as
        // AvatarItemBindingBase. attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<AvatarItemBindingBase>inflateInternal(inflater, R.layout.custom_info_window, root, attachToRoot, component);
    }
}
