/*
 * Declares the views shared by ad pager bindings: a dots indicator, a LockableViewPager and the
 * root ConstraintLayout. Each is a final field set once by the constructor. Subclasses must
 * implement the abstract view model setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.viewModel.DetailsTalvaTecViewPagerViewModel;

public abstract class AdPagerBindingBase extends ViewDataBinding {
    // views
    public final com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator indicator;
    public final com.pelvivex.angdimnetwork.ui.base.LockableViewPager pager;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AdPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator indicator
        , com.pelvivex.angdimnetwork.ui.base.LockableViewPager pager
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // The local field count tells ViewDataBinding how many observable slots to allocate;
        // AdPagerBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(DetailsTalvaTecViewPagerViewModel viewModel);

}
