/*
 * Tests NewsArticlesFragmentViewModel with getNewsArticles answered by a PublishProcessor, so each
 * test decides when the answer or the failure is emitted. After each step the main looper is
 * idled, so work posted there runs before loading and newsArticles are read.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.SavedStateHandle;

import com.pelvivex.data.news_articles.NewsArticleRespond;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.data.AppEngine;
import app.holders.MitaRelHolder;
import app.mitarel.network.settings.ServerSettings;
import app.pelvivex.source.ApiService;
import app.ui.Utils;
import host.OneCallApi;
import io.reactivex.processors.PublishProcessor;

/** Fetching the news: loading while the request runs, then the groups, or an empty list on failure. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticlesFragmentViewModelTest {
    /**
     * A PublishProcessor does not replay items. The view model subscribes when it fetches, so
     * anything pushed before fetchAllNewsArticles would be lost.
     */
    private final PublishProcessor<NewsArticleRespond> server = PublishProcessor.create();

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        // AppEngine is created only if no earlier test set one.
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        // The failure is logged with the device id, which is read from ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** A view model whose repository answers getNewsArticles() through the server processor. */
    private NewsArticlesFragmentViewModel viewModel() {
        ApiService api = OneCallApi.answering("getNewsArticles", request -> server);
        return new NewsArticlesFragmentViewModel(new MitaRelHolder(api), OneCallApi.NOW, new SavedStateHandle());
    }

    @Test
    public void anAnswerShowsLoadingThenTheGroups() {
        // An answer with one rssData category holding one headline.
        String json = "{\"code\":0,\"message\":\"OK\",\"data\":{\"rssData\":[{\"friendlyName\":\"Community\","
                + "\"id\":\"community\",\"headlinesData\":[{\"title\":\"T\",\"link\":\"http://h/a\",\"guid\":\"g\"}]}]}}";
        NewsArticleRespond respond = (NewsArticleRespond) Utils.parseJson(json, NewsArticleRespond.class);
        NewsArticlesFragmentViewModel viewModel = viewModel();

        viewModel.fetchAllNewsArticles();
        shadowOf(Looper.getMainLooper()).idle();
        // Before any answer, loading is true and newsArticles already holds an empty list rather
        // than null.
        assertTrue(viewModel.loading.getValue());
        assertTrue(viewModel.newsArticles.getValue().isEmpty());

        server.onNext(respond);
        // onComplete ends the stream after its single answer.
        server.onComplete();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.loading.getValue());
        // The one category of the answer yields two entries in newsArticles.
        assertEquals(2, viewModel.newsArticles.getValue().size());
    }

    @Test
    public void aFailureEndsLoadingAndLeavesTheListEmpty() {
        NewsArticlesFragmentViewModel viewModel = viewModel();

        viewModel.fetchAllNewsArticles();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.loading.getValue());

        server.onError(new IOException("offline"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.loading.getValue());
        // After the error, newsArticles stays an empty list, not null.
        assertTrue(viewModel.newsArticles.getValue().isEmpty());
    }
}
