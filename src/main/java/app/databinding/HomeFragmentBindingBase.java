/*
 * Base binding for the home screen. It holds a ViewPager2, its dots indicator and a
 * HomeFragmentViewModel variable that subclasses set through setViewModel. A static inflate builds
 * an instance straight from a layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;

public abstract class HomeFragmentBindingBase extends ViewDataBinding {
    // views
    public final com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator indicator;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    // variables
    public HomeFragmentViewModel viewModel;

    public HomeFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator indicator
        , androidx.viewpager2.widget.ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
    }
    public abstract void setViewModel(HomeFragmentViewModel viewModel);

    /** Inflates home_categories_view and binds it through the app's binder mapper. */
    public static HomeFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing null supplies no DataBindingComponent. The returned object is whatever binding
        // is registered for that layout, and attachToRoot decides whether the inflated view joins
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_categories_view, root, attachToRoot, null);
    }
}
