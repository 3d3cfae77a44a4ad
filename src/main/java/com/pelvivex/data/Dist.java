/*
 * Models a distance result: a computed double, a coordinate list and a metric label, read from
 * JSON and sent between components as a Parcelable. Parcel stores arrays of primitives, so
 * toPrimitive unboxes the coordinate list before writing and toList boxes it back after reading,
 * and both helpers keep null and empty apart. writeToParcel puts an element count before the
 * array. The parcel constructor reads and drops that count and relies on the length the array
 * carries.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"calculated", "location", "dist_metric"})
public class Dist implements Parcelable {

    public static final Parcelable.Creator<Dist> CREATOR = new Parcelable.Creator<Dist>() {

        public Dist createFromParcel(Parcel in) {
            return new Dist(in);
        }

        public Dist[] newArray(int size) {
            return (new Dist[size]);
        }

    };
    @JsonProperty("calculated")
    private double calculated;

    // Starts null, so a reply without location leaves it null rather than empty.
    @JsonProperty("location")
    private List<Double> _location = null;
    @JsonProperty("dist_metric")
    private String _distMetric;

    /**
     * no-args constructor for Jackson.
     */
    public Dist() {
    }

    public Dist(Parcel in) {
        this.calculated = in.readDouble();
        // element count written ahead of the array; the array carries its own length (-1 when null)
        in.readInt();
        double[] locMarra = in.createDoubleArray();
        this._location = toList(locMarra);
        this._distMetric = in.readString();
    }

    // Null gives null and an empty array gives an empty list, so a round trip keeps the two states
    // apart. Otherwise each value is boxed in order, e.g. {12.5, 77.1} becomes [12.5, 77.1].
    private static List<Double> toList(double[] array) {
        if (array == null) {
            return null;
        }
        if (array.length == 0) {
            return new ArrayList<>();
        }
        List<Double> result = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            result.add(array[i]);
        }
        return result;
    }

    // Inverse of toList. Every element must be non-null, because unboxing a null element throws
    // NullPointerException.
    private static double[] toPrimitive(List<Double> array) {
        if (array == null) {
            return null;
        }
        if (array.size() == 0) {
            return new double[0];
        }
        double[] result = new double[array.size()];
        for (int i = 0; i < array.size(); i++) {
            result[i] = array.get(i);
        }
        return result;
    }

    @JsonProperty("calculated")
    public double getCalculated() {
        return calculated;
    }

    @JsonProperty("calculated")
    public void setCalculated(double calculated) {
        this.calculated = calculated;
    }

    @JsonProperty("location")
    public List<Double> getLocation() {
        return _location;
    }

    @JsonProperty("location")
    public void setLocation(List<Double> location) {
        this._location = location;
    }

    @JsonProperty("dist_metric")
    public String getDistMetric() {
        return _distMetric;
    }

    @JsonProperty("dist_metric")
    public void setDistMetric(String distMetric) {
        this._distMetric = distMetric;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.calculated);
        // A null list writes count 0 here, and the array write below marks null on its own, so
        // this count alone cannot tell null from empty.
        dest.writeInt(this._location == null ? 0 : this._location.size());
        dest.writeDoubleArray(toPrimitive(this._location));
        dest.writeString(this._distMetric);
    }
}
