package com.pelvivex.data.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Carries no extra state; the JSON keys and parcel layout are exactly those of TalvaTecError.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "field", "field_name", "label", "error", "message", "language" })
public class ReleasesDateTalvaTecError extends TalvaTecError {
    public ReleasesDateTalvaTecError() {
        super();
    }

    public ReleasesDateTalvaTecError(Parcel source) {
        super(source);
    }

    // Every subclass declares its own CREATOR so an unparcelled instance keeps its concrete type;
    // the inherited one would return a plain TalvaTecError.
    public static final Parcelable.Creator<ReleasesDateTalvaTecError> CREATOR = new Parcelable.Creator<ReleasesDateTalvaTecError>() {

        @Override
        public ReleasesDateTalvaTecError createFromParcel(Parcel source) {
            return new ReleasesDateTalvaTecError(source);
        }

        @Override
        public ReleasesDateTalvaTecError[] newArray(int size) {
            return new ReleasesDateTalvaTecError[size];
        }
    };

}
