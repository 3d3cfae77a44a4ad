/*
 * A promo text definition that also carries an action string, mapped from the "action" JSON key.
 * Its parcel layout is the parent's layout followed by one trailing string.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"type", "name", "textAllCaps", "bg", "bg_hot", "textColor", "textSize", "action"})
public class PromoButton extends PromoTextDefinition {

    @JsonProperty("action")
    private String action;

    public PromoButton() {
    }

    // The parent's fields must be read first because writeToParcel writes them first, and action
    // comes after them.
    public PromoButton(Parcel in) {
        super(in);
        this.action = in.readString();
    }

    @JsonProperty("action")
    public String getAction() {
        return action;
    }

    @JsonProperty("action")
    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.action);
    }

    // This class's own CREATOR is what makes a parcel rebuild a PromoButton, action included,
    // instead of the parent type.
    public static final Parcelable.Creator<PromoButton> CREATOR = new Parcelable.Creator<PromoButton>() {
        @Override
        public PromoButton createFromParcel(Parcel source) {
            return new PromoButton(source);
        }

        @Override
        public PromoButton[] newArray(int size) {
            return new PromoButton[size];
        }
    };
}
