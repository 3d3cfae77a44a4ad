/*
 * Adds no data of its own to EditBoxPromoOption; all parcel reading and writing passes up the
 * superclass chain.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Promo gift option class for an Email edit box.
 *
 */
public class EmailPromoOption extends EditBoxPromoOption {


    /**
     * Its own CREATOR makes unparcelling produce an EmailPromoOption rather than the parent type.
     */
    public static final Parcelable.Creator<EmailPromoOption> CREATOR = new Parcelable.Creator<EmailPromoOption>() {

        public EmailPromoOption createFromParcel(Parcel in) {
            return new EmailPromoOption(in);
        }

        public EmailPromoOption[] newArray(int size) {
            return (new EmailPromoOption[size]);
        }

    };

    public EmailPromoOption() {
        super();
    }

    public EmailPromoOption(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
