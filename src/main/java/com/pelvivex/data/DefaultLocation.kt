/*
 * A CityLocation whose coordinates come from two string resources read through the EngineContext
 * application context. If that lookup throws CodedException, fixed numbers are used instead. It
 * also restores from a Parcel by reading lat and then lon as doubles. Writing is left to
 * CityLocation.writeToParcel, which must write the same two doubles in that order.
 */
package com.pelvivex.data

import android.os.Parcel
import android.os.Parcelable
import app.data.EngineContext
import app.log.CodedException
import com.pelvivex.bgvoice.android.mitarel.R
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("lat", "lon")
class DefaultLocation : CityLocation {

    constructor() : super() {
        try {
            lat = EngineContext.instance.context.getString(R.string.chicago_defaul_lat).toDouble()
            lon = EngineContext.instance.context.getString(R.string.chicago_defaul_lon).toDouble()
        }
        catch (e: CodedException) {
            // Fallback pair, used when the resource lookup throws CodedException.
            lat = 41.881832
            lon = -87.623177
        }
    }

    constructor(parcel: Parcel) : super() {
        lat = parcel.readDouble()
        lon = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultLocation> = object : Parcelable.Creator<DefaultLocation> {
            override fun createFromParcel(parcel: Parcel): DefaultLocation {
                return DefaultLocation(parcel)
            }

            override fun newArray(size: Int): Array<DefaultLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
