/*
 * Common base for item bindings with an image and two text views. It only passes the binding
 * component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {

    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView badge
        , android.widget.TextView snippet
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
