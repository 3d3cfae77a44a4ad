/*
 * Carries one upgrade-dialog button as three nullable strings. Jackson fills them from the keys
 * caption, action and downloadUrl, ignoring unknown keys. The same values cross component
 * boundaries as a Parcel, for example inside ServerConfiguration's button list. The Parcel
 * constructor reads in exactly the order writeToParcel writes: caption, action, downloadUrl.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One button of the upgrade dialog: its caption, the action it stands for and the URL to download
 * the update from.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"caption", "action", "downloadUrl"})
public class ServerButton implements Parcelable {

    @JsonProperty("caption")
    private String caption;
    @JsonProperty("action")
    private String action;
    @JsonProperty("downloadUrl")
    private String downloadUrl;

    public ServerButton() {
    }

    // Reads must mirror writeToParcel. Swapping two reads would not fail at runtime; the Parcel
    // would silently put the action text into caption and so on.
    public ServerButton(Parcel in) {
        caption = in.readString();
        action = in.readString();
        downloadUrl = in.readString();
    }

    @JsonProperty("caption")
    public String getCaption() {
        return caption;
    }

    @JsonProperty("caption")
    public void setCaption(String caption) {
        this.caption = caption;
    }

    @JsonProperty("action")
    public String getAction() {
        return action;
    }

    @JsonProperty("action")
    public void setAction(String action) {
        this.action = action;
    }

    @JsonProperty("downloadUrl")
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @JsonProperty("downloadUrl")
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ServerConfiguration.writeTypedList calls this once per button, so any field added here
        // also changes every list that contains buttons.
        dest.writeString(caption);
        dest.writeString(action);
        dest.writeString(downloadUrl);
    }

    public static final Creator<ServerButton> CREATOR = new Creator<ServerButton>() {
        @Override
        public ServerButton createFromParcel(Parcel in) {
            return new ServerButton(in);
        }

        @Override
        public ServerButton[] newArray(int size) {
            return new ServerButton[size];
        }
    };
}
