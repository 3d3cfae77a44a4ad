/*
 * A promo text definition with no fields of its own. PromoList uses it as the type of its
 * description part, and it declares its own JSON key order.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"type", "name", "url", "bg", "textColor", "textSize", "textAllCaps", "lines"})
public class PromoDescription extends PromoTextDefinition {

    public PromoDescription() {
    }

    public PromoDescription(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PromoDescription> CREATOR = new Parcelable.Creator<PromoDescription>() {
        @Override
        public PromoDescription createFromParcel(Parcel source) {
            return new PromoDescription(source);
        }

        @Override
        public PromoDescription[] newArray(int size) {
            return new PromoDescription[size];
        }
    };

    // Only delegates, so the parcel layout is exactly the parent's and the Parcel constructor
    // reads nothing extra.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
