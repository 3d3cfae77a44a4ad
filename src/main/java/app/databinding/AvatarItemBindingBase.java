package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.ui.base.CircleImageView;

/**
 * Base for avatar rows. The badge is a CircleImageView, and the views are received but not stored.
 */
public abstract class AvatarItemBindingBase extends ViewDataBinding {

    public AvatarItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView badge
        , android.widget.TextView snippet
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
