/*
 * Holds a Street View camera placement (latitude, longitude, bearing, tilt, zoom and a duration)
 * that Jackson reads from and writes to JSON and that Android can pass between components as a
 * Parcel. Jackson builds it through the no-argument constructor and the annotated setters, so keys
 * absent from the JSON keep the field defaults. The Parcel constructor and writeToParcel must
 * handle the six fields in the same order.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "streetViewLat",
        "streetViewLong",
        "bearing",
        "tilt",
        "zoom",
        "duration"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class StreetView implements Parcelable {

    @JsonProperty("streetViewLat")
    private double _streetViewLat;
    @JsonProperty("streetViewLong")
    private double _streetViewLong;
    @JsonProperty("bearing")
    private float _bearing;
    // Defaults of 0 tilt, 10 zoom and 1000 duration stay in place when the JSON omits those keys,
    // since the no-argument constructor leaves them untouched.
    @JsonProperty("tilt")
    private int _tilt=0;
    @JsonProperty("zoom")
    private int _zoom=10;
    @JsonProperty("duration")
    private int _duration=1000;

    public StreetView(){

    }

    // Reads the fields in exactly the order writeToParcel writes them: two doubles, a float, then
    // three ints. Reordering either side would shift every later value.
    public StreetView(Parcel in) {
        _streetViewLat = in.readDouble();
        _streetViewLong = in.readDouble();
        _bearing = in.readFloat();
        _tilt = in.readInt();
        _zoom = in.readInt();
        _duration = in.readInt();
    }

    // Lets Android rebuild instances and typed arrays from a Parcel; createFromParcel delegates to
    // the Parcel constructor.
    public static final Creator<StreetView> CREATOR = new Creator<StreetView>() {
        @Override
        public StreetView createFromParcel(Parcel in) {
            return new StreetView(in);
        }

        @Override
        public StreetView[] newArray(int size) {
            return new StreetView[size];
        }
    };

    @JsonProperty("streetViewLat")
    public double getLat() {
        return _streetViewLat;
    }

    // Bound to the JSON key lat, while the field and the getter use streetViewLat.
    @JsonProperty("lat")
    public void setLat(double lat) {
        this._streetViewLat = lat;
    }

    @JsonProperty("streetViewLong")
    public double getLong() {
        return _streetViewLong;
    }

    @JsonProperty("streetViewLong")
    public void setLong(double _long) {
        this._streetViewLong = _long;
    }

    @JsonProperty("bearing")
    public float getBearing() {
        return _bearing;
    }

    @JsonProperty("bearing")
    public void setBearing(float bearing) {
        this._bearing = bearing;
    }

    @JsonProperty("tilt")
    public int getTilt() {
        return _tilt;
    }

    @JsonProperty("tilt")
    public void setTilt(int tilt) {
        this._tilt = tilt;
    }

    @JsonProperty("zoom")
    public int getZoom() {
        return _zoom;
    }

    @JsonProperty("zoom")
    public void setZoom(int zoom) {
        this._zoom = zoom;
    }

    @JsonProperty("duration")
    public int getDuration() {
        return _duration;
    }

    @JsonProperty("duration")
    public void setDuration(int duration) {
        this._duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(_streetViewLat);
        dest.writeDouble(_streetViewLong);
        dest.writeFloat(_bearing);
        dest.writeInt(_tilt);
        dest.writeInt(_zoom);
        dest.writeInt(_duration);
    }
}
