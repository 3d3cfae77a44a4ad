/*
 * Holds one city record that Jackson binds to JSON and that Android passes between components as a
 * Parcelable. Jackson builds it through the no-argument constructor and the annotated setters,
 * skips unknown keys, and on output leaves out null fields and writes keys in the listed order.
 * writeToParcel and the Parcel constructor move the same seven strings in the same order, so a
 * field added to one must go at the same position in the other. "id" and "_id" are separate
 * fields, and nothing here copies one into the other.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "id",
        "_id",
        "city",
        "region",
        "country",
        "timeZoneId",
        "timeZoneName"
})
public class MetropolitanCity implements Parcelable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("_id")
    private String _id;
    @JsonProperty("city")
    private String city;
    @JsonProperty("region")
    private String region;
    @JsonProperty("country")
    private String country;
    @JsonProperty("timeZoneId")
    private String _timeZoneId;
    @JsonProperty("timeZoneName")
    private String _timeZoneName;

    // Jackson needs this: it creates the object empty and then calls the setters.
    public MetropolitanCity() {
    }

    // Reads the strings in exactly the order writeToParcel wrote them: id, _id, city, region,
    // country, time zone id, time zone name. A null written by writeString comes back as null.
    public MetropolitanCity(Parcel in) {
        this.id = in.readString();
        this._id = in.readString();
        this.city = in.readString();
        this.region = in.readString();
        this.country = in.readString();
        this._timeZoneId = in.readString();
        this._timeZoneName = in.readString();
    }

    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    @JsonProperty("country")
    public String getCountry() {
        return country;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("region")
    public String getRegion() {
        return region;
    }

    @JsonProperty("timeZoneId")
    public String getTimeZoneId() {
        return _timeZoneId;
    }

    @JsonProperty("timeZoneName")
    public String getTimeZoneName() {
        return _timeZoneName;
    }

    @JsonProperty("_id")
    public String get_Id() {
        return _id;
    }

    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("country")
    public void setCountry(String country) {
        this.country = country;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("region")
    public void setRegion(String region) {
        this.region = region;
    }

    @JsonProperty("timeZoneId")
    public void setTimeZoneId(String timeZoneId) {
        this._timeZoneId = timeZoneId;
    }

    @JsonProperty("timeZoneName")
    public void setTimeZoneName(String timeZoneName) {
        this._timeZoneName = timeZoneName;
    }

    @JsonProperty("_id")
    public void set_Id(String id) {
        this._id = id;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(_id);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(country);
        dest.writeString(_timeZoneId);
        dest.writeString(_timeZoneName);
    }

    // Android finds this static field by name to rebuild instances, and createFromParcel hands the
    // parcel to the Parcel constructor.
    public static final Creator<MetropolitanCity> CREATOR = new Creator<MetropolitanCity>() {
        @Override
        public MetropolitanCity createFromParcel(Parcel in) {
            return new MetropolitanCity(in);
        }

        @Override
        public MetropolitanCity[] newArray(int size) {
            return new MetropolitanCity[size];
        }
    };
}
