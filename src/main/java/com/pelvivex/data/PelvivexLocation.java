package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The "location" part of the config. No code reads any of its values, so it keeps none; unknown
 * keys are ignored. It only has to parcel along with Config.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PelvivexLocation implements Parcelable {

    public PelvivexLocation() {
    }

    public PelvivexLocation(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PelvivexLocation> CREATOR = new Creator<PelvivexLocation>() {
        @Override
        public PelvivexLocation createFromParcel(Parcel in) {
            return new PelvivexLocation(in);
        }

        @Override
        public PelvivexLocation[] newArray(int size) {
            return new PelvivexLocation[size];
        }
    };
}
