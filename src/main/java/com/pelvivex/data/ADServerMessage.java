/*
 * Holds a server message (type, title, text, buttons and link), read from JSON by Jackson and
 * passed between components as a Parcelable. During deserialization the "type" property chooses
 * among the classes listed in JsonSubTypes. The buttons arrive in JSON as a string list and are
 * stored, copied, inside an ADServerButtons, which is also how they are parcelled. The
 * PelvivexHTTPResponse methods return fixed values: code 0, a null string code and a null message.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "type",
        "servermsgtitle",
        "servermsgtext",
        "servermsgbuttons",
        "messageurl"
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = ADServerMessage.class, name = "normal"),
        @JsonSubTypes.Type(value = PromoServerMessage.class, name = "promo"),
        @JsonSubTypes.Type(value = MailchimpServerMessage.class, name = "mailchimp")
})
public class ADServerMessage implements Parcelable, PelvivexHTTPResponse {
    // The initial "normal" matches this class's subtype name, so an instance made with the
    // no-argument constructor already reports its own type.
    @JsonProperty("type")
    private String type = "normal";

    @JsonProperty("servermsgtitle")
    private String _servermsgtitle;
    @JsonProperty("servermsgtext")
    private String _servermsgtext;
    @JsonProperty("servermsgbuttons")
    private ADServerButtons _servermsgbuttons;
    @JsonProperty("messageurl")
    private String _messageurl;

    public ADServerMessage() {

    }

    // Reads type, title, text, buttons, link, the same order writeToParcel writes; the two must change
    // together.
    public ADServerMessage(Parcel in) {
        type = in.readString();

        _servermsgtitle = in.readString();
        _servermsgtext = in.readString();
        _servermsgbuttons = in.readParcelable(ADServerButtons.class.getClassLoader());
        _messageurl = in.readString();

    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("servermsgtitle")
    public String getServermsgtitle() {
        return _servermsgtitle;
    }

    @JsonProperty("servermsgtitle")
    public void setServermsgtitle(String servermsgtitle) {
        _servermsgtitle = servermsgtitle;
    }

    @JsonProperty("servermsgtext")
    public String getServermsgtext() {
        return _servermsgtext;
    }

    @JsonProperty("servermsgtext")
    public void setServermsgtext(String servermsgtext) {
        _servermsgtext = servermsgtext;
    }

    @JsonProperty("servermsgbuttons")
    public ADServerButtons getServermsgbuttons() {
        return _servermsgbuttons;
    }

    // Copies the incoming list element by element into a new ADServerButtons, so later changes to
    // the caller's list do not reach it. For example, ["OK","Cancel"] becomes a new
    // ADServerButtons holding those two strings. A null list returns early and keeps any earlier
    // buttons.
    @JsonProperty("servermsgbuttons")
    public void setServermsgbuttons(List<String> servermsgbuttons) {
        if (servermsgbuttons == null) {
            return;
        }
        List<String> list = new ArrayList<String>();
        _servermsgbuttons = new ADServerButtons();
        for (int i = 0; i < servermsgbuttons.size(); i++) {
            list.add(servermsgbuttons.get(i));
        }
        _servermsgbuttons.setServerBtns(list);

    }

    @JsonProperty("messageurl")
    public String getServerMessageUrl() {
        return _messageurl;
    }

    @JsonProperty("messageurl")
    public void setServerMessageUrl(String messageUrl) {
        _messageurl = messageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(_servermsgtitle);
        dest.writeString(_servermsgtext);
        // A null buttons object is written as a null marker, and readParcelable in the Parcel
        // constructor returns null for it.
        dest.writeParcelable(_servermsgbuttons, 1);
        dest.writeString(_messageurl);

    }

    public static final Creator<ADServerMessage> CREATOR =
            new Creator<ADServerMessage>() {
                public ADServerMessage createFromParcel(Parcel in) {
                    return new ADServerMessage(in);
                }

                public ADServerMessage[] newArray(int size) {
                    return new ADServerMessage[size];
                }
            };

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getStringCode() {
        return null;
    }

    @Override
    public String getMessage() {
        return null;
    }
}
