package app.ui.drawer.items;

/**
 * A navigation item consists of a title and a position
 */
public class NavItem {

    public String title;

    public int position;


    public NavItem(String title, int pos) {
        this.title = title;
        this.position = pos;
    }
}
