/*
 * Holds one category row's name, id, item count and a mutable expanded flag, and carries it
 * through an Android Parcel. writeToParcel and ParcelCreator must keep the same field order: name,
 * id, item count, then expanded as a byte.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.talteRo

import android.os.Parcel
import android.os.Parcelable

class ExpandableCategoryData(
    val name: String,
    val id: String,
    val itemCount: Int,
    var expanded: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.id)
        parcel.writeInt(this.itemCount)
        // The flag is stored as a single byte, 1 for expanded and 0 for collapsed.
        parcel.writeByte((if (this.expanded) 1 else 0).toByte())
    }

    class ParcelCreator : Parcelable.Creator<ExpandableCategoryData> {
        override fun createFromParcel(parcel: Parcel): ExpandableCategoryData {
            // A null string read from the parcel becomes an empty string for both name and id.
            val categoryName: String = parcel.readString() ?: ""
            val categoryId: String = parcel.readString() ?: ""
            val itemCount: Int = parcel.readInt()
            // Any nonzero byte reads back as expanded.
            val expanded: Boolean = parcel.readByte() != 0.toByte()
            return ExpandableCategoryData(
                name = categoryName,
                id = categoryId,
                itemCount = itemCount,
                expanded = expanded
            )
        }
        override fun newArray(size: Int): Array<ExpandableCategoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExpandableCategoryData> = ParcelCreator()
    }
}
