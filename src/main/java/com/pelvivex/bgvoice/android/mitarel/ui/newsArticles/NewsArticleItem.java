/*
 * Base class for the news groups: an ExpandableGroup of HeadlinesData that also carries an article
 * id. Subclasses keep their own copy of the id and override getArticleId to return it.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles;

import com.pelvivex.data.news_articles.HeadlinesData;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class NewsArticleItem extends ExpandableGroup<HeadlinesData> {
    public String articleId;

    public NewsArticleItem(String title, String newsArticleId, List<HeadlinesData> billboardListTemp) {
        super(title, billboardListTemp);
        this.articleId = newsArticleId;
    }

    public String getArticleId() {
        return articleId;
    }
}
