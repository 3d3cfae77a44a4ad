/*
 * Pairs a sort option's id with its display name. Jackson fills it from JSON, and it moves between
 * Android components as a Parcelable, with CREATOR rebuilding instances from a Parcel. Unknown
 * JSON keys are ignored, and null fields are left out when writing JSON.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({
        "id",
        "name"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SortType implements Parcelable {

    @JsonProperty("id")
    private String _id;
    @JsonProperty("name")
    private String _name;

    /**
     * No args constructor for use in serialization
     *
     */
    public SortType() {
    }


    // Reads id then name, the order writeToParcel writes them. A null string written there reads
    // back as null here.
    public SortType(Parcel in) {
        _id = in.readString();
        _name = in.readString();
    }

    public static final Creator<SortType> CREATOR = new Creator<SortType>() {
        @Override
        public SortType createFromParcel(Parcel in) {
            return new SortType(in);
        }

        @Override
        public SortType[] newArray(int size) {
            return new SortType[size];
        }
    };

    @JsonProperty("id")
    public String getId() {
        return _id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this._id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return _name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this._name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(_name);
    }

}
