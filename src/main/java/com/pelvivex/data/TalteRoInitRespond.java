/*
 * Holds the server's startup data: lists of categories, cities, backgrounds and edition strings,
 * plus a message, a result code and the HTTP status. Jackson fills these fields, and callers read
 * them through the PelvivexHTTPResponse methods. Because it is also Parcelable, the whole reply
 * can be handed between Android components. writeToParcel and the Parcel constructor move every
 * field in one fixed order, and the typed lists are rebuilt with each element type's CREATOR. The
 * list fields start as null, so a reply missing one of those keys leaves that list null, and a
 * null list stays null across a Parcel round trip.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonPropertyOrder({
        "code",
        "categories",
        "cities",
        "backgrounds",
        "nextBgVoiceEditions",
        "message",
        "httpStatusCode"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TalteRoInitRespond implements PelvivexHTTPResponse, Parcelable {

    // Like the other three lists, this is null until Jackson or a setter supplies a value, so
    // callers check for null before iterating.
    @JsonProperty("categories")
    private List<BgVoiceCategory> categories = null;
    @JsonProperty("cities")
    private List<BgVoiceCity> cities = null;
    @JsonProperty("backgrounds")
    private List<BgVoiceBackground> backgrounds = null;
    @JsonProperty("nextBgVoiceEditions")
    private List<String> nextBgVoiceEditions = null;
    @JsonProperty("message")
    private String message;
    // Primitive int fields, so a reply without code or httpStatusCode leaves them at 0 rather than
    // null.
    @JsonProperty("code")
    private int _code;
    @JsonProperty("httpStatusCode")
    private int _httpStatusCode;

    /**
     * No args constructor for use in serialization
     *
     */
    public TalteRoInitRespond() {
    }

    // Parcel order is _code, categories, cities, backgrounds, nextBgVoiceEditions, message, then
    // _httpStatusCode. It must match writeToParcel step for step.
    public TalteRoInitRespond(Parcel in) {
        // Both ints always take a slot in the parcel, even when the JSON lacked the key; in that
        // case they carry 0.
        _code = in.readInt();
        categories = in.createTypedArrayList(BgVoiceCategory.CREATOR);
        cities = in.createTypedArrayList(BgVoiceCity.CREATOR);
        backgrounds = in.createTypedArrayList(BgVoiceBackground.CREATOR);
        // The string list uses the plain createStringArrayList and writeStringList pair rather
        // than a CREATOR.
        nextBgVoiceEditions = in.createStringArrayList();
        message = in.readString();
        _httpStatusCode = in.readInt();
    }

    public static final Creator<TalteRoInitRespond> CREATOR = new Creator<TalteRoInitRespond>() {
        @Override
        public TalteRoInitRespond createFromParcel(Parcel in) {
            return new TalteRoInitRespond(in);
        }

        @Override
        public TalteRoInitRespond[] newArray(int size) {
            return new TalteRoInitRespond[size];
        }
    };

    @Override
    public int getCode() {
        return _code;
    }

    @JsonProperty("code")
    public void setCode(int code) {
        this._code = code;
    }

    @Override
    public String getStringCode() {
        // The reply carries no textual code, so the interface method returns null.
        return null;
    }

    @JsonProperty("httpStatusCode")
    public int getHttpStatusCode() {
        return _httpStatusCode;
    }

    @JsonProperty("httpStatusCode")
    public void setHttpStatusCode(int value) {
        this._httpStatusCode = value;
    }

    @JsonProperty("categories")
    public List<BgVoiceCategory> getCategories() {
        return categories;
    }

    @JsonProperty("categories")
    public void setCategories(List<BgVoiceCategory> categories) {
        this.categories = categories;
    }

    @JsonProperty("cities")
    public List<BgVoiceCity> getCities() {
        return cities;
    }

    @JsonProperty("cities")
    public void setCities(List<BgVoiceCity> cities) {
        this.cities = cities;
    }

    @JsonProperty("backgrounds")
    public List<BgVoiceBackground> getBackgrounds() {
        return backgrounds;
    }

    @JsonProperty("backgrounds")
    public void setBackgrounds(List<BgVoiceBackground> backgrounds) {
        this.backgrounds = backgrounds;
    }

    @JsonProperty("nextBgVoiceEditions")
    public List<String> getNextBgVoiceEditions() {
        return nextBgVoiceEditions;
    }

    @JsonProperty("nextBgVoiceEditions")
    public void setNextBgVoiceEditions(List<String> nextBgVoiceEditions) {
        this.nextBgVoiceEditions = nextBgVoiceEditions;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_code);
        // Each list element is written through its own writeToParcel. A null list is marked so
        // that the matching create call returns null.
        dest.writeTypedList(categories);
        dest.writeTypedList(cities);
        dest.writeTypedList(backgrounds);
        dest.writeStringList(nextBgVoiceEditions);
        dest.writeString(message);
        dest.writeInt(_httpStatusCode);
    }
}
