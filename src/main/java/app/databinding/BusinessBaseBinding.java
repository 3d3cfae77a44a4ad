/*
 * Holds typed references to views of the business_contact_view layout and inflates that layout
 * through the data binding library. The static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, which creates the concrete binding. BusinessBinding is such a
 * subclass, and its constructor supplies the located views in the order this constructor declares
 * them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelvivex.bgvoice.android.mitarel.R;

public abstract class BusinessBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    /**
     * Copies the matching view arguments into the public final fields below, so callers reach the
     * views without searching the hierarchy again.
     */
    public BusinessBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView businessBody
        , android.widget.TextView businessDescription
        , android.widget.HorizontalScrollView businessGallery
        , android.widget.CalendarView calendarView
        , android.widget.RelativeLayout calendarWorkingHours
        , androidx.recyclerview.widget.RecyclerView days
        , android.view.View footer
        , android.widget.LinearLayout gallery
        , android.widget.LinearLayout workingHours
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessBody = businessBody;
        this.businessDescription = businessDescription;
        this.businessGallery = businessGallery;
        this.calendarWorkingHours = calendarWorkingHours;
        this.footer = footer;
        this.gallery = gallery;
    }

    public final androidx.recyclerview.widget.RecyclerView businessBody;
    public final android.widget.TextView businessDescription;
    public final android.widget.HorizontalScrollView businessGallery;
    public final android.widget.RelativeLayout calendarWorkingHours;
    public final android.view.View footer;
    public final android.widget.LinearLayout gallery;

    @NonNull
    public static BusinessBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one, so
        // this form behaves like the four-argument overload with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BusinessBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters, as
        // with LayoutInflater.inflate.
        return ViewDataBinding.<BusinessBaseBinding>inflateInternal(inflater, R.layout.business_contact_view, root, attachToRoot, component);
    }
}
