/*
 * Describes settings read from JSON: a size, a phone format string and a list of choice strings.
 * Jackson maps the three keys through the setters, and the Parcel constructor reads them back in
 * the int, string, string-list order that writeToParcel writes them.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "size",
        "phone_format",
        "choices"
})
public class Options implements Parcelable {

    // Because this is a primitive int, an absent key leaves 0, and it is always written to JSON
    // since NON_NULL only skips nulls.
    @JsonProperty("size")
    private int size;
    @JsonProperty("phone_format")
    private String phoneFormat;
    @JsonProperty("choices")
    private List<String> choices = null;

    public Options() {
    }

    public Options(Parcel in) {
        super();
        this.size = in.readInt();
        this.phoneFormat = in.readString();
        // Pairs with writeStringList; a null list that was written out is read back as null.
        this.choices = in.createStringArrayList();
    }

    @JsonProperty("choices")
    public List<String> getChoices() {
        return choices;
    }

    @JsonProperty("phone_format")
    public String getPhoneFormat() {
        return phoneFormat;
    }

    @JsonProperty("size")
    public int getSize() {
        return size;
    }

    // Stores the caller's list directly, so later changes to that list show through getChoices.
    @JsonProperty("choices")
    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    @JsonProperty("phone_format")
    public void setPhoneFormat(String phoneFormat) {
        this.phoneFormat = phoneFormat;
    }

    @JsonProperty("size")
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.size);
        dest.writeString(this.phoneFormat);
        dest.writeStringList(this.choices);
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel source) {
            return new Options(source);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
