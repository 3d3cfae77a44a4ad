/*
 * Describes one named entry with two separate identifiers, "id" and "_id", and an optional
 * CityLocation, parsed from JSON and passed as a Parcelable. The Parcel layout is id, _id, name
 * and then the nested CityLocation, and the constructor reads them back in that order. toString
 * returns the name, or null when the name is unset.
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
"name",
"city_location",
"_id"
})
public class Available implements Parcelable {

@JsonProperty("id")
private String id;
@JsonProperty("name")
private String name;
@JsonProperty("city_location")
private CityLocation cityLocation;

@JsonProperty("_id")
private String _id;

// The CityLocation is read with its own class loader, matching writeParcelable at the end of
// writeToParcel; a null location written there comes back as null.
public Available(Parcel in){
    id = in.readString();
    _id = in.readString();
	name = in.readString();
    cityLocation = in.readParcelable(CityLocation.class.getClassLoader());
}

@Override
public int describeContents() {
	return 0;
}

@JsonProperty("city_location")
public CityLocation getCityLocation() {
return cityLocation;
}

@JsonProperty("id")
public String getId() {
return id;
}

@JsonProperty("name")
public String getName() {
return name;
}

// Maps the "_id" key, which is stored apart from "id"; both can be present, and neither falls back
// to the other.
@JsonProperty("_id")
public String get_Id() {
return _id;
}

@JsonProperty("city_location")
public void setCityLocation(CityLocation cityLocation) {
this.cityLocation = cityLocation;
}

@JsonProperty("id")
public void setId(String id) {
this.id = id;
}

@JsonProperty("name")
public void setName(String name) {
this.name = name;
}

@JsonProperty("_id")
public void set_Id(String id) {
	_id = id;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(_id);
    dest.writeString(name);
    dest.writeParcelable(cityLocation, flags);
}
public static final Parcelable.Creator<Available> CREATOR = new Parcelable.Creator<Available>() {
	@Override
	public Available createFromParcel(Parcel in) {
		return new Available(in);
	}

	@Override
	public Available[] newArray(int size) {
		return new Available[size];
	}
};
public Available(){}

@Override
public String toString(){
	return name;
}
}
