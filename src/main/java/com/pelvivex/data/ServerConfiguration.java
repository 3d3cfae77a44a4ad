/*
 * Carries the upgrade decision from the server config: a numeric status, a dialog message and a
 * list of ServerButton entries. Jackson fills it from JSON. When the upgradeStatus key is absent,
 * the int stays 0, which is NO_UPGRADE_NEEDED. The Parcel form writes the int, then the string,
 * then the typed list, and the Parcel constructor reads them back in that same order.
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

/**
 * The "upgrade" part of the config. upgradeStatus is one of ConfigurationResponse's
 * NO_UPGRADE_NEEDED (0), OPTIONAL_UPGRADE_NEEDED (1) and FORCE_UPGRADE_NEEDED (2); message and
 * buttons fill the upgrade dialog.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"upgradeStatus", "message", "buttons"})
public class ServerConfiguration implements Parcelable {

    // A primitive, so it can never be null. A config without this key reads as status 0.
    @JsonProperty("upgradeStatus")
    private int upgradeStatus;
    @JsonProperty("message")
    private String message;
    // Starts empty, because callers read buttons.size without a null check.
    @JsonProperty("buttons")
    private List<ServerButton> buttons = new ArrayList<>();

    public ServerConfiguration() {
    }

    public ServerConfiguration(Parcel in) {
        upgradeStatus = in.readInt();
        message = in.readString();
        // createTypedArrayList rebuilds each element through ServerButton.CREATOR. A list that was
        // null when written comes back as null, so the empty default holds only for objects built
        // by the no-arg constructor or by Jackson. Even there, an explicit "buttons": null in the
        // JSON reaches setButtons and replaces it.
        buttons = in.createTypedArrayList(ServerButton.CREATOR);
    }

    @JsonProperty("upgradeStatus")
    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    @JsonProperty("upgradeStatus")
    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("buttons")
    public List<ServerButton> getButtons() {
        return buttons;
    }

    @JsonProperty("buttons")
    public void setButtons(List<ServerButton> buttons) {
        this.buttons = buttons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(upgradeStatus);
        dest.writeString(message);
        // writeTypedList writes the size and then each button's own writeToParcel output, so this
        // line depends on ServerButton keeping its own read and write order in step.
        dest.writeTypedList(buttons);
    }

    public static final Creator<ServerConfiguration> CREATOR = new Creator<ServerConfiguration>() {
        @Override
        public ServerConfiguration createFromParcel(Parcel in) {
            return new ServerConfiguration(in);
        }

        @Override
        public ServerConfiguration[] newArray(int size) {
            return new ServerConfiguration[size];
        }
    };
}
