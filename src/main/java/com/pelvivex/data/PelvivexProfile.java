/*
 * Holds a user's avatar string and user name from the JSON keys "avatar" and "userName", and
 * passes them between components as a Parcelable. Jackson uses the annotated setters, ignores
 * unknown keys and leaves null values out when writing.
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
"avatar",
"userName"
})
public class PelvivexProfile implements Parcelable {

@JsonProperty("avatar")
private String _avatar;
@JsonProperty("userName")
private String _userName;

// Reads the avatar first and then the user name, the same order writeToParcel writes them;
// reversing either side would swap the two values.
public PelvivexProfile(Parcel in) {
	_avatar = in.readString();
	_userName = in.readString();
}

@Override
public int describeContents() {
	return 0;
}

@JsonProperty("avatar")
public String getAvatar() {
	return _avatar;
}

@JsonProperty("userName")
public String getUserName() {
	return _userName;
}

@JsonProperty("avatar")
public void setAvatar(String avatar) {
	_avatar = avatar;
}

@JsonProperty("userName")
public void setUserName(String userName) {
	_userName = userName;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	dest.writeString(_avatar);
	dest.writeString(_userName);
}
public static final Parcelable.Creator<PelvivexProfile> CREATOR = new Parcelable.Creator<PelvivexProfile>() {
	@Override
	public PelvivexProfile createFromParcel(Parcel in) {
		return new PelvivexProfile(in);
	}

	@Override
	public PelvivexProfile[] newArray(int size) {
		return new PelvivexProfile[size];
	}
};

public PelvivexProfile(){	
}
}
