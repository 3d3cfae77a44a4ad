/*
 * Holds a voice city id and name that Jackson binds from JSON, with unknown keys ignored. It
 * travels between components as a Parcelable and shares the empty BgVoiceItem supertype with
 * BgVoiceCategory.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonPropertyOrder ({ "city_id", "city_name" })
@JsonIgnoreProperties (ignoreUnknown = true)
public class BgVoiceCity extends BgVoiceItem implements Parcelable
{
		@JsonProperty("city_id")
		private String cityId;
		@JsonProperty("city_name")
		private String cityName;

		public BgVoiceCity(String id, String name){
			cityId = id;
			cityName = name;
		}

		@JsonProperty("city_id")
		public String getCityId()
		{
			return cityId;
		}

		@JsonProperty("city_id")
		public void setCityId(String cityId)
		{
			this.cityId = cityId;
		}

		@JsonProperty("city_name")
		public String getCityName()
		{
			return cityName;
		}

		@JsonProperty("city_name")
		public void setCityName(String cityName)
		{
			this.cityName = cityName;
		}

		@Override
	public int describeContents(){
		return 0;
	}

		// Reads id first and name second, mirroring writeToParcel; both sides must change together
		// or the strings swap.
		public BgVoiceCity(Parcel in){
		cityId = in.readString();
		cityName = in.readString();
	}

		// No-arg constructor for Jackson; cityId and cityName stay null until the JSON supplies
		// them.
		public BgVoiceCity(){
	}

		@Override
	public void writeToParcel(Parcel dest, int flags){
		dest.writeString(cityId);
		dest.writeString(cityName);
	}

		// Returns only cityName, or null if unset, so string conversion of an instance shows the
		// city name.
		@Override
	public String toString(){
		return cityName;
	}

		public static final Creator<BgVoiceCity> CREATOR = new Creator<BgVoiceCity>(){
		public BgVoiceCity createFromParcel(Parcel in){
			return new BgVoiceCity(in);
		}

			public BgVoiceCity[] newArray(int size){
			return new BgVoiceCity[size];
		}
	};
}
