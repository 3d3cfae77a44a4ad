package com.pelvivex.data.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Adds no fields; the JSON keys and parcel layout come unchanged from TalvaTecError.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "field", "field_name", "label", "error", "message", "language" })
public class PictureTalvaTecError extends TalvaTecError {
    public PictureTalvaTecError() {
        super();
    }

    public PictureTalvaTecError(Parcel source) {
        super(source);
    }

    // Declared here so unparcelling yields this subclass; without it the inherited base CREATOR
    // would build a plain TalvaTecError.
    public static final Parcelable.Creator<PictureTalvaTecError> CREATOR = new Parcelable.Creator<PictureTalvaTecError>() {

        @Override
        public PictureTalvaTecError createFromParcel(Parcel source) {
            return new PictureTalvaTecError(source);
        }

        @Override
        public PictureTalvaTecError[] newArray(int size) {
            return new PictureTalvaTecError[size];
        }
    };

}
