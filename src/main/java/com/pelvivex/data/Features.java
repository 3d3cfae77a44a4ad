/*
 * Wraps one Cities value so Jackson can map the "cities" key and Android can carry it in a Parcel.
 * The parcel constructor and writeToParcel form a pair, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The "features" part of the config: the city settings. Parcelled inside Config.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"cities"})
public class Features implements Parcelable {

    @JsonProperty("cities")
    private Cities cities;

    public Features() {
    }

    public Features(Parcel in) {
        // Uses the Cities class loader so the nested creator can be found; a null written by
        // writeToParcel comes back as null.
        cities = in.readParcelable(Cities.class.getClassLoader());
    }

    @JsonProperty("cities")
    public Cities getCities() {
        return cities;
    }

    // Also called when a city update answers with new Cities, to keep the cached config current.
    @JsonProperty("cities")
    public void setCities(Cities cities) {
        this.cities = cities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the data, which the constructor's
        // readParcelable needs to pick the creator.
        dest.writeParcelable(cities, flags);
    }

    public static final Creator<Features> CREATOR = new Creator<Features>() {
        @Override
        public Features createFromParcel(Parcel in) {
            return new Features(in);
        }

        @Override
        public Features[] newArray(int size) {
            return new Features[size];
        }
    };
}
