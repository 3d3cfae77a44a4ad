/*
 * Represents an expandable group of headlines for one article id, with an optional
 * NewsArticleTitle. Of that title, only its open flag is parcelled: CREATOR builds a fresh
 * NewsArticleTitle holding just that flag, or leaves the title null when null was written. The
 * categoryData constructor argument is not kept, and CREATOR passes null for it.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.ExpandableCategoryData;
import com.pelvivex.data.news_articles.HeadlinesData;
import com.pelvivex.data.news_articles.NewsArticleTitle;

import java.util.List;

public final class NewsArticleCategory extends NewsArticleItem implements Parcelable {
    public String articleId3;

    public final NewsArticleTitle articleTitle;

    public NewsArticleCategory(String title,
                               String newsArticleId,
                               List<HeadlinesData> billboardListTemp,
                               ExpandableCategoryData categoryData,
                               NewsArticleTitle articleTitle) {
        super(title, newsArticleId, billboardListTemp);
        this.articleId3 = newsArticleId;
        this.articleTitle = articleTitle;
    }

    @Override
    public String getArticleId() {
        return articleId3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the title, the id, the headlines and the open flag of the title, in the order
     * CREATOR reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTitle());
        dest.writeString(articleId3);
        dest.writeTypedList(getItems());
        // writeValue is used because the value may be null; a null title is written as null and
        // reads back as a null title.
        dest.writeValue(articleTitle != null ? articleTitle.getOpen() : null);
    }

    public static final Creator<NewsArticleCategory> CREATOR = new Creator<NewsArticleCategory>() {
        @Override
        public NewsArticleCategory createFromParcel(Parcel in) {
            String title = in.readString();
            String newsArticleId = in.readString();
            // Headlines must be read with HeadlinesData's CREATOR to match writeTypedList; a null
            // list written there comes back as null.
            List<HeadlinesData> headlines = in.createTypedArrayList(HeadlinesData.CREATOR);
            Boolean open = (Boolean) in.readValue(Boolean.class.getClassLoader());
            NewsArticleTitle articleTitle = null;
            if (open != null) {
                articleTitle = new NewsArticleTitle();
                articleTitle.setOpen(open);
            }
            return new NewsArticleCategory(title, newsArticleId, headlines, null, articleTitle);
        }

        @Override
        public NewsArticleCategory[] newArray(int size) {
            return new NewsArticleCategory[size];
        }
    };
}
