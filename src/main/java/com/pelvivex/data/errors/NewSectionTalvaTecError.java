package com.pelvivex.data.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Holds no fields of its own; the JSON keys and parcel layout are those of TalvaTecError.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "field", "field_name", "label", "error", "message", "language" })
public class NewSectionTalvaTecError extends TalvaTecError {
    public NewSectionTalvaTecError() {
        super();
    }

    public NewSectionTalvaTecError(Parcel source) {
        super(source);
    }

    // Each subclass needs its own CREATOR so a parcelled instance comes back as this type rather
    // than a plain TalvaTecError.
    public static final Parcelable.Creator<NewSectionTalvaTecError> CREATOR = new Parcelable.Creator<NewSectionTalvaTecError>() {

        @Override
        public NewSectionTalvaTecError createFromParcel(Parcel source) {
            return new NewSectionTalvaTecError(source);
        }

        @Override
        public NewSectionTalvaTecError[] newArray(int size) {
            return new NewSectionTalvaTecError[size];
        }
    };

}
