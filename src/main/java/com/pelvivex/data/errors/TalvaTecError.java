/*
 * Models one validation error from the server as six optional strings keyed field, field_name,
 * label, error, message and language. Jackson maps it to and from JSON through the annotated
 * accessors. writeToParcel and the Parcel constructor carry the same six values across Android
 * parcels, and each field-specific subclass reuses both unchanged.
 */
package com.pelvivex.data.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"field", "field_name" , "label" , "error", "message", "language" })
public class TalvaTecError implements Parcelable {
    @JsonProperty("field")
    private String field;
    @JsonProperty("field_name")
    private String fieldName;
    @JsonProperty("label")
    private String label;
    @JsonProperty("error")
    private String error;
    @JsonProperty("message")
    private String message;
    @JsonProperty("language")
    private String language;

    // Jackson needs this no-argument constructor to create the object before calling the setters,
    // since the other constructor takes a Parcel.
    public TalvaTecError() {
        super();
    }

    // Reads the six strings in exactly the order writeToParcel writes them. A parcel has no keys,
    // so adding, removing or reordering a field in one method without the other shifts every later
    // value into the wrong field. Subclasses call this through super(source), so all of them share
    // this layout.
    public TalvaTecError(Parcel source) {
        super();

        field = source.readString();
        fieldName = source.readString();
        label = source.readString();
        error = source.readString();
        message = source.readString();
        language = source.readString();
    }

    @JsonProperty("field")
    public String getField() {
        return field;
    }

    @JsonProperty("field_name")
    public String getFieldName() {
        return fieldName;
    }

    @JsonProperty("field")
    public void setField(String field) {
        this.field = field;
    }

    @JsonProperty("field_name")
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @JsonProperty("label")
    public String getLabel(){
        return this.label;
    }

    @JsonProperty("label")
    public void setLabel(String label){
        this.label = label;
    }

    @JsonProperty("error")
    public String getError() {
        return error;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("error")
    public void setError(String error) {
        this.error = error;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }


    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields come
        // back as null after the round trip.
        dest.writeString(this.field);
        dest.writeString(this.fieldName);
        dest.writeString(this.label);
        dest.writeString(this.error);
        dest.writeString(this.message);
        dest.writeString(this.language);
    }

    // Used only when the concrete type is TalvaTecError itself; each subclass declares its own
    // CREATOR.
    public static final Parcelable.Creator<TalvaTecError> CREATOR = new Parcelable.Creator<TalvaTecError>() {
        @Override
        public TalvaTecError createFromParcel(Parcel source) {
            return new TalvaTecError(source);
        }

        @Override
        public TalvaTecError[] newArray(int size) {
            return new TalvaTecError[size];
        }
    };
}
