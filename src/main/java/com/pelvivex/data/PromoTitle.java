package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The title of a promo. Has no fields of its own, so its Parcel layout is that of
 * PromoTextDefinition. Its own CREATOR makes unparceling give this subclass.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PromoTitle extends PromoTextDefinition {

    public PromoTitle() {
    }

    public PromoTitle(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PromoTitle> CREATOR = new Parcelable.Creator<PromoTitle>() {
        @Override
        public PromoTitle createFromParcel(Parcel source) {
            return new PromoTitle(source);
        }

        @Override
        public PromoTitle[] newArray(int size) {
            return new PromoTitle[size];
        }
    };
}
