/*
 * Forwards a drawer click to the item's action on the activity's UI thread; clicks are ignored
 * when the adapter has no activity or that activity is finishing.
 */
package app.drawer;

import android.app.Activity;
import android.view.View;

import app.ui.drawer.items.DrawerItem;

public final class DrawerItemClickListener implements View.OnClickListener {

    public final DrawerBaseActivity.MenuAdapter holder;
    public final DrawerItem item;

    public DrawerItemClickListener(DrawerBaseActivity.MenuAdapter holder, DrawerItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Activity context = holder.activity;
        if (context == null || context.isFinishing()) {
            return;
        }
        context = holder.activity;
        DrawerItem item = this.item;
        int index = DrawerBaseActivity.NO_INDEX;
        // runOnUiThread runs the item at once when already on the UI thread and queues it
        // otherwise.
        context.runOnUiThread(new DrawerItemRunnable(item));
    }
}
