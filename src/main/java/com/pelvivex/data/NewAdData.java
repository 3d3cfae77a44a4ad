/*
 * Carries the server's reply to publishing an ad: a numeric code, an id, messages, the published
 * ad entries and a nested picture path object. Jackson fills it by key name, ignores unknown keys
 * and omits nulls on output, while the Parcelable methods let it cross Android component
 * boundaries. The six fields are written and read in one fixed order. The list is rebuilt through
 * its element type's CREATOR and the nested object through its class loader.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "code",
        "id",
        "published_new_ad",
        "message",
        "confirmation_msg",
        "mitarel_path"
})
public class NewAdData implements Parcelable {

    // Because this is a primitive, it is 0 when the key is absent, and NON_NULL never drops it
    // from output.
    @JsonProperty("code")
    private int code;
    @JsonProperty("id")
    private String id;
    // Stays null unless the JSON or a setter supplies a list; getPublishedNewAd returns that same
    // reference, not a copy.
    @JsonProperty("published_new_ad")
    private List<PublishedNewAd> publishedNewAd = null;
    @JsonProperty("message")
    private String message;
    @JsonProperty("confirmation_msg")
    private String confirmation_msg;
    @JsonProperty("mitarel_path")
    private TalvaTecMitaRelPicturePath mitarelPath;

    public NewAdData() {
    }

    public NewAdData(Parcel in) {
        this.code = in.readInt();
        this.id = in.readString();
        // Must mirror writeTypedList. Each element is rebuilt with PublishedNewAd.CREATOR, and a
        // null list that was written out comes back as null rather than empty.
        this.publishedNewAd = in.createTypedArrayList(PublishedNewAd.CREATOR);
        this.message = in.readString();
        this.confirmation_msg = in.readString();
        // The nested type's class loader lets the parcel find its CREATOR. This read must stay
        // last to match writeToParcel.
        this.mitarelPath = in.readParcelable(TalvaTecMitaRelPicturePath.class.getClassLoader());
    }

    @JsonProperty("mitarel_path")
    public TalvaTecMitaRelPicturePath getMitarelPath() {
        return mitarelPath;
    }

    @JsonProperty("code")
    public int getCode() {
        return code;
    }

    @JsonProperty("confirmation_msg")
    public String getConfirmationMsg() {
        return confirmation_msg;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("published_new_ad")
    public List<PublishedNewAd> getPublishedNewAd() {
        return publishedNewAd;
    }

    @JsonProperty("mitarel_path")
    public void setMitarelPath(TalvaTecMitaRelPicturePath mitarelPath) {
        this.mitarelPath = mitarelPath;
    }

    @JsonProperty("code")
    public void setCode(int code) {
        this.code = code;
    }

    @JsonProperty("confirmation_msg")
    public void setConfirmationMsg(String confirmation_msg) {
        this.confirmation_msg = confirmation_msg;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("published_new_ad")
    public void setPublishedNewAd(List<PublishedNewAd> publishedNewAd) {
        this.publishedNewAd = publishedNewAd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.id);
        dest.writeTypedList(this.publishedNewAd);
        dest.writeString(this.message);
        dest.writeString(this.confirmation_msg);
        // Passing flags on makes the nested object follow the same write rules as this one.
        dest.writeParcelable(this.mitarelPath, flags);
    }

    public static final Creator<NewAdData> CREATOR = new Creator<NewAdData>() {
        @Override
        public NewAdData createFromParcel(Parcel source) {
            return new NewAdData(source);
        }

        @Override
        public NewAdData[] newArray(int size) {
            return new NewAdData[size];
        }
    };
}
