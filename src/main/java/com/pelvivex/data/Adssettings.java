/*
 * Wraps the list of Ad entries under the JSON key "ads" so that Jackson can parse it and it can be
 * passed as a Parcelable. The list starts empty, so JSON without "ads" yields an empty list rather
 * than null, although setAds stores whatever it is given, including null.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
"ads"
})
public class Adssettings implements Parcelable{
@JsonProperty("ads")
private List<Ad> _ads = new ArrayList<Ad>();

// Rebuilds the list from the Parcel using Ad's class loader so the written elements can be
// recreated; the new list replaces the one from the field initializer.
public Adssettings(Parcel in){
	_ads = new ArrayList<Ad>();
	in.readList(_ads, Ad.class.getClassLoader());
}
 
@Override
public int describeContents() {
	return 0;
}
 
@JsonProperty("ads")
public List<Ad> getAds() {
return _ads;
}
 
@JsonProperty("ads")
public void setAds(List<Ad> ads) {
_ads = ads;
}

public Adssettings() {
	
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	dest.writeList(_ads);
}
public static final Parcelable.Creator<Adssettings> CREATOR = new Parcelable.Creator<Adssettings>() {
	public Adssettings createFromParcel(Parcel in) {
		return new Adssettings(in);
	}

	public Adssettings[] newArray(int size) {
		return new Adssettings[size];
	}
};
}
