package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Base of the promo gift options (spinner, edit box, email, phone). No code reads a value from an
 * option, so it keeps none and ignores unknown JSON keys. Subclasses call super(in) and
 * super.writeToParcel, and PromoList rebuilds list elements through this CREATOR.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PromoOption implements Parcelable {

    public PromoOption() {
    }

    public PromoOption(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PromoOption> CREATOR = new Parcelable.Creator<PromoOption>() {
        @Override
        public PromoOption createFromParcel(Parcel in) {
            return new PromoOption(in);
        }

        @Override
        public PromoOption[] newArray(int size) {
            return new PromoOption[size];
        }
    };
}
