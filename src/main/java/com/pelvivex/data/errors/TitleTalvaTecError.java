/*
 * Used by SmallError for the advert_title entry; it adds no state, so its JSON keys and parcel
 * layout are exactly those of TalvaTecError.
 */
package com.pelvivex.data.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "field", "field_name", "label", "error", "message", "language" })
public class TitleTalvaTecError extends TalvaTecError {
    public TitleTalvaTecError() {
        super();
    }

    public TitleTalvaTecError(Parcel source) {
        super(source);
    }

    // Its own CREATOR keeps an unparcelled instance as this subclass instead of the base class's
    // plain TalvaTecError.
    public static final Parcelable.Creator<TitleTalvaTecError> CREATOR = new Parcelable.Creator<TitleTalvaTecError>() {

        @Override
        public TitleTalvaTecError createFromParcel(Parcel source) {
            return new TitleTalvaTecError(source);
        }

        @Override
        public TitleTalvaTecError[] newArray(int size) {
            return new TitleTalvaTecError[size];
        }
    };
}
