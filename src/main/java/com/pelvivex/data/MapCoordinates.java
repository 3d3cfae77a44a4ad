package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Map position of a business, from the JSON keys "lat" and "long".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"lat", "long"})
public class MapCoordinates implements Parcelable {

    @JsonProperty("lat")
    private double lat;
    @JsonProperty("long")
    private double _long;

    public MapCoordinates() {
    }

    // Reads lat, then long, the order writeToParcel writes them.
    public MapCoordinates(Parcel in) {
        lat = in.readDouble();
        _long = in.readDouble();
    }

    @JsonProperty("lat")
    public double getLat() {
        return lat;
    }

    @JsonProperty("lat")
    public void setLat(double lat) {
        this.lat = lat;
    }

    @JsonProperty("long")
    public double getLong() {
        return _long;
    }

    @JsonProperty("long")
    public void setLong(double _long) {
        this._long = _long;
    }

    // A coordinate of exactly 0.0 counts as not set, as elsewhere in the app; the map then falls
    // back to the city default for that coordinate alone.
    @JsonIgnore
    public boolean isLatSet() {
        return lat != 0.0d;
    }

    @JsonIgnore
    public boolean isLonSet() {
        return _long != 0.0d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(_long);
    }

    public static final Creator<MapCoordinates> CREATOR = new Creator<MapCoordinates>() {
        @Override
        public MapCoordinates createFromParcel(Parcel in) {
            return new MapCoordinates(in);
        }

        @Override
        public MapCoordinates[] newArray(int size) {
            return new MapCoordinates[size];
        }
    };
}
