/*
 * Carries one day entry from JSON, with an id, a localized label, a name and an integer value, and
 * passes it between components as a Parcelable. The parcel constructor reads the four fields in
 * the same order that writeToParcel writes them: id, localized, name, value.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Day JSON model class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"_id", "localized", "name", "value"})
public class Day implements Parcelable {

    // Recreates a Day from parcel data via Day(Parcel); newArray returns an array of nulls.
    public static final Parcelable.Creator<Day> CREATOR = new Parcelable.Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel in) {
            return new Day(in);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
        }
    };

    @JsonProperty("_id")
    private String id;

    @JsonProperty("localized")
    private String _localized;

    @JsonProperty("name")
    private String _name;

    // Primitive, so a missing value key gives 0, which cannot be told apart from an explicit 0.
    @JsonProperty("value")
    private int _value;

    public Day() {
    }

    // Reads three strings, then one int. Changing this sequence without changing writeToParcel
    // makes every later read land on the wrong data.
    public Day(Parcel in) {
        this.id = in.readString();
        this._localized = in.readString();
        this._name = in.readString();
        this._value = in.readInt();
    }

    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("localized")
    public String getLocalized() {
        return _localized;
    }

    @JsonProperty("localized")
    public void setLocalized(String localized) {
        _localized = localized;
    }

    @JsonProperty("name")
    public String getName() {
        return _name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        _name = name;
    }

    @JsonProperty("value")
    public int getValue() {
        return _value;
    }

    @JsonProperty("value")
    public void setValue(int value) {
        _value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Strings may be null; the parcel records that, and readString returns null for them on the
    // way back.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this._localized);
        dest.writeString(this._name);
        dest.writeInt(this._value);
    }

}
