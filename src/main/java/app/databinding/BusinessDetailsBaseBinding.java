/*
 * Holds typed references to views of business_details_collapsing_layout, which contains an app
 * bar, a collapsing toolbar, a map view in a card and an info area, plus the @Bindable view model
 * that a concrete subclass supplies through setViewModel. The constructor receives views already
 * located by the subclass and stores them under the field names below, several of which differ
 * from the parameter names. The static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, which picks the concrete binding; getBanner is abstract, so the
 * subclass decides which frame it returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import com.pelvivex.bgvoice.android.mitarel.R;

/**
 * Base for the business details screen. Several views are exposed under new names, such as flLeft
 * as leftFrame, headerText as titleText and toolbarTitle as toolbarCategory.
 */
public abstract class BusinessDetailsBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    /**
     * Parameters are positional, so any reordering here must be matched by the subclass's super
     * call, or views are cast to the wrong types or stored in the wrong fields.
     */
    public BusinessDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.pelvivex.angdimnetwork.ui.base.CircleImageView avatar
        , android.widget.ImageView coverImage
        , android.widget.FrameLayout flLeft
        , android.widget.FrameLayout flRight
        , android.widget.TextView headerText
        , com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView name
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , android.widget.FrameLayout framelayoutTitle
        , android.widget.LinearLayout infoLayout
        , com.google.android.gms.maps.MapView map
        , androidx.cardview.widget.CardView mapCardView
        , android.widget.TextView mapInfo
        , android.widget.RelativeLayout mapLayout
        , androidx.appcompat.widget.Toolbar toolbarContainer
        , com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView toolbarSubtitle
        , android.widget.TextView toolbarTitle
    ) {
        // _localFieldCount tells ViewDataBinding how many observable sources the subclass will
        // register listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.avatar = avatar;
        this.coverImage = coverImage;
        // map is kept as mapView, mapCardView as mapCardview, mapInfo as addressText, toolbarContainer as
        // toolbar and toolbarSubtitle as toolbarSubcategory.
        this.leftFrame = flLeft;
        this.rightFrame = flRight;
        this.titleText = headerText;
        this.nameText = name;
        // framelayoutTitle becomes titleFrame, the same name TalvaTecDetailBaseBinding uses for
        // its title frame.
        this.titleFrame = framelayoutTitle;
        this.infoLayout = infoLayout;
        this.mapView = map;
        this.mapCardview = mapCardView;
        this.addressText = mapInfo;
        this.toolbar = toolbarContainer;
        this.toolbarSubcategory = toolbarSubtitle;
        this.toolbarCategory = toolbarTitle;
    }

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.pelvivex.angdimnetwork.ui.base.CircleImageView avatar;
    public final android.widget.ImageView coverImage;
    public final android.widget.FrameLayout leftFrame;
    public final android.widget.FrameLayout rightFrame;
    public final android.widget.TextView titleText;
    public final com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView nameText;
    public final android.widget.FrameLayout titleFrame;
    public final android.widget.LinearLayout infoLayout;
    public final com.google.android.gms.maps.MapView mapView;
    public final androidx.cardview.widget.CardView mapCardview;
    public final android.widget.TextView addressText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView toolbarSubcategory;
    public final android.widget.TextView toolbarCategory;

    /**
     * Abstract so the subclass decides how the model is stored and when a rebind is scheduled;
     * nothing in this class writes mViewModel.
     */
    public abstract void setViewModel(com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.viewModel.BusinessDetailsCollapsingViewModel ViewModel);

    @Bindable
    protected com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.viewModel.BusinessDetailsCollapsingViewModel mViewModel;

    /**
     * Returns the field as it stands; callers must allow for null, since nothing in this class
     * assigns it.
     */
    @Nullable
    public com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.viewModel.BusinessDetailsCollapsingViewModel getViewModel() {
        return mViewModel;
    }

    /** The ad banner's frame. */
    @NonNull
    public abstract android.widget.FrameLayout getBanner();

    @NonNull
    public static BusinessDetailsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, so the result matches the four-argument overload called with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BusinessDetailsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BusinessDetailsBaseBinding>inflateInternal(inflater, R.layout.business_details_collapsing_layout, root, attachToRoot, component);
    }
}
