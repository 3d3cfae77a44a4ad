/*
 * Holds the splash screen ad settings: an enabled flag and a list of integer ad places, bound to
 * JSON by Jackson and passed as a Parcelable. Unlike AdScreenSetting, the flag is a boolean
 * written as one byte. The list is written with writeList, which stores each Integer with a type
 * tag, so it must be read back with readList.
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

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ad_enabled",
        "ad_places"
})
public class AdSplashScreenSetting implements Parcelable {

    @JsonProperty("ad_places")
    private List<Integer> _adPlaces = new ArrayList<>();

    @JsonProperty("ad_enabled")
    private boolean _adEnabled;

    public AdSplashScreenSetting() {

    }

    public AdSplashScreenSetting(Parcel in) {

        // The read order must match writeToParcel: the flag byte comes first, and any non-zero
        // value means true.
        _adEnabled = in.readByte() != 0;
        _adPlaces = new ArrayList<>();
        // readList fills the freshly created list in place with the values writeList wrote.
        in.readList(_adPlaces, Integer.class.getClassLoader());
    }

    @JsonProperty("ad_places")
    public List<Integer> getAdPlaces() {
        return _adPlaces;
    }

    @JsonProperty("ad_places")
    public void setAdPlaces(List<Integer> adPlaces) {
        this._adPlaces = adPlaces;
    }

    @JsonProperty("ad_enabled")
    public boolean getAdEnabled() {
        return _adEnabled;
    }

    @JsonProperty("ad_enabled")
    public void setAdEnabled(boolean adEnabled) {
        this._adEnabled = adEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as byte 1 and false as byte 0; for example, an enabled setting stores 1.
        dest.writeByte((byte)(_adEnabled ? 1 : 0));
        dest.writeList(_adPlaces);
    }

    public static final Creator<AdSplashScreenSetting> CREATOR =
            new Creator<AdSplashScreenSetting>() {
                public AdSplashScreenSetting createFromParcel(Parcel in) {
                    return new AdSplashScreenSetting(in);
                }

                public AdSplashScreenSetting[] newArray(int size) {
                    return new AdSplashScreenSetting[size];
                }
            };
}
