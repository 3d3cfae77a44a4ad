package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The subtitle of a promo. Has no fields of its own, so its Parcel layout is that of
 * PromoTextDefinition. Its own CREATOR makes unparceling give this subclass.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PromoSubtitle extends PromoTextDefinition {

    public PromoSubtitle() {
    }

    public PromoSubtitle(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PromoSubtitle> CREATOR = new Parcelable.Creator<PromoSubtitle>() {
        @Override
        public PromoSubtitle createFromParcel(Parcel source) {
            return new PromoSubtitle(source);
        }

        @Override
        public PromoSubtitle[] newArray(int size) {
            return new PromoSubtitle[size];
        }
    };
}
