/*
 * Holds a list item's title, icon and body views as final fields, which subclasses fill from their
 * mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBindingBase extends ViewDataBinding {
    // views
    public final android.widget.TextView titleView;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView subtitleView;

    public ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.ImageView icon
        , android.widget.LinearLayout labelLayout
        , android.widget.TextView body
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The body view is exposed to callers as subtitleView.
        this.titleView = title;
        this.iconView = icon;
        this.subtitleView = body;
    }
}
