package com.pelvivex.angdimnetwork.ui.dialog.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Each subtype is sent back as a navigation result under "PelvivexDialogMessage", so receivers can
 * tell buttons apart by subclass or by the type tag.
 */
sealed class AlertResult : Parcelable {
    abstract val buttonCaption: String?
    abstract val type: String?

    data class NegativeButtonResult (
        override val buttonCaption: String?="Cancel",
        override val type: String? = "negativeButton"
    ): AlertResult() {
        // Only the caption is written; the type is restored from its default
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(buttonCaption)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<NegativeButtonResult> {
            /**
             * Reads the single string written above. A null caption stays null here, because
             * passing null explicitly skips the "Cancel" default.
             */
            override fun createFromParcel(parcel: Parcel): NegativeButtonResult =
                NegativeButtonResult(parcel.readString())

            override fun newArray(size: Int): Array<NegativeButtonResult?> = arrayOfNulls(size)
        }
    }

    data class PositiveButtonResult (
        override val buttonCaption: String?,
        override val type: String? = "positiveButton"
    ): AlertResult() {
        /**
         * Reads back the only field written, so type falls back to "positiveButton".
         */
        constructor(parcel: Parcel) : this(parcel.readString())

        // Only the caption is written; the type is restored from its default
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(buttonCaption)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PositiveButtonResult> {
            override fun createFromParcel(parcel: Parcel): PositiveButtonResult =
                PositiveButtonResult(parcel)

            override fun newArray(size: Int): Array<PositiveButtonResult?> = arrayOfNulls(size)
        }
    }

    data class CancelButtonResult (
        override val buttonCaption: String?="CancelEvent",
        override val type: String? = "cancelButton"
    ): AlertResult() {
        // Only the caption is written; the type is restored from its default
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(buttonCaption)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CancelButtonResult> {
            /**
             * A null caption is restored as null, not as "CancelEvent", since the argument is
             * passed explicitly.
             */
            override fun createFromParcel(parcel: Parcel): CancelButtonResult =
                CancelButtonResult(parcel.readString())

            override fun newArray(size: Int): Array<CancelButtonResult?> = arrayOfNulls(size)
        }
    }
}
