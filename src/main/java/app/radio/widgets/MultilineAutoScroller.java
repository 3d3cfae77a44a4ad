package app.radio.widgets;

import android.text.Layout;
import android.view.ViewTreeObserver;

import com.pelvivex.angdimnetwork.ui.base.EditTextImeMultiline;

public class MultilineAutoScroller implements ViewTreeObserver.OnGlobalLayoutListener {
   public final EditTextImeMultiline multilineView;

   @Override
   public void onGlobalLayout() {
      // Grow to fit every line and keep the last line in view. The line count is set only when it
      // changed: setting it lays the view out again, and that layout calls this listener again.
      if (this.multilineView.getMaxLines() != this.multilineView.getLineCount()) {
         this.multilineView.setLines(this.multilineView.getLineCount());
      }
      Layout layout = this.multilineView.getLayout();
      // The layout is null before the first layout pass, so nothing is scrolled then.
      if (layout != null) {
         // Bottom of the last line minus the view height: 5 lines of 40 px in a 150 px view scroll
         // by 50.
         int scrollAmount = layout.getLineTop(this.multilineView.getLineCount()) - this.multilineView.getHeight();
         if (scrollAmount > 0) {
            this.multilineView.scrollTo(0, scrollAmount);
         } else {
            // When all the text fits, the view goes back to the top.
            this.multilineView.scrollTo(0, 0);
         }

      }
   }

   public MultilineAutoScroller(EditTextImeMultiline multilineView) {
      this.multilineView = multilineView;
   }
}
