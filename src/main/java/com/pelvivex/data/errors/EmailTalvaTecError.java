package com.pelvivex.data.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Adds no state; JSON keys and parcel layout come unchanged from TalvaTecError.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "field", "field_name", "label", "error", "message", "language" })
public class EmailTalvaTecError extends TalvaTecError {
    public EmailTalvaTecError() {
        super();
    }

    public EmailTalvaTecError(Parcel source) {
        super(source);
    }

    // Needed so unparcelling rebuilds this subclass; the inherited base CREATOR alone would
    // produce a plain TalvaTecError instead.
    public static final Parcelable.Creator<EmailTalvaTecError> CREATOR = new Parcelable.Creator<EmailTalvaTecError>() {

        @Override
        public EmailTalvaTecError createFromParcel(Parcel source) {
            return new EmailTalvaTecError(source);
        }

        @Override
        public EmailTalvaTecError[] newArray(int size) {
            return new EmailTalvaTecError[size];
        }
    };

}
