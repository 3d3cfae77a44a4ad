/*
 * Holds demographic values read from the JSON keys m_age, m_gender, m_marital and is_valid, and
 * passes them between components as a Parcelable. Jackson uses the annotated fields and accessors,
 * which share the same keys. The parcel constructor reads age, gender, marital status and the
 * validity flag in exactly the order that writeToParcel writes them.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Demographics JSON model class.
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"m_age", "m_gender", "m_marital", "is_valid"})
public class Demographics implements Parcelable {

    public static final Parcelable.Creator<Demographics> CREATOR = new Parcelable.Creator<Demographics>() {

        public Demographics createFromParcel(Parcel in) {
            return new Demographics(in);
        }

        public Demographics[] newArray(int size) {
            return (new Demographics[size]);
        }

    };
    // An absent m_age leaves 0, and a missing is_valid likewise defaults to false.
    @JsonProperty("m_age")
    private int _age;

    @JsonProperty("m_gender")
    private String mGender;

    @JsonProperty("m_marital")
    private String mMarital;

    @JsonProperty("is_valid")
    private boolean isValid;

    /**
     * no-args constructor for Jackson.
     */
    public Demographics() {
    }

    // The flag is read from one byte, where any non-zero value counts as true.
    public Demographics(Parcel in) {
        this._age = in.readInt();
        this.mGender = in.readString();
        this.mMarital = in.readString();
        this.isValid = in.readByte() != 0;
    }

    @JsonProperty("m_age")
    public int getAge() {
        return _age;
    }

    @JsonProperty("m_age")
    public void setAge(int age) {
        _age = age;
    }

    @JsonProperty("m_gender")
    public String getGender() {
        return mGender;
    }

    @JsonProperty("m_gender")
    public void setGender(String mGender) {
        this.mGender = mGender;
    }

    @JsonProperty("m_marital")
    public String getMarital() {
        return mMarital;
    }

    @JsonProperty("m_marital")
    public void setMarital(String mMarital) {
        this.mMarital = mMarital;
    }

    // The explicit key keeps the JSON name as is_valid; bean naming from isValid alone would give
    // valid.
    @JsonProperty("is_valid")
    public boolean isValid() {
        return isValid;
    }

    @JsonProperty("is_valid")
    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Order must mirror Demographics(Parcel): an int, two strings, then one byte.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this._age);
        dest.writeString(this.mGender);
        dest.writeString(this.mMarital);
        dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
    }
}
