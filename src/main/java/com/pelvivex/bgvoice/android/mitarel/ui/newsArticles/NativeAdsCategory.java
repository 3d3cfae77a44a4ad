package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles;

import android.os.Parcelable;

import kotlin.collections.EmptyList;

/**
 * Article group with no headlines. It keeps its own copy of the article id and returns that from
 * getArticleId.
 */
public final class NativeAdsCategory extends NewsArticleItem implements Parcelable {

    public String articleId2;

    public NativeAdsCategory(String title, String newsArticleId) {
        super(title, newsArticleId, EmptyList.INSTANCE);
        this.articleId2 = newsArticleId;
    }

    @Override
    public String getArticleId() {
        return articleId2;
    }
}
