/*
 * Tests the news list in two ways. The first test builds NewsArticlesAdapter directly on four
 * groups, two categories each followed by an ad row, and checks row view types and position
 * mapping with the categories closed and then open. The second runs the app against ServerStandIn.
 * There readAndGoBack finds rows by text, opens a headline and presses back, then waits through
 * loadedList for a new category list from the view model before checking that the headline is on
 * screen again.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle.NewsArticleDetailsFragment;
import com.pelvivex.data.news_articles.HeadlinesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import host.AppRun;
import host.ServerStandIn;

/**
 * The rows of the news list: category rows, their headlines when open, and the ad rows between;
 * back from an article reopens its category at its headline.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsArticlesFragmentTest {
    /**
     * View-type values the adapter is expected to return for headline and category rows; ad rows
     * use the fragment's AD_VIEW_TYPE.
     */
    private static final int CHILD = 1;
    private static final int GROUP = 2;

    private static HeadlinesData headline(String guid) {
        HeadlinesData headline = new HeadlinesData();
        headline.setGuid(guid);
        return headline;
    }

    @Test
    public void adRowsHaveTheirOwnTypeAndOpenCategoriesShowTheirHeadlines() {
        NewsArticleCategory community = new NewsArticleCategory("Community", "community",
                Arrays.asList(headline("c-1"), headline("c-2")), null, null);
        NativeAdsCategory communityAd = new NativeAdsCategory("Community", "community");
        NewsArticleCategory sport = new NewsArticleCategory("Sport", "sport",
                Arrays.asList(headline("s-1")), null, null);
        NativeAdsCategory sportAd = new NativeAdsCategory("Sport", "sport");
        List<NewsArticleItem> groups = Arrays.asList(community, communityAd, sport, sportAd);
        // NewsArticlesAdapter is an inner class, so it is created through a fragment instance that
        // is never attached.
        NewsArticlesFragment.NewsArticlesAdapter adapter = new NewsArticlesFragment().new NewsArticlesAdapter(groups);

        assertEquals(4, adapter.getItemCount());
        // With every category closed, each group and each ad is one row, four rows in all.
        int[] closed = {GROUP, NewsArticlesFragment.AD_VIEW_TYPE, GROUP, NewsArticlesFragment.AD_VIEW_TYPE};
        for (int i = 0; i < closed.length; i++) {
            assertEquals(closed[i], adapter.getItemViewType(i));
        }

        // Sport is expanded before community, yet the expected layout follows the order of the
        // groups list, not the order of expansion.
        adapter.expandGroup(sport);
        adapter.expandGroup(community);
        // Open, community adds two headlines and sport adds one, so 4 + 3 = 7 rows.
        int[] open = {GROUP, CHILD, CHILD, NewsArticlesFragment.AD_VIEW_TYPE, GROUP, CHILD, NewsArticlesFragment.AD_VIEW_TYPE};
        assertEquals(open.length, adapter.getItemCount());
        for (int i = 0; i < open.length; i++) {
            assertEquals(open[i], adapter.getItemViewType(i));
        }
        // groupRowAt returns null for a headline row (flat position 2 is community's second
        // headline) and the category for a group row (flat position 4 is sport).
        assertNull(adapter.groupRowAt(2));
        assertSame(sport, adapter.groupRowAt(4));
        // The flat position of a group's row counts the open headlines above it.
        assertEquals(4, adapter.flatPositionOf(2));
        assertEquals(6, adapter.flatPositionOf(3));
    }

    /** The list's row on screen that shows this text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only rows the RecyclerView has laid out are its children, so a row scrolled off screen
        // counts as absent. The text is matched as a prefix.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRun.find(row, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) != null) {
                return row;
            }
        }
        return null;
    }

    /** The news list once categories other than previous have come from the server, and laid out. */
    private static NewsArticlesFragment loadedList(MainActivity main, List<?> previous) throws InterruptedException {
        AppRun.drive(() -> {
            Fragment news = AppRun.shown(main);
            // The fragment must be resumed, and its newsArticles value must be non-empty and a
            // different object from previous. The comparison is by identity, so a newly posted
            // list counts even when its content is equal.
            List<?> categories = news instanceof NewsArticlesFragment && news.isResumed()
                    ? ((NewsArticlesFragment) news).getViewModel().newsArticles.getValue() : null;
            return categories != null && categories != previous && !categories.isEmpty();
        }, 10000);
        // One second of main-looper idling lets the RecyclerView lay out the new rows before
        // callers search them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (NewsArticlesFragment) AppRun.shown(main);
    }

    /**
     * Opens the category (unless open) and scrolls down to its headlines, reads the headline, goes
     * back; the headline is on screen again.
     */
    private static void readAndGoBack(MainActivity main, String category, String headline) throws InterruptedException {
        NewsArticlesFragment news = loadedList(main, null);
        RecyclerView list = news.mBinding.mRecyclerView;
        // The category row is clicked only when the headline is not already shown. The row is
        // matched by its title followed by " (", and after it opens the list scrolls to its last
        // row until the headline appears.
        if (row(list, headline) == null) {
            row(list, category + " (").performClick();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppRun.drive(() -> row(list, headline) != null, 5000);
        }
        // Keeps the list object shown before the article, so that loadedList waits for a list
        // posted after the return.
        List<?> shownBefore = news.getViewModel().newsArticles.getValue();
        row(list, headline).performClick();
        AppRun.drive(() -> AppRun.shown(main) instanceof NewsArticleDetailsFragment && AppRun.shown(main).isResumed(), 5000);
        main.getOnBackPressedDispatcher().onBackPressed();

        RecyclerView back = loadedList(main, shownBefore).mBinding.mRecyclerView;
        // The headline must be among the laid-out rows right after the return, without any
        // scrolling.
        assertNotNull(headline + " is shown again", row(back, headline));
    }

    @Test
    public void backFromEachArticleReopensItsCategoryAtItsHeadline() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            // News is the last of the home categories, below the grid's first rows.
            AppRun.openHomeCategory(main, "News");

            // The second call starts from the screen state the first call left behind.
            readAndGoBack(main, "Community", "Consular office hours in Chicago");
            readAndGoBack(main, "Bulgaria", "Rose festival in Kazanlak");
        }
    }
}
