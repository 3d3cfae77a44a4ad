/*
 * Adds a fixed gap below each RecyclerView item except the last, using the adapter's current item
 * count to find the last position.
 */
package app.radio.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
      // The rect is reset first so no offsets from an earlier call remain.
      outRect.set(0, 0, 0, 0);
      // A view being removed may have no adapter position (-1), which the range check below
      // rejects.
      int position = parent.getChildAdapterPosition(view);
      RecyclerView.Adapter adapter = parent.getAdapter();
      // With no adapter there is no count, and the item keeps zero offsets.
      Integer childCount = adapter != null ? adapter.getItemCount() : null;
      if (childCount != null) {
         int itemCount = childCount;
         // Every item except the last gets the spacing below it
         if (position >= 0 && position < itemCount - 1) {
            outRect.bottom = this.spacing;
         }
      }

   }

   public SpacingItemDecoration(int spacing) {
      this.spacing = spacing;
   }
}
