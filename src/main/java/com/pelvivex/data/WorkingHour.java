/*
 * Describes a working-hour entry: an id, start and end times as text and as integers, a status
 * flag with a message, and a nested Day. Jackson maps it to JSON and Android carries it between
 * components as a Parcel. Jackson creates it through the no-argument constructor and the annotated
 * setters, skipping unknown keys. The Parcel constructor must read the eight fields in the same
 * order and with the same encodings that writeToParcel uses. combinedHourString turns the two text
 * times into one display string.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "_id",
        "statusMessage",
        "status",
        "eHour",
        "sHour",
        "endHour",
        "startHour",
        "day"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkingHour implements Parcelable {

    @JsonProperty("_id")
    private String id;
    @JsonProperty("startHour")
    private String _startHour;
    @JsonProperty("endHour")
    private String _endHour;
    @JsonProperty("sHour")
    private int _sHour;
    @JsonProperty("eHour")
    private int _eHour;
    @JsonProperty("statusMessage")
    private String _statusMessage;
    @JsonProperty("status")
    private boolean _status;
    @JsonProperty("day")
    private Day _day;

    public WorkingHour() {

    }

    // Mirrors writeToParcel: three strings, two ints, a string, one byte for the boolean, then the
    // Day. The Day is read with Day's class loader so the nested Parcelable can be instantiated.
    public WorkingHour(Parcel in) {
        id = in.readString();
        _startHour = in.readString();
        _endHour = in.readString();
        _sHour = in.readInt();
        _eHour = in.readInt();
        _statusMessage = in.readString();
        // Any non-zero byte counts as true; writeToParcel writes 1 or 0.
        _status = in.readByte() != 0;
        _day = in.readParcelable(Day.class.getClassLoader());
    }

    public static final Creator<WorkingHour> CREATOR = new Creator<WorkingHour>() {
        @Override
        public WorkingHour createFromParcel(Parcel in) {
            return new WorkingHour(in);
        }

        @Override
        public WorkingHour[] newArray(int size) {
            return new WorkingHour[size];
        }
    };

    // Joins the two text times, so "09:00" and "17:00" give "09:00 - 17:00". If either is null,
    // the fixed text "Not Available" is returned instead.
    public String combinedHourString() {
        if (_startHour != null && _endHour != null)
            return _startHour + " - " + _endHour;
        return "Not Available";
    }

    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("startHour")
    public String getStartHour() {
        return _startHour;
    }

    @JsonProperty("startHour")
    public void setStartHour(String startHour) {
        this._startHour = startHour;
    }

    @JsonProperty("endHour")
    public String getEndHour() {
        return _endHour;
    }

    @JsonProperty("endHour")
    public void setEndHour(String endHour) {
        this._endHour = endHour;
    }

    @JsonProperty("sHour")
    public int getSHour() {
        return _sHour;
    }

    @JsonProperty("sHour")
    public void setSHour(int sHour) {
        this._sHour = sHour;
    }

    @JsonProperty("eHour")
    public int getEHour() {
        return _eHour;
    }

    @JsonProperty("eHour")
    public void setEHour(int eHour) {
        this._eHour = eHour;
    }

    @JsonProperty("statusMessage")
    public String getStatusMessage() {
        return _statusMessage;
    }

    @JsonProperty("statusMessage")
    public void setStatusMessage(String statusMessage) {
        this._statusMessage = statusMessage;
    }

    // Named without a get or is prefix, so Jackson uses it for the status key only because of the
    // explicit annotation.
    @JsonProperty("status")
    public boolean status() {
        return _status;
    }

    @JsonProperty("status")
    public void setStatus(boolean status) {
        this._status = status;
    }

    @JsonProperty("day")
    public Day getDay() {
        return _day;
    }

    @JsonProperty("day")
    public void setDay(Day day) {
        this._day = day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(_startHour);
        dest.writeString(_endHour);
        dest.writeInt(_sHour);
        dest.writeInt(_eHour);
        dest.writeString(_statusMessage);
        dest.writeByte((byte) (_status ? 1 : 0));
        // Writes the Day's class name and contents, or a null marker when it is null, for
        // readParcelable to reverse.
        dest.writeParcelable(_day, flags);
    }
}
