/*
 * Pairs a page name with its list of keyword strings, both filled by Jackson from JSON. The parcel
 * constructor and writeToParcel carry them as one string and then one string list, an order both
 * sides must keep. CREATOR rebuilds each instance through that constructor.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Ad targeting keywords for one page of the app, matched by page name. Parcelled in Ad's keyword
 * list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"page", "keywords"})
public class Keyword implements Parcelable {

    @JsonProperty("page")
    private String page;
    // Stays null, not empty, when the JSON has no "keywords" key.
    @JsonProperty("keywords")
    private List<String> keywords = null;

    public Keyword() {
    }

    public Keyword(Parcel in) {
        page = in.readString();
        // createStringArrayList gives null back when writeStringList wrote a null list, so a
        // missing keyword list survives the round trip.
        keywords = in.createStringArrayList();
    }

    @JsonProperty("page")
    public String getPage() {
        return page;
    }

    @JsonProperty("page")
    public void setPage(String page) {
        this.page = page;
    }

    @JsonProperty("keywords")
    public List<String> getKeywords() {
        // Returns the field itself, so a caller's changes to the list show in this object.
        return keywords;
    }

    @JsonProperty("keywords")
    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(page);
        // Must follow the page string, since the constructor reads the string first.
        dest.writeStringList(keywords);
    }

    public static final Creator<Keyword> CREATOR = new Creator<Keyword>() {
        @Override
        public Keyword createFromParcel(Parcel in) {
            return new Keyword(in);
        }

        @Override
        public Keyword[] newArray(int size) {
            return new Keyword[size];
        }
    };
}
