/*
 * Holds the ad settings for a screen: whether ads are enabled, kept as a string, and a list of ad
 * place strings, both bound to JSON by Jackson and passed as a Parcelable. writeToParcel writes
 * the enabled value first and then the list, and the Parcel constructor reads them back in that
 * order.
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
public class AdScreenSetting implements Parcelable {

    // Starts as an empty list, so an object parsed from JSON with no ad_places key returns an
    // empty list rather than null.
    @JsonProperty("ad_places")
    private List<String> adPlaces = new ArrayList<>();

    @JsonProperty("ad_enabled")
    private String adEnabled;

    public AdScreenSetting() {

    }

    public AdScreenSetting(Parcel in) {

        adEnabled = in.readString();
        // createStringArrayList returns a new list, or null if a null list was written, so after
        // reading a null list the initial empty list is replaced by null.
        adPlaces = in.createStringArrayList();
    }

    @JsonProperty("ad_places")
    public List<String> getAdPlaces() {
        return adPlaces;
    }

    @JsonProperty("ad_places")
    public void setAdPlaces(List<String> adPlaces) {
        this.adPlaces = adPlaces;
    }

    @JsonProperty("ad_enabled")
    public String getAdEnabled() {
        return adEnabled;
    }

    @JsonProperty("ad_enabled")
    public void setAdEnabled(String adEnabled) {
        this.adEnabled = adEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(adEnabled);
        dest.writeStringList(adPlaces);
    }

    public static final Creator<AdScreenSetting> CREATOR =
            new Creator<AdScreenSetting>() {
                public AdScreenSetting createFromParcel(Parcel in) {
                    return new AdScreenSetting(in);
                }

                public AdScreenSetting[] newArray(int size) {
                    return new AdScreenSetting[size];
                }
            };
}
