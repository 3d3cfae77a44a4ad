/*
 * Feeds a fixed server answer through Utils.parseJson and NewsArticlesSuccessConsumer into a real
 * NewsArticlesFragmentViewModel, then reads the list the view model publishes. The accept helper
 * sets loading to true first, so each test can check that the consumer clears it, and idles the
 * main looper before reading newsArticles. The answer holds four categories: one with an id but no
 * friendly name, one with a friendly name but no id, one with an unknown extra field and no open
 * flag, and one full group with two headlines, covering the cases the consumer must drop or
 * tolerate.
 */
package app.newsarticles.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NativeAdsCategory;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticleCategory;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticleItem;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel.NewsArticlesFragmentViewModel;
import com.pelvivex.data.news_articles.NewsArticleRespond;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.data.AppEngine;
import app.holders.MitaRelHolder;
import app.mitarel.network.settings.ServerSettings;
import app.pelvivex.source.PelvivexSchedulersImpl;
import app.ui.Utils;

/** The news answer of the server turned into the list: category groups, each with its ad row. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticlesSuccessConsumerTest {
    /**
     * Only a friendly name decides whether a category is kept; the missing id comes out as an
     * empty string, and the unknown field does not stop parsing.
     */
    private static final String ANSWER = "{\"code\":0,\"message\":\"OK\",\"data\":{\"rssData\":["
            + "{\"friendlyName\":\"Community\",\"id\":\"community\",\"headlinesSize\":2,"
            + "\"newsArticleTitle\":{\"open\":true},\"headlinesData\":["
            + "{\"title\":\"Festival returns\",\"link\":\"http://h/news/community/c-1\",\"guid\":\"c-1\"},"
            + "{\"title\":\"School opens\",\"link\":\"http://h/news/community/c-2\",\"guid\":\"c-2\"}]},"
            + "{\"id\":\"nameless\",\"headlinesSize\":0,\"headlinesData\":[]},"
            + "{\"friendlyName\":\"Bulgaria\",\"headlinesSize\":1,\"newsArticleTitle\":{\"open\":false},"
            + "\"headlinesData\":[{\"title\":\"New flights\",\"link\":\"http://h/news/b/b-1\",\"guid\":\"b-1\"}]},"
            + "{\"friendlyName\":\"Sport\",\"id\":\"sport\",\"headlinesSize\":0,\"headlinesData\":[],\"unknown\":1}]}}";

    private NewsArticlesFragmentViewModel viewModel;

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        // A new view model per test with an empty SavedStateHandle, so no list or loading state
        // carries over between tests.
        viewModel = new NewsArticlesFragmentViewModel(new MitaRelHolder(null), new PelvivexSchedulersImpl(),
                new SavedStateHandle());
    }

    private List<NewsArticleItem> accept(String json) {
        NewsArticleRespond respond = (NewsArticleRespond) Utils.parseJson(json, NewsArticleRespond.class);
        // Setting loading first makes the later assertFalse meaningful: it can only read false if
        // the consumer cleared it.
        viewModel.mutableLoading.setValue(true);
        new NewsArticlesSuccessConsumer<>(viewModel).accept(respond);
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.newsArticles.getValue();
    }

    @Test
    public void namedCategoriesBecomeGroupsEachFollowedByItsAdRow() {
        List<NewsArticleItem> items = accept(ANSWER);

        // The category without a friendly name is dropped: three categories, three ad rows.
        assertEquals(6, items.size());
        // Expected pattern for the three kept categories: even positions hold a
        // NewsArticleCategory and odd ones the NativeAdsCategory that follows it, repeating its
        // title and id.
        String[] titles = {"Community", "Community", "Bulgaria", "Bulgaria", "Sport", "Sport"};
        String[] ids = {"community", "community", "", "", "sport", "sport"};
        for (int i = 0; i < items.size(); i++) {
            assertEquals(i % 2 == 0 ? NewsArticleCategory.class : NativeAdsCategory.class, items.get(i).getClass());
            assertEquals(titles[i], items.get(i).getTitle());
            assertEquals(ids[i], items.get(i).getArticleId());
        }
        // The ad row reports zero items even though the group before it has two headlines.
        assertEquals(0, items.get(1).getItemCount());
        assertFalse(viewModel.loading.getValue());
    }

    @Test
    public void groupsKeepTheirHeadlinesInOrderAndTheServersOpenFlag() {
        List<NewsArticleItem> items = accept(ANSWER);

        NewsArticleCategory community = (NewsArticleCategory) items.get(0);
        assertEquals(2, community.getItemCount());
        assertEquals("Festival returns", community.getItems().get(0).getTitle());
        assertEquals("c-2", community.getItems().get(1).getGuid());
        assertEquals("http://h/news/community/c-2", community.getItems().get(1).getLink());
        // The open flag is taken per category: true for the first group, false for the second, and
        // the last group has no newsArticleTitle at all, so articleTitle stays null instead of a
        // default object.
        assertTrue(community.articleTitle.getOpen());
        assertFalse(((NewsArticleCategory) items.get(2)).articleTitle.getOpen());
        assertNull(((NewsArticleCategory) items.get(4)).articleTitle);
    }

    @Test
    public void anAnswerWithoutCategoriesGivesAnEmptyList() {
        // Data without rssData yields an empty list, not null, and still clears loading.
        assertTrue(accept("{\"code\":0,\"message\":\"OK\",\"data\":{}}").isEmpty());
        assertFalse(viewModel.loading.getValue());
    }
}
