package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Server message of type "promo", with the same fields as ADServerMessage. The splash screen
 * shows no dialog for it. Jackson uses the "type" key only to pick this class, so the constructor
 * sets the type itself.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PromoServerMessage extends ADServerMessage {

    public PromoServerMessage() {
        setType("promo");
    }

    public PromoServerMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PromoServerMessage> CREATOR = new Parcelable.Creator<PromoServerMessage>() {
        @Override
        public PromoServerMessage createFromParcel(Parcel in) {
            return new PromoServerMessage(in);
        }

        @Override
        public PromoServerMessage[] newArray(int size) {
            return new PromoServerMessage[size];
        }
    };
}
