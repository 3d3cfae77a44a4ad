/*
 * Binding base for a card that holds a RecyclerView: it keeps the two inflated views as final
 * fields for subclasses and offers a static inflate that creates the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.R;

public abstract class CardRecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardView categoryCard;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The local field count goes straight to ViewDataBinding, and both views must already be
     * resolved by the caller when this runs.
     */
    public CardRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView categoryCard, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryCard = categoryCard;
        this.recyclerView = recyclerView;
    }

    /** Inflates home_item_layout and binds it through the app's binder mapper. */
    public static CardRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_item_layout, root, attachToRoot, null);
    }
}
