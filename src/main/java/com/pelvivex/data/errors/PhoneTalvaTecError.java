package com.pelvivex.data.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Adds no state; the JSON shape and parcel layout are inherited unchanged from TalvaTecError.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "field", "field_name", "label", "error", "message", "language" })
public class PhoneTalvaTecError extends TalvaTecError {
    public PhoneTalvaTecError() {
        super();
    }

    public PhoneTalvaTecError(Parcel source) {
        super(source);
    }

    // Needed so unparcelling rebuilds this subclass; the inherited base CREATOR would otherwise
    // return a plain TalvaTecError.
    public static final Parcelable.Creator<PhoneTalvaTecError> CREATOR = new Parcelable.Creator<PhoneTalvaTecError>() {

        @Override
        public PhoneTalvaTecError createFromParcel(Parcel source) {
            return new PhoneTalvaTecError(source);
        }

        @Override
        public PhoneTalvaTecError[] newArray(int size) {
            return new PhoneTalvaTecError[size];
        }
    };

}
