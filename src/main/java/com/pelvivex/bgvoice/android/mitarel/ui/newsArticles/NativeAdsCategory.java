/*
 * Represents a category row that carries only a title and an article id, with no child headlines:
 * the group is always built with Kotlin's EmptyList. Parcelling writes just those two strings, and
 * CREATOR rebuilds the object through the constructor, so the child list is empty again after a
 * round trip.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.EmptyList;

public final class NativeAdsCategory extends NewsArticleItem implements Parcelable {

    /**
     * Copy of the id that getArticleId returns in place of the inherited articleId.
     */
    public String articleId2;

    public NativeAdsCategory(String title, String newsArticleId) {
        super(title, newsArticleId, EmptyList.INSTANCE);
        this.articleId2 = newsArticleId;
    }

    @Override
    public String getArticleId() {
        return articleId2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the title and the id, in the order CREATOR reads them back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTitle());
        dest.writeString(articleId2);
    }

    public static final Creator<NativeAdsCategory> CREATOR = new Creator<NativeAdsCategory>() {
        @Override
        public NativeAdsCategory createFromParcel(Parcel in) {
            String title = in.readString();
            String newsArticleId = in.readString();
            return new NativeAdsCategory(title, newsArticleId);
        }

        @Override
        public NativeAdsCategory[] newArray(int size) {
            return new NativeAdsCategory[size];
        }
    };
}
