package com.pelvivex.data.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Carries no extra fields; the JSON keys and parcel layout are inherited from TalvaTecError.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "field", "field_name" , "label" , "error", "message", "language" })
public class ContentTalvaTecError extends TalvaTecError {
    public ContentTalvaTecError() {
        super();
    }

    public ContentTalvaTecError(Parcel source) {
        super(source);
    }

    // Declared here so an unparcelled instance keeps this subclass type instead of falling back to
    // the base CREATOR's TalvaTecError.
    public static final Parcelable.Creator<ContentTalvaTecError> CREATOR = new Parcelable.Creator<ContentTalvaTecError>() {
        @Override
        public ContentTalvaTecError createFromParcel(Parcel source) {
            return new ContentTalvaTecError(source);
        }

        @Override
        public ContentTalvaTecError[] newArray(int size) {
            return new ContentTalvaTecError[size];
        }
    };
}
