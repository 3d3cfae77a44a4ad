/*
 * Holds one mutable title string given at construction.
 */
package app.ui.drawer.items;

public final class TitleHolder {
    public TitleHolder(String title) {
        super();
        this.title = title;
    }

    public String title;
}
