package app.taltero;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * An implementation supplies a category name and performs its own navigation from the given
 * activity.
 */
public interface TalteRoNavigator {
    String getCategoryName();

    void navigate(Activity activity);

    /**
     * The contact text of this row was clicked in the given fragment: the action runs from its
     * activity, unless the fragment is no longer attached to one.
     */
    default void addressClicked(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            navigate(activity);
        }
    }

    /**
     * The row, or one of its buttons (the phone row's call button), was clicked in the given
     * fragment: the action runs from its activity, unless the fragment is no longer attached.
     */
    default void itemViewCalled(View view, Fragment fragment) {
        addressClicked(fragment);
    }
}
