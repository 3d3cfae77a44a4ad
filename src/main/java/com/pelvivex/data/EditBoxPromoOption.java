package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Promo gift option class for content list [Edit box] style.
 * for e.g Email edit box.
 *
 */
public class EditBoxPromoOption extends PromoOption {

    /**
     * A separate CREATOR makes a parcel rebuild this subclass rather than PromoOption. There are
     * no extra fields, so the parcel layout is the parent's.
     */
    public static final Parcelable.Creator<EditBoxPromoOption> CREATOR = new Parcelable.Creator<EditBoxPromoOption>() {

        public EditBoxPromoOption createFromParcel(Parcel in) {
            return new EditBoxPromoOption(in);
        }

        public EditBoxPromoOption[] newArray(int size) {
            return (new EditBoxPromoOption[size]);
        }

    };

    public EditBoxPromoOption() {
        super();
    }

    public EditBoxPromoOption(Parcel in) {
        super(in);
    }

    /**
     * Writes only the parent's fields. A field added here must be written after the super call and
     * read after super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
