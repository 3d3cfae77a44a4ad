/*
 * Holds a latitude and longitude that Jackson fills from "lat" and "lon", and writes them to a
 * Parcel as two doubles, lat first.
 */
package com.pelvivex.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * A city's coordinates. Subclasses rebuild one from a parcel by reading lat, then lon.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("lat", "lon")
open class CityLocation : Parcelable {

    /**
     * Stays 0.0 when the JSON has no "lat" key, and the same holds for lon.
     */
    @JsonProperty("lat")
    var lat: Double = 0.0

    @JsonProperty("lon")
    var lon: Double = 0.0

    /**
     * Any reader must take the doubles back in this order, or lat and lon swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
    }

    override fun describeContents(): Int = 0
}
