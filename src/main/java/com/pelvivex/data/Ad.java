/*
 * Holds one ad configuration read from JSON by Jackson: the ad type, the provider, a
 * string-to-string map of screen settings built by AdsSettingMapDeserializer, and a list of
 * Keyword objects. It travels between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order: type, provider, map keys, a Bundle of values, a keyword
 * flag, then the keywords if the flag is 1. After a round trip, the map and the keyword list are
 * never null, even if they were null before.
 */
package com.pelvivex.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import app.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "adtype",
        "adsprovider",
        "adsscreen",
        "keywords",

})
public class Ad implements Parcelable {

    @JsonProperty("adtype")
    private String adType;

    @JsonProperty("adsprovider")
    private String adsprovider;

    @JsonProperty("adsscreen")
    @JsonDeserialize(using = AdsSettingMapDeserializer.class)
    public Map<String, String> properties;

    @JsonProperty("keywords")
    private List<Keyword> keywords = new ArrayList<Keyword>();

    public Ad() {
        Logger.logError(this,"Ad.constractor");
    }

    public Ad(Parcel in) {
        adType = in.readString();
        adsprovider = in.readString();

        // The map is rebuilt from the key array and the Bundle. For example, {"home":"banner"} is
        // written as keys ["home"] plus a Bundle holding home=banner, and is read back as the same
        // single entry.
        String[] mapKeys = in.createStringArray();
        Bundle bundle = in.readBundle(String.class.getClassLoader());

        properties = new HashMap<String, String>();
        // An empty or absent map was written as zero keys, so this loop adds nothing and
        // properties ends up empty rather than null.
        for (String key : mapKeys) {
            properties.put(key, bundle.getString(key));
        }
        keywords = new ArrayList<Keyword>();
        boolean readListKeywords;
        // A flag byte of 0 means no list follows, so keywords stays the new empty list.
        readListKeywords = in.readByte() != 0;
        if(readListKeywords) {
            in.readList(keywords, Keyword.class.getClassLoader());
        }

    }

    @JsonProperty("adsprovider")
    public String getAdsprovider() {
        return adsprovider;
    }

    @JsonProperty("adsprovider")
    public void setAdsprovider(String adsprovider) {
        this.adsprovider = adsprovider;
    }

    @JsonProperty("adsscreen")
    public Map<String, String> getAdssettings() {
        return properties;
    }

    @JsonProperty("adsscreen")
    public void setAdssettings(Map<String, String> properties) {
        this.properties = properties;
    }

    @JsonProperty("adtype")
    public String getAdType() {
        return adType;
    }

    @JsonProperty("adtype")
    public void setAdType(String adType) {
        this.adType = adType;
    }

    @JsonProperty("keywords")
    public List<Keyword> getKeywordsList() {
        return keywords;
    }

    @JsonProperty("keywords")
    public void setKeywordsList(List<Keyword> keywordsList) {
        this.keywords = keywordsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adType);
        dest.writeString(adsprovider);
        // Null and empty maps are written the same way, as an empty key array and an empty Bundle,
        // so the reader always finds both parts.
        if (properties != null && properties.size() > 0) {
            Set<String> mapKeysList = properties.keySet();
            Bundle bundle = new Bundle();
            for (String str : mapKeysList) {
                bundle.putString(str, properties.get(str));
            }

            dest.writeStringArray(mapKeysList.toArray(new String[mapKeysList.size()]));
            dest.writeBundle(bundle);
        } else {
            dest.writeStringArray(new String[0]);
            dest.writeBundle(Bundle.EMPTY);
        }
        // Null and empty keyword lists both write only the 0 flag. writeList needs each Keyword to
        // be a type that Parcel.writeValue can write.
        if (keywords != null && keywords.size() > 0) {
            dest.writeByte((byte)(1));
            dest.writeList(keywords);
        } else {
            dest.writeByte((byte)(0));
        }
    }

    public static final Creator<Ad> CREATOR =
            new Creator<Ad>() {
                public Ad createFromParcel(Parcel in) {
                    return new Ad(in);
                }

                public Ad[] newArray(int size) {
                    return new Ad[size];
                }
            };
}
