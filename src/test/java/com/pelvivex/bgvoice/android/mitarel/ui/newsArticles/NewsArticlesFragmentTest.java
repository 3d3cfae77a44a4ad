package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.pelvivex.data.news_articles.HeadlinesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The rows of the news list: category rows, their headlines when open, and the ad rows between. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticlesFragmentTest {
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
        NewsArticlesFragment.NewsArticlesAdapter adapter = new NewsArticlesFragment().new NewsArticlesAdapter(groups);

        assertEquals(4, adapter.getItemCount());
        int[] closed = {GROUP, NewsArticlesFragment.AD_VIEW_TYPE, GROUP, NewsArticlesFragment.AD_VIEW_TYPE};
        for (int i = 0; i < closed.length; i++) {
            assertEquals(closed[i], adapter.getItemViewType(i));
        }

        adapter.expandGroup(sport);
        adapter.expandGroup(community);
        int[] open = {GROUP, CHILD, CHILD, NewsArticlesFragment.AD_VIEW_TYPE, GROUP, CHILD, NewsArticlesFragment.AD_VIEW_TYPE};
        assertEquals(open.length, adapter.getItemCount());
        for (int i = 0; i < open.length; i++) {
            assertEquals(open[i], adapter.getItemViewType(i));
        }
        assertNull(adapter.groupRowAt(2));
        assertSame(sport, adapter.groupRowAt(4));
        // The flat position of a group's row counts the open headlines above it.
        assertEquals(4, adapter.flatPositionOf(2));
        assertEquals(6, adapter.flatPositionOf(3));
    }
}
