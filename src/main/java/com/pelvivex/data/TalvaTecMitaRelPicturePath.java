/*
 * A PublishedNewAd subtype that declares no fields of its own. Parceling goes to PublishedNewAd in
 * both directions, and the dedicated CREATOR brings unparceled values back as this subtype.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({
        "title",
        "test_id",
        "message"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TalvaTecMitaRelPicturePath extends PublishedNewAd implements Parcelable {

    public TalvaTecMitaRelPicturePath() {
    }

    public TalvaTecMitaRelPicturePath(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only what PublishedNewAd writes, which the Parcel constructor reads back through
        // super(in).
        super.writeToParcel(dest, flags);
    }


    public static final Creator<TalvaTecMitaRelPicturePath> CREATOR = new Creator<TalvaTecMitaRelPicturePath>() {
        @Override
        public TalvaTecMitaRelPicturePath createFromParcel(Parcel in) {
            return new TalvaTecMitaRelPicturePath(in);
        }

        @Override
        public TalvaTecMitaRelPicturePath[] newArray(int size) {
            return new TalvaTecMitaRelPicturePath[size];
        }
    };
}
