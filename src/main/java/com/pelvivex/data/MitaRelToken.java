/*
 * Carries a single token string that Jackson reads from JSON and that components pass around as a
 * Parcelable. The Parcel constructor and writeToParcel move only that one string, and a response
 * without "token" leaves it null.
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
        "token"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class MitaRelToken implements Parcelable {

	@JsonProperty("token")
	private String token;
	
	@JsonProperty("token")
	public String getToken() {
		return token;
	}

	@JsonProperty("token")
	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Reads back the one string that writeToParcel wrote; a null token round-trips as null.
	public MitaRelToken(Parcel in) {
		token = in.readString();
	}

	public MitaRelToken() {
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(token);
	}
	
	// Required by Parcelable so Android can rebuild single instances and arrays from a Parcel.
	public static final Parcelable.Creator<MitaRelToken> CREATOR = new Parcelable.Creator<MitaRelToken>() {
		public MitaRelToken createFromParcel(Parcel in) {
			return new MitaRelToken(in);
		}

		public MitaRelToken[] newArray(int size) {
			return new MitaRelToken[size];
		}
	};

}
