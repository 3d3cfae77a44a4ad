/*
 * Category subtype that Jackson builds when "value" is 2, holding the number and an optional name.
 * The parcel constructor reads an int and then a nullable string, matching the write order in
 * writeToParcel. Changing one order without the other would scramble both fields when read back.
 */
package com.pelvivex.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoryNewsArticlesType @JsonCreator constructor(
    @JsonProperty("value") override val value: Int = -1,
    @JsonProperty("name") override val name: String? = null
) : CategoryType(), Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the static field that Android's Parcelable lookup needs.
    companion object CREATOR : Parcelable.Creator<CategoryNewsArticlesType> {
        override fun createFromParcel(parcel: Parcel): CategoryNewsArticlesType {
            return CategoryNewsArticlesType(parcel)
        }

        override fun newArray(size: Int): Array<CategoryNewsArticlesType?> {
            return arrayOfNulls(size)
        }
    }
}
