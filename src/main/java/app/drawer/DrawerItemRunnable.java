/*
 * Runs a drawer item's onItemSelected action when posted as a Runnable.
 */
package app.drawer;

import app.ui.drawer.items.DrawerItem;

public final class DrawerItemRunnable implements Runnable {

    public final DrawerItem item;

    public DrawerItemRunnable(DrawerItem item) {
        this.item = item;
    }
    @Override
    public final void run() {
        item.onItemSelected();
    }
}
