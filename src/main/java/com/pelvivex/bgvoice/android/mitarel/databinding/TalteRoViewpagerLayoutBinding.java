/*
 * Holds the views of a data-bound layout as final fields, plus the view model the layout's
 * expressions read. A concrete subclass hands each view to the constructor and implements
 * setViewModel. getViewModel only returns what is in mViewModel, so it is null until a model is
 * stored there.
 */
package com.pelvivex.bgvoice.android.mitarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailTalvaTecViewPagerWrapperViewModel;

/**
 * Base binding of small_ads_viewpager_layout, the ad details screen: a collapsing header with the
 * ad's picture, title and price over the pager of ads, and the banner.
 */
public abstract class TalteRoViewpagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView description;

    @NonNull
    public final FrameLayout fragmentHolder;

    @NonNull
    public final LinearLayout linearlayoutTitle;

    @NonNull
    public final ImageView talvaTecLogo;

    @NonNull
    public final TextView talvaTecTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarCategory;

    @NonNull
    public final LinearLayout toolbarView;

    @Bindable
    protected DetailTalvaTecViewPagerWrapperViewModel mViewModel;

    /**
     * The views arrive already created, and each is assigned once here, so these final fields keep
     * the same views for the life of the binding. _localFieldCount is passed straight on to
     * ViewDataBinding.
     */
    protected TalteRoViewpagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, FrameLayout banner, CollapsingToolbarLayout collapsingToolbar,
            TextView description, FrameLayout fragmentHolder, LinearLayout linearlayoutTitle,
            ImageView talvaTecLogo, TextView talvaTecTitle, Toolbar toolbar, TextView toolbarCategory,
            LinearLayout toolbarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.banner = banner;
        this.collapsingToolbar = collapsingToolbar;
        this.description = description;
        this.fragmentHolder = fragmentHolder;
        this.linearlayoutTitle = linearlayoutTitle;
        this.talvaTecLogo = talvaTecLogo;
        this.talvaTecTitle = talvaTecTitle;
        this.toolbar = toolbar;
        this.toolbarCategory = toolbarCategory;
        this.toolbarView = toolbarView;
    }

    /**
     * Left to the subclass. The parameter may be null, so getViewModel can return null even after
     * a call.
     */
    public abstract void setViewModel(@Nullable DetailTalvaTecViewPagerWrapperViewModel viewModel);

    @Nullable
    public DetailTalvaTecViewPagerWrapperViewModel getViewModel() {
        return mViewModel;
    }
}
