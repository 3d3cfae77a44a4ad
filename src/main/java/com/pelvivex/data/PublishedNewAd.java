/*
 * Holds three nullable strings that map one-to-one to the JSON keys title, test_id and message,
 * and travels between Android components as a Parcel. Jackson fills it through the annotated
 * setters, skips unknown keys and leaves absent ones null, and null fields are left out when it is
 * written back to JSON. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must keep the same order: title, testId, message.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One line of a new ad's confirmation: a title and a message (for example an edition date), plus
 * the ad id under "test_id". TalvaTecMitaRelPicturePath reuses these fields for the ad's picture.
 */
@JsonPropertyOrder({
        "title",
        "test_id",
        "message"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PublishedNewAd implements Parcelable {

    @JsonProperty("title")
    private String title;
    // The Java name differs from the wire key. The annotations on the field and on both accessors
    // keep the key as test_id, so renaming the field does not change the JSON.
    @JsonProperty("test_id")
    private String testId;
    @JsonProperty("message")
    private String message;

    public PublishedNewAd() {
    }

    // Reads title, test_id, message; subclasses read their own fields after this.
    public PublishedNewAd(Parcel in) {
        // Each readString takes the next string in write order. A field added here without a
        // matching write at the same spot shifts every later read, including a subclass's.
        title = in.readString();
        testId = in.readString();
        message = in.readString();
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("test_id")
    public String getTestId() {
        return testId;
    }

    @JsonProperty("test_id")
    public void setTestId(String testId) {
        this.testId = testId;
    }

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
        dest.writeString(title);
        dest.writeString(testId);
        dest.writeString(message);
    }

    // This CREATOR always builds the base class, so a subclass must declare its own CREATOR to be
    // unparceled as itself.
    public static final Creator<PublishedNewAd> CREATOR = new Creator<PublishedNewAd>() {
        @Override
        public PublishedNewAd createFromParcel(Parcel in) {
            return new PublishedNewAd(in);
        }

        @Override
        public PublishedNewAd[] newArray(int size) {
            return new PublishedNewAd[size];
        }
    };
}
