/*
 * Holds the views of businesses_layout for a generated subclass. The constructor takes 13 views in
 * a fixed order and stores each one once. The static inflate methods inflate the layout through a
 * data binding component and return the subclass the binding mapper builds. Subclasses implement
 * setViewModel, and getViewModel reads the Bindable field they fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel.BusinessViewModel;

/**
 * Base of the business list layout (businesses_layout). Some views are exposed under the names the
 * list screen gives them: business_fab as addButton, map as filterIcon, toggleGroup as filterGroup,
 * toolbar_category as emptyText and user_ad as emptyImage.
 */
public abstract class BusinessListBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout banner;
    @NonNull
    public final android.widget.RelativeLayout businessBody;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.ImageView filterIcon;
    @NonNull
    public final android.widget.RelativeLayout rightBtnGroups;
    @NonNull
    public final android.widget.LinearLayout sortLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RadioGroup filterGroup;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.ImageView emptyImage;

    /**
     * Filled by the subclass's setViewModel; null until then.
     */
    @Bindable
    protected BusinessViewModel mViewModel;

    /**
     * The views must arrive in this parameter order. map and userAd are both ImageViews, and
     * businessBody and rightBtnGroups are both RelativeLayouts, so a swapped argument would
     * compile and store the wrong view.
     */
    protected BusinessListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout banner
        , android.widget.RelativeLayout businessBody
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.ImageView map
        , android.widget.RelativeLayout rightBtnGroups
        , android.widget.LinearLayout sortLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.RadioGroup toggleGroup
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView toolbarCategory
        , android.widget.ImageView userAd
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.businessBody = businessBody;
        this.coordinatorLayout = coordinatorLayout;
        // Five parameters are stored under different names; this is the first of them.
        this.addButton = fab;
        this.listView = listView;
        this.filterIcon = map;
        this.rightBtnGroups = rightBtnGroups;
        this.sortLayout = sortLayout;
        this.refreshLayout = refreshLayout;
        this.filterGroup = toggleGroup;
        this.toolbar = toolbar;
        this.emptyText = toolbarCategory;
        this.emptyImage = userAd;
    }

    public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

    @Nullable
    public BusinessViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BusinessListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is the one set through DataBindingUtil.setDefaultComponent, or
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BusinessListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates businesses_layout and returns the binding registered for it,
        // typed as this base class.
        return ViewDataBinding.<BusinessListBaseBinding>inflateInternal(inflater, R.layout.businesses_layout, root,
                attachToRoot, component);
    }
}
