/*
 * Maps five layout resources to their generated data-binding classes for the data-binding runtime.
 * A layout ID is first turned into a small local key through layoutIds. getDataBinder then checks
 * the root view's tag against the expected "layout/<name>_0" string before it builds the binding.
 * getLayoutId does the reverse lookup, from such a tag back to the resource ID. Unknown layouts
 * give null or 0, and collectDependencies lists the library's base-adapters mapper alongside this
 * one.
 */
package com.pelvivex.angdimnetwork;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.R;

import ui.databinding.FullscreenBindingImpl;
import ui.databinding.LoadingBindingImpl;
import ui.databinding.PlaylistBindingImpl;
import ui.databinding.StationItemBindingImpl;
import ui.databinding.TitleBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Values 1..5 are local keys for the switch in getDataBinder. Zero is never used because
     * SparseIntArray.get returns 0 for a missing key.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        // Each layout gets its own local key. Adding a layout needs a new key here, a matching
        // case in getDataBinder and a tag case in getLayoutId.
        layoutIds.put(R.layout.activity_full_player, 1);
        layoutIds.put(R.layout.error_two_buttons_layout, 2);
        layoutIds.put(R.layout.fragment_mitarel_radioitem, 3);
        layoutIds.put(R.layout.playback_controls_layout_v2, 4);
        layoutIds.put(R.layout.success_dialog_layout, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An ID missing from the table reads as 0, so an unrelated layout skips the whole block
        // and gets null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the view's tag is checked. A known layout whose view has no tag is an error,
            // not an unknown layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match exactly. A known layout with a different tag throws
                    // instead of returning null, so a wrong tag is reported apart from an unknown
                    // layout.
                    if("layout/activity_full_player_0".equals(tag)) {
                        return new FullscreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_player is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/error_two_buttons_layout_0".equals(tag)) {
                        return new LoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for error_two_buttons_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_mitarel_radioitem_0".equals(tag)) {
                        return new StationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mitarel_radioitem is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/playback_controls_layout_v2_0".equals(tag)) {
                        return new PlaylistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for playback_controls_layout_v2 is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/success_dialog_layout_0".equals(tag)) {
                        return new TitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for success_dialog_layout is invalid. Received: " + tag);
                }
            }
        }
        // Null reports that this mapper has no binding for the given layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup. Otherwise only the first view's
        // tag is read, and for a known layout it must be non-null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Inverse of the tag checks above: "layout/success_dialog_layout_0" gives
        // R.layout.success_dialog_layout. Null or any other string gives 0, the same "unknown"
        // value that layoutIds uses.
        if(tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/activity_full_player_0": return R.layout.activity_full_player;
            case "layout/error_two_buttons_layout_0": return R.layout.error_two_buttons_layout;
            case "layout/fragment_mitarel_radioitem_0": return R.layout.fragment_mitarel_radioitem;
            case "layout/playback_controls_layout_v2_0": return R.layout.playback_controls_layout_v2;
            case "layout/success_dialog_layout_0": return R.layout.success_dialog_layout;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable names are supplied, so every ID gives null.
        return null;
    }
}
