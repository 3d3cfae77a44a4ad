/*
 * A Parcelable wrapper around one list index, written and read as a single int so it can travel in
 * a Bundle.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.businesses

import android.os.Parcel
import android.os.Parcelable

data class FirstVisibleItemIndex(val index: Int) : Parcelable {

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<FirstVisibleItemIndex> {
        override fun createFromParcel(parcel: Parcel): FirstVisibleItemIndex {
            return FirstVisibleItemIndex(parcel)
        }

        override fun newArray(size: Int): Array<FirstVisibleItemIndex?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the one int that writeToParcel writes, in the same order.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
