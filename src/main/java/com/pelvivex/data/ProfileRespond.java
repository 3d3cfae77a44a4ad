/*
 * Models a profile response made of a code, an id and a nested Local object, read through the
 * PelvivexHTTPResponse interface and parcelable for Android. Jackson fills it from JSON, and the
 * Parcel constructor restores the int, the string and the Local in the order writeToParcel writes
 * them.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"_id", "local"})
public class ProfileRespond implements PelvivexHTTPResponse, Parcelable {

    @JsonProperty("code")
    private int _code;
    @JsonProperty("_id")
    private String id;
    @JsonProperty("local")
    private Local local;

    public ProfileRespond() {
    }

    public ProfileRespond(Parcel in) {
        this._code = in.readInt();
        this.id = in.readString();
        this.local = in.readParcelable(Local.class.getClassLoader());
    }

    @Override
    public int getCode() {
        return _code;
    }


    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("local")
    public Local getLocal() {
        return local;
    }

    // Always returns null, as getStringCode below does; only the numeric code is carried.
    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public String getStringCode() {
        return null;
    }

    public void setCode(int code) {
        this._code = code;
    }

    // Copies the id into local only if local is already set when this runs. setLocal does not copy
    // it, so the two ids match only when the id arrives after local.
    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
        if (this.local != null) this.local.setId(id);
    }

    @JsonProperty("local")
    public void setLocal(Local local) {
        this.local = local;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this._code);
        dest.writeString(id);
        dest.writeParcelable(this.local, flags);
    }

    public static final Creator<ProfileRespond> CREATOR = new Creator<ProfileRespond>() {
        @Override
        public ProfileRespond createFromParcel(Parcel in) {
            return new ProfileRespond(in);
        }

        @Override
        public ProfileRespond[] newArray(int size) {
            return new ProfileRespond[size];
        }
    };
}
