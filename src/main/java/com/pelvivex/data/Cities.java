/*
 * Models a city configuration response: a feature flag, a default city (id, name, object id and
 * location) and a list of Available entries. Jackson fills it through the annotated setters. As a
 * PelvivexHTTPResponse it reports the JSON "code", while getMessage and getStringCode both return
 * null. The parcel carries only the default-city fields and the list, so featureOn and code come
 * back as false and 0 after unparceling.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"feature_on", "default_city_id", "default_city_name", "default_location", "default_city_objectid", "available"})
public class Cities implements Parcelable, PelvivexHTTPResponse {

	@JsonProperty("feature_on")
	private boolean featureOn;


	@JsonProperty("default_city_id")
	private String defaultCityId;

	@JsonProperty("default_city_name")
	private String _defaultCityName;

	@JsonProperty("default_location")
	private DefaultLocation defaultLocation;

	@JsonProperty("default_city_objectid")
	private String default_city_objectid;

	// Stays null when the JSON has no "available" key, and with NON_NULL it is then left out on
	// output.
	@JsonProperty("available")
	private List<Available> available = null;

	// Not in the JsonPropertyOrder list, so Jackson writes it after the listed keys.
	@JsonProperty("code")
	private int _code;

	// The name has neither a get nor an is prefix, so Jackson would not find this getter on its
	// own; the annotation binds it to "feature_on".
	@JsonProperty("feature_on")
	public boolean featureOn() {
		return featureOn;
	}

	@JsonProperty("feature_on")
	public void setFeatureOn(boolean featureOn) {
		this.featureOn = featureOn;
	}

	@JsonProperty("default_city_id")
	public String getDefaultCityId() {
		return defaultCityId;
	}

	@JsonProperty("default_city_id")
	public void setDefaultCityId(String defaultCityId) {
		this.defaultCityId = defaultCityId;
	}

	@JsonProperty("default_city_name")
	public String getDefaultCityName() {
		return _defaultCityName;
	}

	@JsonProperty("default_city_name")
	public void setDefaultCityName(String defaultCityName) {
        _defaultCityName = defaultCityName;
	}

	// Returns default_city_objectid, a separate value from defaultCityId, which is returned by
	// getDefaultCityId.
	@JsonProperty("default_city_objectid")
	public String getDefaultCity_Id() {
		return default_city_objectid;
	}

	@JsonProperty("default_city_objectid")
	public void setDefaultCity_Id(String default_city_objectid) {
		this.default_city_objectid = default_city_objectid;
	}

	@JsonProperty("default_location")
	public DefaultLocation getDefaultLocation() {
		return defaultLocation;
	}

	@JsonProperty("default_location")
	public void setDefaultLocation(DefaultLocation defaultLocation) {
        this.defaultLocation = defaultLocation;
	}


	@JsonProperty("available")
	public List<Available> getAvailable() {
		return available;
	}

	@JsonProperty("available")
	public void setAvailable(List<Available> available) {
		this.available = available;
	}

	// Always returns null; this class only supplies a numeric code to the response interface.
	@Override
	public String getMessage() {
		return null;
	}

	@Override
    @JsonProperty("code")
	public int getCode() {
		return _code;
	}

    @JsonProperty("code")
    public void setCode(int _mCode) {
        this._code = _mCode;
    }

    @Override
    public String getStringCode() {
        return  null;
    }

	public Cities() {
	}

	// Reads in the same order writeToParcel writes: city id, object id, name, location, list.
	// featureOn and _code are not read and keep their default values.
	public Cities(Parcel source) {
		defaultCityId = source.readString();
		default_city_objectid = source.readString();
		_defaultCityName = source.readString();
		// The DefaultLocation class loader lets the nested parcelable be resolved when it is
		// rebuilt.
		defaultLocation = source.readParcelable(DefaultLocation.class.getClassLoader());
		available = source.createTypedArrayList(Available.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(defaultCityId);
		dest.writeString(default_city_objectid);
		dest.writeString(_defaultCityName);
		dest.writeParcelable(defaultLocation, flags);
		dest.writeTypedList(available);
	}

	// Android uses this CREATOR to rebuild Cities from a parcel through the Parcel constructor.
	public static final Parcelable.Creator<Cities> CREATOR = new Parcelable.Creator<Cities>() {
		@Override
		public Cities createFromParcel(Parcel parcel) {
			return new Cities(parcel);
		}

		@Override
		public Cities[] newArray(int i) {
			return new Cities[i];
		}
	};
}
