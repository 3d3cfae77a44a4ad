package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Kind of a business. The JSON "value" picks the subclass: 1 gives PremiumType and 0 gives
 * BasicType, so callers tell them apart with instanceof. The value stays readable through
 * getValue, because the type id is visible to the subclass as well.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"value", "name"})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "value",
        visible = true,
        defaultImpl = BasicType.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = PremiumType.class, name = "1"),
        @JsonSubTypes.Type(value = BasicType.class, name = "0")
})
public abstract class BusinessType implements Parcelable {

    @JsonProperty("value")
    private int value;
    @JsonProperty("name")
    private String name;

    public BusinessType() {
    }

    @JsonProperty("value")
    public int getValue() {
        return value;
    }

    @JsonProperty("value")
    public void setValue(int value) {
        this.value = value;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // value, then name. CREATOR reads them back in the same order.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
        dest.writeString(name);
    }

    // The subclasses have no CREATOR of their own, so readParcelable finds this inherited one for
    // them. It rebuilds the subclass from the value, the same rule as the JSON subtypes.
    public static final Parcelable.Creator<BusinessType> CREATOR = new Parcelable.Creator<BusinessType>() {
        @Override
        public BusinessType createFromParcel(Parcel in) {
            int value = in.readInt();
            BusinessType type = value == 1 ? new PremiumType() : new BasicType();
            type.setValue(value);
            type.setName(in.readString());
            return type;
        }

        @Override
        public BusinessType[] newArray(int size) {
            return new BusinessType[size];
        }
    };
}
