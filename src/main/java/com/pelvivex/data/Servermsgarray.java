/*
 * Holds one server message, made of a title, a body text and a list of button labels. Jackson
 * fills it from JSON through the annotated setters, and it moves between Android components as a
 * Parcelable. The Parcel constructor reads the three values in the same order writeToParcel writes
 * them, and the platform calls CREATOR to rebuild an instance. Unknown JSON keys are ignored, and
 * null values are left out when writing JSON.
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

@JsonPropertyOrder({
        "servermsgtitle",
        "servermsgtext",
        "servermsgbuttons"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Servermsgarray implements Parcelable {

    @JsonProperty("servermsgtitle")
    private String servermsgtitle;
    @JsonProperty("servermsgtext")
    private String servermsgtext;
    @JsonProperty("servermsgbuttons")
    private List<String> servermsgbuttons = new ArrayList<String>();

    /**
     * No args constructor for use in serialization
     *
     */
    public Servermsgarray() {
    }

    // Reads title, text, then buttons, matching writeToParcel step for step. Changing the order on
    // one side without the other shifts every later read.
    public Servermsgarray(Parcel in) {
        servermsgtitle = in.readString();
        servermsgtext = in.readString();
        servermsgbuttons = in.createStringArrayList();
    }

    public static final Creator<Servermsgarray> CREATOR = new Creator<Servermsgarray>() {
        @Override
        public Servermsgarray createFromParcel(Parcel in) {
            return new Servermsgarray(in);
        }

        @Override
        public Servermsgarray[] newArray(int size) {
            return new Servermsgarray[size];
        }
    };

    @JsonProperty("servermsgtitle")
    public String getServermsgtitle() {
        return servermsgtitle;
    }

    @JsonProperty("servermsgtitle")
    public void setServermsgtitle(String servermsgtitle) {
        this.servermsgtitle = servermsgtitle;
    }

    @JsonProperty("servermsgtext")
    public String getServermsgtext() {
        return servermsgtext;
    }

    @JsonProperty("servermsgtext")
    public void setServermsgtext(String servermsgtext) {
        this.servermsgtext = servermsgtext;
    }

    @JsonProperty("servermsgbuttons")
    public List<String> getServermsgbuttons() {
        return servermsgbuttons;
    }

    @JsonProperty("servermsgbuttons")
    public void setServermsgbuttons(List<String> servermsgbuttons) {
        this.servermsgbuttons = servermsgbuttons;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(servermsgtitle);
        dest.writeString(servermsgtext);
        // A null list is written as a marker that createStringArrayList turns back into null.
        dest.writeStringList(servermsgbuttons);
    }

}
