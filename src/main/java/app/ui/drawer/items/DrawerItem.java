/*
 * Base for drawer entries that know their hosting activity: subclasses supply the selection
 * action, and closeDrawer closes the host's menu when both host and drawer exist.
 */
package app.ui.drawer.items;

import app.drawer.DrawerBaseActivity;

public abstract class DrawerItem extends NavItem {

    public DrawerBaseActivity host;


    public DrawerItem(String title, int position, DrawerBaseActivity _host) {
        super(title, position);
        host = _host;
    }

    public abstract void onItemSelected();

    public final void closeDrawer() {
        if (host == null)
            return;
        if (host.drawer != null)
            host.drawer.closeMenu(true);
    }
}
