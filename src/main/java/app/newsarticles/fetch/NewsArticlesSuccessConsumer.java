/*
 * Success callback of the news-articles fetch. It turns each RSS item of the response into a
 * NewsArticleCategory with ExpandableCategoryData for the expandable list, and drops categories
 * titled "Invalid". It puts a NativeAdsCategory right after each kept category, then posts the
 * list and switches loading off.
 */
package app.newsarticles.fetch;

import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NativeAdsCategory;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticleCategory;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.NewsArticleItem;
import com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.viewModel.NewsArticlesFragmentViewModel;
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.ExpandableCategoryData;
import com.pelvivex.data.news_articles.HeadlinesData;
import com.pelvivex.data.news_articles.NewsArticleRespond;
import com.pelvivex.data.news_articles.NewsArticleTitle;
import com.pelvivex.data.news_articles.RssItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NewsArticlesSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final NewsArticlesFragmentViewModel viewModel;

    @Override
    public void accept(Object result) {
        NewsArticleRespond respond = (NewsArticleRespond) result;
        NewsArticlesFragmentViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(respond, "result");
        Objects.requireNonNull(viewModel);
        Iterable rssData = respond.getData().getRssData();
        // Sized to the item count when rssData is a Collection, and to 10 otherwise.
        ArrayList<NewsArticleCategory> categories = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(rssData, 10));
        int index = 0;
        for (Object element : rssData) {
            int nextIndex = index + 1;
            // The index is negative only after int overflow; throwIndexOverflow throws, so the
            // throw null after it is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RssItem item = (RssItem) element;
            String friendlyName = item.getFriendlyName();
            // A missing friendly name becomes "Invalid", which the second loop uses to drop the
            // category. An item actually named "Invalid" is dropped in the same way.
            String title = friendlyName != null ? friendlyName : "Invalid";
            String id = item.getId();
            String categoryId = id != null ? id : "";
            List<HeadlinesData> headlinesData = item.getHeadlinesData();
            // The expandable data gets "" for a missing name rather than "Invalid".
            String expandableTitle = item.getFriendlyName();
            if (expandableTitle == null) {
                expandableTitle = "";
            }
            String expandableId = "";
            String itemId = item.getId();
            if (itemId != null) {
                expandableId = itemId;
            }
            // The count comes from the item's own size field, not from the size of headlinesData.
            int headlinesSize = item.getHeadlinesSize();
            // Only the first category starts expanded
            ExpandableCategoryData data = new ExpandableCategoryData(expandableTitle, expandableId, headlinesSize, index == 0);
            NewsArticleTitle newsArticleTitle = item.getNewsArticleTitle();
            categories.add(new NewsArticleCategory(title, categoryId, headlinesData, data, newsArticleTitle));
            index = nextIndex;
        }

        // Valid categories, each followed by its native ads entry
        ArrayList<NewsArticleItem> items = new ArrayList<>();
        // Example: items A, unnamed, B give A, ads(A), B, ads(B). The expanded flag follows the
        // RSS position, so if the first item is dropped, no shown category starts expanded.
        for (NewsArticleCategory category : categories) {
            if (!category.getTitle().equals("Invalid")) {
                items.add(category);
                String title = category.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "i.title");
                String adsCategoryId = category.getArticleId();
                // The ads entry repeats the category's title and article id.
                items.add(new NativeAdsCategory(title, adsCategoryId));
            }
        }

        // The list is posted before loading turns off, and both go through postValue.
        viewModel.mutableNewsArticles.postValue(items);
        viewModel.mutableLoading.postValue(Boolean.FALSE);
    }

    public NewsArticlesSuccessConsumer(NewsArticlesFragmentViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
