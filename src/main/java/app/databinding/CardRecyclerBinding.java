package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a CardView with its RecyclerView; both fields are final and set only by the
 * constructor.
 */
public abstract class CardRecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardView categoryCard;
    public final RecyclerView recyclerView;

    static {
        // Assigned in a static block, so it is not a compile-time constant.
        DEFAULT_VALUE = 0;
    }

    public CardRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView categoryCard, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryCard = categoryCard;
        this.recyclerView = recyclerView;
    }
}
