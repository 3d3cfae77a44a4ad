/*
 * Tests HomeCategoriesFragment.CategoriesPagerAdapter.pageArguments, which slices a CategoryList
 * into one Bundle per page, and SwipeRefreshPageCallback, which enables or disables a
 * SwipeRefreshLayout from ViewPager2 scroll states. The categories helper builds lists whose ids
 * c0, c1 and so on record their original order, and idsOfPage reads back the parcelable list
 * stored under home_category_item_key, so page contents compare as plain strings.
 */
package app.mitarel.home.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivex.data.BG_LinkCategory;
import com.pelvivex.data.CategoryList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.data.AppEngine;
import app.mitarel.network.settings.ServerSettings;

/** How the home categories are split into pages, and when a page swipe may start a refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeCategoryPagesTest {

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        // The engine instance is static and shared by every test class in the run, so it is
        // created only when absent.
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
    }

    /**
     * Ids run from c0 to c(count-1); rows and columns set the page size, rows * columns.
     */
    private static CategoryList categories(int count, int rows, int columns) {
        List<BG_LinkCategory> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BG_LinkCategory category = new BG_LinkCategory();
            category.setIdS("c" + i);
            items.add(category);
        }
        CategoryList list = new CategoryList();
        list.setRow(rows);
        list.setColumn(columns);
        list.setCategories(items);
        return list;
    }

    private static List<String> idsOfPage(CategoryList list, int page) {
        Bundle arguments = HomeCategoriesFragment.CategoriesPagerAdapter.pageArguments(list, page);
        List<String> ids = new ArrayList<>();
        for (BG_LinkCategory category : arguments.<BG_LinkCategory>getParcelableArrayList("home_category_item_key")) {
            ids.add(category.getIdS());
        }
        return ids;
    }

    @Test
    public void eachPageTakesRowsTimesColumnsInOrderAndTheLastTheRest() {
        // 7 categories in 2 x 2 pages: page 0 holds c0 to c3 and page 1 the remaining three; page
        // 2 lies past the end and comes back empty rather than failing.
        CategoryList list = categories(7, 2, 2);
        assertEquals(2, list.categoriesPages());
        assertEquals(List.of("c0", "c1", "c2", "c3"), idsOfPage(list, 0));
        assertEquals(List.of("c4", "c5", "c6"), idsOfPage(list, 1));
        assertTrue(idsOfPage(list, 2).isEmpty());
        // With rows and columns both 2, the stored value is 2.
        assertEquals(2, HomeCategoriesFragment.CategoriesPagerAdapter.pageArguments(list, 0).getInt("category_row_key"));
    }

    @Test
    public void aGridWithoutColumnCountKeepsTheDefault() {
        // Zero columns make the page size 3 * 0 = 0, so the page holds no categories and
        // category_row_key is left out, leaving the reader with its own default.
        Bundle arguments = HomeCategoriesFragment.CategoriesPagerAdapter.pageArguments(categories(3, 3, 0), 0);
        assertFalse(arguments.containsKey("category_row_key"));
        assertTrue(arguments.getParcelableArrayList("home_category_item_key").isEmpty());
    }

    @Test
    public void pullToRefreshWorksOnlyWhileThePagerIsIdle() {
        SwipeRefreshLayout layout = new SwipeRefreshLayout(RuntimeEnvironment.getApplication());
        SwipeRefreshPageCallback callback = new SwipeRefreshPageCallback(layout);

        // While a page is being dragged refresh is off; back at IDLE it is on again.
        callback.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_DRAGGING);
        assertFalse(layout.isEnabled());
        callback.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE);
        assertTrue(layout.isEnabled());

        // Once a refresh is running, SETTLING leaves the layout enabled, so a page change never
        // switches off a refresh already in progress.
        layout.setRefreshing(true);
        callback.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_SETTLING);
        assertTrue(layout.isEnabled());
    }
}
