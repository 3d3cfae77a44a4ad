/*
 * Defines the binding for map_view_layout: a FrameLayout field and a @Bindable MitaRelMapViewModel
 * that a subclass sets. The static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, and MapBinding supplies the views located in that layout.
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

public abstract class MapBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    /**
     * The banner argument is stored as mapContainer; MapBinding passes the view with id banner,
     * slot 2, here.
     */
    public MapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout banner
        , androidx.fragment.app.FragmentContainerView map
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapContainer = banner;
    }

    public final android.widget.FrameLayout mapContainer;

    public abstract void setViewModel(com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel ViewModel);

    @Bindable
    protected com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel mViewModel;

    @Nullable
    public com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MapBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MapBaseBinding>inflateInternal(inflater, R.layout.map_view_layout, root, attachToRoot, component);
    }
}
