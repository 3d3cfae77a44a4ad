/*
 * Subtype of EditBoxPromoOption that adds no state: both constructors and writeToParcel delegate
 * to the parent, so the parcel layout is the parent's. Its own CREATOR makes unparceling produce a
 * PhonePromoOption rather than the parent type.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PhonePromoOption extends EditBoxPromoOption {

    public PhonePromoOption(Parcel in) {
        super(in);
    }

    public PhonePromoOption() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<PhonePromoOption> CREATOR = new Parcelable.Creator<PhonePromoOption>() {
        @Override
        public PhonePromoOption createFromParcel(Parcel in) {
            return new PhonePromoOption(in);
        }

        @Override
        public PhonePromoOption[] newArray(int size) {
            return new PhonePromoOption[size];
        }
    };
}
