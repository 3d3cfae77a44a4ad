/*
 * Holds typed references to views of small_ads_layout and the TalteRoFragmentViewModel that
 * TalteRoBinding binds to the refresh indicator and the list. The subclass constructor supplies
 * the views in parameter order, and setViewModel, left abstract, writes the public viewModel field
 * that executeBindings reads. The inflate overloads route through ViewDataBinding.inflateInternal,
 * which creates the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.viewModel.TalteRoFragmentViewModel;

public abstract class TalteRoBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    /**
     * Parameter order must match the super call in TalteRoBinding, which passes slots 6, 1, 4, 7,
     * 2, 3 and 5 in that order.
     */
    public TalteRoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bannerFrame
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.RelativeLayout rightBtnGroups
        , com.google.android.material.floatingactionbutton.FloatingActionButton talvaTecFab
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView toolbarCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerFrame = bannerFrame;
        this.swipeRefresh = swipeRefresh;
        this.talvaTecFab = talvaTecFab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarCategory = toolbarCategory;
    }

    public final android.widget.FrameLayout bannerFrame;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton talvaTecFab;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarCategory;

    public abstract void setViewModel(TalteRoFragmentViewModel ViewModel);

    /**
     * Inflates small_ads_layout and returns its binding.
     */
    @NonNull
    public static TalteRoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so this overload is the four-argument form
        // with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalteRoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TalteRoBaseBinding>inflateInternal(inflater,
                com.pelvivex.bgvoice.android.mitarel.R.layout.small_ads_layout, root, attachToRoot, component);
    }

    /**
     * Written by TalteRoBinding.setViewModel and read once per executeBindings. A null model
     * leaves the refresh indicator off and the category list empty.
     */
    public TalteRoFragmentViewModel viewModel;
}
