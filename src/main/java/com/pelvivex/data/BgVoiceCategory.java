/*
 * Holds a voice category id and name, read from JSON by Jackson and passed between components as a
 * Parcelable. It extends BgVoiceItem, which adds no members. Unknown JSON keys are ignored, and
 * null fields are skipped when writing JSON.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonPropertyOrder ({ "cat_id", "cat_name" })
@JsonIgnoreProperties (ignoreUnknown = true)
public class BgVoiceCategory extends BgVoiceItem implements Parcelable
{
		@JsonProperty("cat_id")
		private String catId;
		@JsonProperty("cat_name")
		private String catName;

		public BgVoiceCategory(String id, String name){
			catId = id;
			catName = name;
		}

		@JsonProperty("cat_id")
		public String getCatId()
		{
			return catId;
		}

		@JsonProperty("cat_id")
		public void setCatId(String catId)
		{
			this.catId = catId;
		}

		@JsonProperty("cat_name")
		public String getCatName()
		{
			return catName;
		}

		@JsonProperty("cat_name")
		public void setCatName(String catName)
		{
			this.catName = catName;
		}

		@Override
	public int describeContents(){
		return 0;
	}

		// Reads id then name, the order in which writeToParcel writes them; swapping either side
		// would exchange the two strings.
		public BgVoiceCategory(Parcel in){
		catId = in.readString();
		catName = in.readString();
	}

		// No-arg constructor for Jackson, which leaves both fields null until they are set.
		public BgVoiceCategory(){
	}

		@Override
	public void writeToParcel(Parcel dest, int flags){
		dest.writeString(catId);
		dest.writeString(catName);
	}

		// Yields the name alone, so converting an instance to text shows its catName, or null if
		// none was set.
		@Override
	public String toString(){
		return catName;
	}

		public static final Creator<BgVoiceCategory> CREATOR = new Creator<BgVoiceCategory>(){
		public BgVoiceCategory createFromParcel(Parcel in){
			return new BgVoiceCategory(in);
		}

			public BgVoiceCategory[] newArray(int size){
			return new BgVoiceCategory[size];
		}
	};
}
