/*
 * Describes one voice background: an id, a display name and a symbols limit. Jackson fills it from
 * JSON, and it is passed between components as a Parcelable. Both ordinary constructors set the
 * limit to DEFAULT_SYMBOLS_LIMIT, so a JSON object without "symbols_limit" keeps 300. The Parcel
 * constructor instead restores whatever value was written. Parcel reads and writes follow the same
 * order: id, name, limit.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonPropertyOrder ({"background_id", "background_name", "symbols_limit" })
@JsonIgnoreProperties (ignoreUnknown = true)
public class BgVoiceBackground implements Parcelable
{

	@JsonProperty("background_id")
	private String backgroundId;
	@JsonProperty("background_name")
	private String backgroundName;

	@JsonProperty("symbols_limit")
	private int symbols_limit;

	// Default limit used when neither JSON nor the two-argument constructor supplies another
	// value.
	public static final int DEFAULT_SYMBOLS_LIMIT = 300;

	public BgVoiceBackground(String id, String name){
		backgroundId = id;
		backgroundName = name;
		symbols_limit = DEFAULT_SYMBOLS_LIMIT;
	}

	@JsonProperty("background_id")
	public String getBackgroundId()
	{
		return backgroundId;
	}

	@JsonProperty("background_id")
	public void setBackgroundId(String backgroundId)
	{
		this.backgroundId = backgroundId;
	}

	@JsonProperty("background_name")
	public String getBackgroundName()
	{
		return backgroundName;
	}

	@JsonProperty("background_name")
	public void setBackgroundName(String backgroundName)
	{
		this.backgroundName = backgroundName;
	}

	@JsonProperty("symbols_limit")
	public int getSymbolsLimit() { return symbols_limit; }

	@JsonProperty("symbols_limit")
	public void setSymbolsLimit(int symbolsLimit) { this.symbols_limit = symbolsLimit; }

	@Override
	public int describeContents(){
		return 0;
	}

	// Reads the three values in the order writeToParcel writes them. The default limit is not
	// applied here, so a written 0 comes back as 0.
	public BgVoiceBackground(Parcel in){
		backgroundId = in.readString();
		backgroundName = in.readString();
		symbols_limit = in.readInt();

	}

	public BgVoiceBackground(){
		symbols_limit = DEFAULT_SYMBOLS_LIMIT;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
		dest.writeString(backgroundId);
		dest.writeString(backgroundName);
		dest.writeInt(symbols_limit);
	}

	// Returns only the name, or null if none is set, so converting an instance to text shows the
	// background's name.
	@Override
	public String toString(){
		return backgroundName;
	}

	public static final Parcelable.Creator<BgVoiceBackground> CREATOR = new Parcelable.Creator<BgVoiceBackground>(){
		public BgVoiceBackground createFromParcel(Parcel in){
			return new BgVoiceBackground(in);
		}

		public BgVoiceBackground[] newArray(int size){
			return new BgVoiceBackground[size];
		}
	};
}
