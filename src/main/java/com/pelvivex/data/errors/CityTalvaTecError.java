package com.pelvivex.data.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Adds no state of its own; the JSON keys and parcel layout come unchanged from TalvaTecError.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "field", "field_name", "label", "error", "message", "language" })
public class CityTalvaTecError extends TalvaTecError {
    public CityTalvaTecError() {
        super();
    }

    public CityTalvaTecError(Parcel source) {
        super(source);
    }

    // Needed so unparcelling rebuilds this subclass; without it the inherited base CREATOR would
    // return a plain TalvaTecError.
    public static final Parcelable.Creator<CityTalvaTecError> CREATOR = new Parcelable.Creator<CityTalvaTecError>() {

        @Override
        public CityTalvaTecError createFromParcel(Parcel source) {
            return new CityTalvaTecError(source);
        }

        @Override
        public CityTalvaTecError[] newArray(int size) {
            return new CityTalvaTecError[size];
        }
    };

}
