/*
 * Adds a fixed gap below each list item except the last, sized from a dimension resource read once
 * in the constructor.
 */
package app.ui.drawer.decor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;


    public SpacingDecoration(Context context) {
        super();
        spacing = context.getResources().getDimensionPixelSize(com.pelvivex.bgvoice.android.mitarel.R.dimen.decoration_height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Offsets start at zero, so items outside the range, or a list with no adapter, get no
        // gap.
        outRect.set(0, 0, 0, 0);
        final int childCount = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        Integer count = adapter != null ? adapter.getItemCount() : null;
        if (count == null) {
            return;
        }
        final int last = count;
        // space below every item except the last one
        if (childCount >= 0 && childCount < last - 1) {
            outRect.bottom = spacing;
        }
    }
}
