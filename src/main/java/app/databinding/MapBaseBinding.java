package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MapBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public MapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout banner
        , androidx.fragment.app.FragmentContainerView map
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The FrameLayout passed as banner is exposed as mapContainer. The map view gets no field.
        this.mapContainer = banner;
    }

    public final android.widget.FrameLayout mapContainer;

    public abstract void setViewModel(com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel ViewModel);
}
