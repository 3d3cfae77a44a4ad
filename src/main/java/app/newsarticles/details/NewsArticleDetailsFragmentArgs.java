/*
 * Carries the two required navigation arguments of the news-article details screen: a
 * HeadlinesData headline and a category id string, both non-null. fromBundle validates a Bundle
 * key by key and throws at the first problem, and toBundle writes the same two keys back. equals,
 * hashCode and toString treat the object as a plain value of those two fields.
 */
package app.newsarticles.details;

import android.os.Bundle;
import android.os.Parcelable;

import com.pelvivex.data.news_articles.HeadlinesData;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import androidx.navigation.NavArgs;

public final class NewsArticleDetailsFragmentArgs implements NavArgs {
    public final HeadlinesData newsArticle;
    public final String newsArticleCategoryId;

    public static final NewsArticleDetailsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The headline is stored as a Parcelable, so the bundle needs this class's loader to
        // rebuild it when unparceling.
        bundle.setClassLoader(NewsArticleDetailsFragmentArgs.class.getClassLoader());
        // The checks run in a fixed order, so the first failure is the one reported; a bundle
        // lacking both keys reports newsArticle.
        if (!bundle.containsKey("newsArticle")) {
            throw new IllegalArgumentException("Required argument \"newsArticle\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(HeadlinesData.class) && !Serializable.class.isAssignableFrom(HeadlinesData.class)) {
            throw new UnsupportedOperationException(new StringBuilder().append(HeadlinesData.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
        } else {
            // Bundle.get returns Object; a value of another type under this key makes the cast
            // throw ClassCastException.
            HeadlinesData newsArticle = (HeadlinesData) bundle.get("newsArticle");
            if (newsArticle == null) {
                throw new IllegalArgumentException("Argument \"newsArticle\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("newsArticleCategoryId")) {
                throw new IllegalArgumentException("Required argument \"newsArticleCategoryId\" is missing and does not have an android:defaultValue");
            } else {
                // Bundle.getString also returns null when the key holds a non-String value, and
                // that case then fails as a null value.
                String newsArticleCategoryId = bundle.getString("newsArticleCategoryId");
                if (newsArticleCategoryId == null) {
                    throw new IllegalArgumentException("Argument \"newsArticleCategoryId\" is marked as non-null but was passed a null value.");
                } else {
                    return new NewsArticleDetailsFragmentArgs(newsArticle, newsArticleCategoryId);
                }
            }
        }
    }

    public NewsArticleDetailsFragmentArgs(HeadlinesData newsArticle2, String newsArticleCategoryId2) {
        // Direct construction enforces the same non-null rule as fromBundle.
        Intrinsics.checkNotNullParameter(newsArticle2, "newsArticle");
        Intrinsics.checkNotNullParameter(newsArticleCategoryId2, "newsArticleCategoryId");
        this.newsArticle = newsArticle2;
        this.newsArticleCategoryId = newsArticleCategoryId2;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal to itself. Otherwise both fields must match under null-aware
        // equality, and any other type gives false.
        if (this != other) {
            if (other instanceof NewsArticleDetailsFragmentArgs) {
                NewsArticleDetailsFragmentArgs that = (NewsArticleDetailsFragmentArgs) other;
                if (!Intrinsics.areEqual(this.newsArticle, that.newsArticle) || !Intrinsics.areEqual(this.newsArticleCategoryId, that.newsArticleCategoryId)) {
                    return false;
                }

                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        HeadlinesData newsArticle = this.newsArticle;
        // Combined as 31 * articleHash + idHash; for hashes 2 and 5 the result is 67.
        int result = (newsArticle != null ? newsArticle.hashCode() : 0) * 31;
        String newsArticleCategoryId = this.newsArticleCategoryId;
        return result + (newsArticleCategoryId != null ? newsArticleCategoryId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces, for example, "NewsArticleDetailsFragmentArgs(newsArticle=...,
        // newsArticleCategoryId=7)", with the headline shown through its own toString.
        sb.append("NewsArticleDetailsFragmentArgs(newsArticle=").append(this.newsArticle).append(", newsArticleCategoryId=");
        sb.append(this.newsArticleCategoryId);
        String text = sb.append(")").toString();
        return text;
    }

    /** The arguments as the bundle fromBundle reads: the headline as a Parcelable, the id as a string. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // putParcelable takes a Parcelable, so this compiles only because HeadlinesData is one.
        // fromBundle reads the value back with Bundle.get.
        bundle.putParcelable("newsArticle", this.newsArticle);
        bundle.putString("newsArticleCategoryId", this.newsArticleCategoryId);
        return bundle;
    }
}
