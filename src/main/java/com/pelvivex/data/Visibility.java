/*
 * Wraps one integer value so it can be read from JSON by Jackson and passed between Android
 * components as a Parcel, with unknown JSON keys ignored.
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
        "value"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class Visibility implements Parcelable{


    // Left at 0 when the JSON has no value key.
    @JsonProperty("value")
    private int value;


    public Visibility(){

    }

    // Reads the single int that writeToParcel writes; both sides must stay in step if fields are
    // added.
    public Visibility(Parcel in) {
        value = in.readInt();
    }

    // Used by Android to recreate instances and arrays from a Parcel.
    public static final Creator<Visibility> CREATOR = new Creator<Visibility>() {
        @Override
        public Visibility createFromParcel(Parcel in) {
            return new Visibility(in);
        }

        @Override
        public Visibility[] newArray(int size) {
            return new Visibility[size];
        }
    };

    @JsonProperty("value")
    public int getValue() {
        return value;
    }

    @JsonProperty("value")
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }
}
