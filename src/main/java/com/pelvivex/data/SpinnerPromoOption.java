/*
 * A PromoOption subtype that adds no state: both Parcel directions go straight to PromoOption, and
 * its own CREATOR lets an unparceled value come back as a SpinnerPromoOption rather than as the
 * parent type.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SpinnerPromoOption extends PromoOption {

    public SpinnerPromoOption() {
    }

    public SpinnerPromoOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SpinnerPromoOption> CREATOR = new Parcelable.Creator<SpinnerPromoOption>() {
        @Override
        public SpinnerPromoOption createFromParcel(Parcel in) {
            return new SpinnerPromoOption(in);
        }

        @Override
        public SpinnerPromoOption[] newArray(int size) {
            return new SpinnerPromoOption[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
