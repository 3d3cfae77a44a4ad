package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The hero (top image or banner) part of a promo. Has no fields of its own, so its Parcel layout is that of
 * PromoTextDefinition. Its own CREATOR makes unparceling give this subclass.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PromoHero extends PromoTextDefinition {

    public PromoHero() {
    }

    public PromoHero(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PromoHero> CREATOR = new Parcelable.Creator<PromoHero>() {
        @Override
        public PromoHero createFromParcel(Parcel source) {
            return new PromoHero(source);
        }

        @Override
        public PromoHero[] newArray(int size) {
            return new PromoHero[size];
        }
    };
}
