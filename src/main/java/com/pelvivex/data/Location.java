/*
 * Holds the address strings and the two position objects that Jackson maps by key, and carries all
 * seven through a Parcel. The parcel constructor and writeToParcel work as a pair: five strings in
 * a fixed order, then MapCoordinates and StreetView as nested parcelables. A Parcel has no keys,
 * so adding, removing or reordering a field means changing both methods in step, or every later
 * value shifts.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Postal address of a business with its map and street view positions. Null fields are left out
 * when serialized, and unknown JSON keys are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "address",
        "cityName",
        "state",
        "zipCode",
        "addressType",
        "mapCoordinates",
        "streetViewCoordinates"
})
public class Location implements Parcelable {

    @JsonProperty("address")
    private String address;
    @JsonProperty("cityName")
    private String cityName;
    @JsonProperty("state")
    private String state;
    // Kept as a string, so a code with leading zeros is not altered.
    @JsonProperty("zipCode")
    private String zipCode;
    @JsonProperty("addressType")
    private String addressType;
    // Null when the JSON has no "mapCoordinates" object; the nested parcel write and read carry
    // that null through.
    @JsonProperty("mapCoordinates")
    private MapCoordinates mapCoordinates;
    // Read from the JSON key "streetViewCoordinates" into a StreetView object, which is parcelled
    // after mapCoordinates.
    @JsonProperty("streetViewCoordinates")
    private StreetView streetViewCoordinates;

    public Location() {
    }

    // Reads five strings and then the two parcelables, in the order writeToParcel writes them.
    public Location(Parcel in) {
        address = in.readString();
        cityName = in.readString();
        state = in.readString();
        zipCode = in.readString();
        addressType = in.readString();
        // Each readParcelable gets the class loader of its own type, so the creator of
        // MapCoordinates or StreetView can be found from the class name stored in the parcel.
        mapCoordinates = in.readParcelable(MapCoordinates.class.getClassLoader());
        streetViewCoordinates = in.readParcelable(StreetView.class.getClassLoader());
    }

    @JsonProperty("address")
    public String getAddress() {
        return address;
    }

    @JsonProperty("address")
    public void setAddress(String address) {
        this.address = address;
    }

    @JsonProperty("cityName")
    public String getCityName() {
        return cityName;
    }

    @JsonProperty("cityName")
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("zipCode")
    public String getZipCode() {
        return zipCode;
    }

    @JsonProperty("zipCode")
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @JsonProperty("addressType")
    public String getAddressType() {
        return addressType;
    }

    @JsonProperty("addressType")
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    @JsonProperty("mapCoordinates")
    public MapCoordinates getMapCoordinates() {
        // Returns the nested object itself, not a copy, so changing it changes this location.
        return mapCoordinates;
    }

    @JsonProperty("mapCoordinates")
    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    @JsonProperty("streetViewCoordinates")
    public StreetView getStreetViewCoordinates() {
        return streetViewCoordinates;
    }

    @JsonProperty("streetViewCoordinates")
    public void setStreetViewCoordinates(StreetView streetViewCoordinates) {
        this.streetViewCoordinates = streetViewCoordinates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings go first, in the same order the constructor reads them; a null string
        // is written and read back as null.
        dest.writeString(address);
        dest.writeString(cityName);
        dest.writeString(state);
        dest.writeString(zipCode);
        dest.writeString(addressType);
        // writeParcelable stores the class name before the fields, which lets the constructor pick
        // the right creator; a null field is written as a null marker.
        dest.writeParcelable(mapCoordinates, flags);
        dest.writeParcelable(streetViewCoordinates, flags);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
