package com.pelvivex.data.news_articles;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One news headline: the article's page link and its guid. Parcelable, because it is a child of
 * an expandable news group and the details screen receives it as a navigation argument.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"link", "guid"})
public class HeadlinesData implements Parcelable {

    @JsonProperty("link")
    private String link;
    @JsonProperty("guid")
    private String guid;

    public HeadlinesData() {
    }

    public HeadlinesData(Parcel in) {
        link = in.readString();
        guid = in.readString();
        title = in.readString();
    }

    @JsonProperty("link")
    public String getLink() {
        return link;
    }

    @JsonProperty("link")
    public void setLink(String link) {
        this.link = link;
    }

    @JsonProperty("guid")
    public String getGuid() {
        return guid;
    }

    @JsonProperty("guid")
    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeString(guid);
        dest.writeString(title);
    }

    public static final Creator<HeadlinesData> CREATOR = new Creator<HeadlinesData>() {
        @Override
        public HeadlinesData createFromParcel(Parcel in) {
            return new HeadlinesData(in);
        }

        @Override
        public HeadlinesData[] newArray(int size) {
            return new HeadlinesData[size];
        }
    };

    // The headline's text, shown in the list and on the details toolbar. It is written to
    // the Parcel after the guid.
    @JsonProperty("title")
    private String title;

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }
}
