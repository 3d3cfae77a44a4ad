/*
 * Drives the whole app under Robolectric against a ServerStandIn and checks two flows on the home
 * screen: choosing another city in the toolbar spinner, and coming back from a category's business
 * list. shownCategories walks the view tree to read which category titles are visible. Both tests
 * poll on it through AppRun.drive until the grid is filled before they assert anything. children
 * counts home's child fragments of one type, so the return path can be checked for a grid that was
 * added twice.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.mitarel.home.binding.CategoryLoadFragment;
import app.mitarel.home.binding.HomeCategoriesFragment;
import host.AppRun;
import host.ServerStandIn;

/**
 * Home, from the app's start against the server stand-in: the toolbar's city spinner, and the
 * grid again after a category.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The category titles the home grid shows, in order. */
    private static List<String> shownCategories(View view, List<String> titles) {
        // Only title views for which isShown is true are collected, meaning the view and all its
        // ancestors are visible. Titles inside hidden containers are skipped.
        if (view.getId() == R.id.category_title && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
        }
        // The instanceof test comes before the cast, so a leaf view runs zero iterations. Every
        // child appends into the same list and titles come out depth-first in layout order, which
        // is why each caller passes a fresh ArrayList.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownCategories(((ViewGroup) view).getChildAt(i), titles);
        }
        return titles;
    }

    @Test
    public void pickingAnotherCityTellsTheServerAndHomeShowsThatCitysNameAndCategories() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            // The first grid appears only after the server answers, so this waits up to 10000 ms
            // for home to be shown with at least one title.
            AppRun.drive(() -> AppRun.shown(main) instanceof HomeFragment
                    && !shownCategories(AppRun.shown(main).requireView(), new ArrayList<>()).isEmpty(), 10000);
            View root = AppRun.shown(main).requireView();
            Spinner spinner = (Spinner) AppRun.find(root, v -> v instanceof Spinner);
            assertTrue(spinner.isShown());
            assertEquals("Chicago", ((TextView) spinner.getSelectedView()).getText().toString());
            // The stand-in's default city: the first screen of its grid of eight.
            assertEquals(List.of("Restaurants", "Doctors", "Attorneys", "Auto shops"), shownCategories(root, new ArrayList<>()));

            // The stand-in's third city; the server keeps it as the device's city and home loads its grid.
            spinner.setSelection(2);
            // The server round trip that follows setSelection finishes later, so the test polls
            // until the grid equals these four titles instead of asserting right away.
            List<String> losAngeles = List.of("Restaurants", "Shops", "Classified ads", "News");
            AppRun.drive(() -> losAngeles.equals(shownCategories(root, new ArrayList<>())), 10000);
            assertEquals("Los Angeles", ((TextView) spinner.getSelectedView()).getText().toString());
            // Together these log lines show that the city update was accepted, that it carried a
            // known token, and that the new city's grid of four categories was served.
            assertTrue(server.log().contains("updateDefaultCity -> 200"));
            assertTrue(server.log().contains("city=los_angeles token=known"));
            assertTrue(server.log().contains("city=los_angeles categories=4"));
        }
    }

    /**
     * Counts the fragments in home's child FragmentManager that are instances of type.
     */
    private static long children(HomeFragment home, Class<?> type) {
        return home.getChildFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    @Test
    public void backFromACategoryShowsHomeWithItsOneGridOfCategories() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            AppRun.openHomeCategory(main, "Restaurants");
            AppRun.drive(() -> AppRun.shown(main) instanceof BusinessFragment, 10000);

            // Back pops the business list; the wait then needs home shown with titles again.
            main.getOnBackPressedDispatcher().onBackPressed();
            AppRun.drive(() -> AppRun.shown(main) instanceof HomeFragment
                    && !shownCategories(AppRun.shown(main).requireView(), new ArrayList<>()).isEmpty(), 10000);
            HomeFragment home = (HomeFragment) AppRun.shown(main);
            // A count of 2 for either child fragment would mean that returning home stacked a
            // second grid over the first.
            assertEquals(1, children(home, HomeCategoriesFragment.class));
            assertEquals(1, children(home, CategoryLoadFragment.class));
            assertEquals(List.of("Restaurants", "Doctors", "Attorneys", "Auto shops"), shownCategories(home.requireView(), new ArrayList<>()));
        }
    }
}
