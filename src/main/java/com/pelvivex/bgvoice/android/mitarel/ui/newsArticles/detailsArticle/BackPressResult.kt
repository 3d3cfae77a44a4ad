/*
 * Defines a parcelable back-press result that carries an article guid and category. It is written
 * to and rebuilt from a Parcel field by field, so it can be handed back when the details screen is
 * left.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.newsArticles.detailsArticle

import android.os.Parcel
import android.os.Parcelable

sealed class BackPressResult : Parcelable {
    abstract val guid: String?
    abstract val newsArticleCategory: String?

    data class NewsArticleBackPressResult(override val guid: String? = null,
                                          override val newsArticleCategory: String? = null) : BackPressResult() {

        // Reads the two strings in the same order that writeToParcel writes them, so swapping
        // either side would swap guid and category.
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(guid)
            parcel.writeString(newsArticleCategory)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<NewsArticleBackPressResult> {
            override fun createFromParcel(parcel: Parcel): NewsArticleBackPressResult = NewsArticleBackPressResult(parcel)

            override fun newArray(size: Int): Array<NewsArticleBackPressResult?> = arrayOfNulls(size)
        }
    }
}
