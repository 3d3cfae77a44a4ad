/*
 * Holds public final references to the app bar, the list container frame and the toolbar view of
 * the layout that PreferenceBinding maps, set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PreferenceBaseBinding extends ViewDataBinding {

    public PreferenceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.FrameLayout listContainer
        , android.view.View preferenceToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.listContainer = listContainer;
        this.preferenceToolbar = preferenceToolbar;
    }

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.FrameLayout listContainer;
    public final android.view.View preferenceToolbar;

}
