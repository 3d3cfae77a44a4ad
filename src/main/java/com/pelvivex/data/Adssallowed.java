/*
 * Carries three on/off flags, web_banner, web_takeover and video_takeover, read from JSON by
 * Jackson and passed between components as a Parcelable. In a Parcel each flag is one byte, 1 for
 * true and 0 for false, in the order web_banner, web_takeover, video_takeover, which the
 * constructor and writeToParcel both follow.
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
"web_banner",
"web_takeover",
"video_takeover"
})
public class Adssallowed implements Parcelable{

// Primitive booleans default to false, so a key missing from the JSON reads as false, and NON_NULL
// never leaves these fields out of the output.
@JsonProperty("web_banner")
private boolean web_banner;
@JsonProperty("web_takeover")
private boolean web_takeover;
@JsonProperty("video_takeover")
private boolean video_takeover;

public Adssallowed() {
}

@JsonProperty("video_takeover")
public boolean getVideoTakeover() {
return video_takeover;
}

public Adssallowed(Parcel in){
    // Any nonzero byte counts as true; the three reads must keep the same order as the writes in
    // writeToParcel.
    this.web_banner = in.readByte() != 0;
    this.web_takeover = in.readByte() != 0;
    this.video_takeover = in.readByte() != 0; 	
}
@JsonProperty("web_banner")
public boolean getWebBanner() {
return web_banner;
}

@JsonProperty("web_takeover")
public boolean getWebTakeover() {
return web_takeover;
}

@JsonProperty("video_takeover")
public void setVideoTakeover(boolean video_takeover) {
this.video_takeover = video_takeover;
}

@JsonProperty("web_banner")
public void setWeBanner(boolean web_banner) {
this.web_banner = web_banner;
}

@JsonProperty("web_takeover")
public void setWebTakeover(boolean web_takeover) {
this.web_takeover = web_takeover;
}

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (web_banner ? 1 : 0));
    dest.writeByte((byte) (web_takeover ? 1 : 0));
    dest.writeByte((byte)(video_takeover? 1:0));
}
public static final Parcelable.Creator<Adssallowed> CREATOR = new Parcelable.Creator<Adssallowed>() {
	@Override
	public Adssallowed createFromParcel(Parcel in) {
		return new Adssallowed(in);
	}

	@Override
	public Adssallowed[] newArray(int size) {
		return new Adssallowed[size];
	}
};
}
