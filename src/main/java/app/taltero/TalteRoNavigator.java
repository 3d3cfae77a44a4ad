package app.taltero;

import android.app.Activity;

/**
 * An implementation supplies a category name and performs its own navigation from the given
 * activity.
 */
public interface TalteRoNavigator {
    String getCategoryName();

    void navigate(Activity activity);
}
