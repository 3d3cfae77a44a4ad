/*
 * A placeholder navigator: its category name is null and navigate does nothing.
 */
package app.ads.actions;

import android.app.Activity;

import app.taltero.TalteRoNavigator;

public final class EmptyItem implements TalteRoNavigator {

    @Override
    public String getCategoryName() {
        return null;
    }

    @Override
    public void navigate(Activity context) {

    }
}
