/*
 * Holds one station's id, title and current song plus three strings for the stream and its images,
 * all mapped by Jackson from JSON keys. It has no Parcel support. getSongImageUri is marked
 * JsonIgnore, so it adds no key when the object is serialized.
 */
package com.pelvivex.data;

import android.net.Uri;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One radio station with the song it is playing now, from the home feed and the current songs
 * request.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"id", "title", "currentSong", "streamingUrl", "songImage", "fullImageBg"})
public class MitarelBgvoiceRadio {

    // Each field stays null for a key missing from the JSON, and NON_NULL drops it again on
    // output.
    @JsonProperty("id")
    private String id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("currentSong")
    private String currentSong;
    // Kept as a plain string; nothing here parses or checks it.
    @JsonProperty("streamingUrl")
    private String streamingUrl;
    // The source of getSongImageUri; setting it changes what that method returns on the next call.
    @JsonProperty("songImage")
    private String songImage;
    @JsonProperty("fullImageBg")
    private String fullImageBg;

    public MitarelBgvoiceRadio() {
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("currentSong")
    public String getCurrentSong() {
        return currentSong;
    }

    @JsonProperty("currentSong")
    public void setCurrentSong(String currentSong) {
        this.currentSong = currentSong;
    }

    @JsonProperty("streamingUrl")
    public String getStreamingUrl() {
        return streamingUrl;
    }

    @JsonProperty("streamingUrl")
    public void setStreamingUrl(String streamingUrl) {
        this.streamingUrl = streamingUrl;
    }

    @JsonProperty("songImage")
    public String getSongImage() {
        return songImage;
    }

    @JsonProperty("songImage")
    public void setSongImage(String songImage) {
        this.songImage = songImage;
    }

    @JsonProperty("fullImageBg")
    public String getFullImageBg() {
        return fullImageBg;
    }

    @JsonProperty("fullImageBg")
    public void setFullImageBg(String fullImageBg) {
        this.fullImageBg = fullImageBg;
    }

    // songImage parsed as a Uri, or null without one. Not a JSON property.
    @JsonIgnore
    public Uri getSongImageUri() {
        // Uri.parse does not check the string, so a malformed songImage still yields a Uri object;
        // only a null field gives null.
        return songImage != null ? Uri.parse(songImage) : null;
    }
}
