/*
 * Click listener tied to a fixed position. It forwards each click, together with the clicked view,
 * to a callback, so one callback can serve many rows and still tell them apart.
 */
package app.ui.textlisteners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener
{
    public final PositionClickCallback callback;
    public final int position;
    
    public PositionClickListener(final PositionClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.callback.onPositionClicked(this.position, view);
    }

    public interface PositionClickCallback
    {
        void onPositionClicked(final int p0, final View p1);
    }
}
