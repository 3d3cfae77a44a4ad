/*
 * Maps the app-wide configuration JSON onto fields through Jackson and carries the same object
 * between Android components as a Parcelable. Jackson fills values through the annotated fields or
 * through the getter and setter pairs, which share the same keys. Unknown keys are skipped, and
 * null fields are left out when the object is written back to JSON. The parcel constructor and
 * writeToParcel are a matched pair that walk all twenty fields in one fixed order, so adding,
 * removing or moving a field means changing both together.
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

/**
 * App configuration settings.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"upgrade", "features", "mitarel_features", "eulaversion", "forceupdatescheme", "servermsg", "servermsgarray", "facebook_url", "logdebugon", "usersallowdebug", "gcmenabled", "adssettings", "ad_screen_setting", "adssallowed", "location", "demographics", "hostnameaddress", "hostnameport"})
public class Config implements Parcelable
{

    // Android rebuilds a Config from parcel data through this static CREATOR; newArray only
    // allocates slots, each of them null.
    public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {

        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        public Config[] newArray(int size) {
            return (new Config[size]);
        }

    };

    // Key upgrade holds the nested server settings, the same ServerConfiguration type that
    // ConfigurationResponse carries under value.
    @JsonProperty("upgrade")
    private ServerConfiguration _serverConfiguration;
    // This field and einthusanadprovider have no accessors, so Jackson reads and writes them
    // through their field annotations alone, and the parcel still carries both. Their keys are not
    // in the property order list, so Jackson writes them after the listed keys.
    @JsonProperty("wached_time_enabled")
    private boolean _wachedTimeEnabled;
    @JsonProperty("einthusanadprovider")
    private String einthusanadprovider;
    @JsonProperty("features")
    private Features _features;
    @JsonProperty("mitarel_features")
    private List<String> mitarelFeatures;
    @JsonProperty("eulaversion")
    private String eulaversion;
    @JsonProperty("forceupdatescheme")
    private String forceupdatescheme;
    // Primitive, so an absent key leaves 0 rather than null, and NON_NULL inclusion never drops it
    // from output.
    @JsonProperty("servermsg")
    private int servermsg;
    // Starts as an empty list, so a config without this key reads back empty. An explicit JSON
    // null or a null setter argument still replaces it with null.
    @JsonProperty("servermsgarray")
    private List<ADServerMessage> servermsgarray = new ArrayList<>();
    @JsonProperty("ad_screen_setting")
    private AdSplashScreenSetting adScreenSetting;
    // Same empty-list default as servermsgarray.
    @JsonProperty("usersallowdebug")
    private List<String> usersallowdebug = new ArrayList<>();
    @JsonProperty("logdebugon")
    private boolean logdebugon;
    @JsonProperty("gcmenabled")
    private boolean gcmenabled;
    @JsonProperty("adssettings")
    private Adssettings _adssettings;
    @JsonProperty("location")
    private PelvivexLocation _location;
    @JsonProperty("adssallowed")
    private List<Adssallowed> adssallowed = new ArrayList<>();
    @JsonProperty("facebook_url")
    private String facebook_url;
    @JsonProperty("demographics")
    private Demographics _demographics;
    @JsonProperty("hostnameaddress")
    private String _hostnameaddress;
    @JsonProperty("hostnameport")
    private String _hostnameport;

    public Config() {
    }

    // Reads fields in exactly the order writeToParcel wrote them. A Parcel has no keys, so one
    // step out of place shifts every later read onto the wrong data.
    public Config(Parcel in) {
        this._serverConfiguration = in.readParcelable(ServerConfiguration.class.getClassLoader());
        this.eulaversion = in.readString();
        this.forceupdatescheme = in.readString();
        this.servermsg = in.readInt();
        this.servermsgarray = in.createTypedArrayList(ADServerMessage.CREATOR);
        this.facebook_url = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.logdebugon = in.readByte() != 0;
        this.usersallowdebug = in.createStringArrayList();
        this.gcmenabled = in.readByte() != 0;
        this._wachedTimeEnabled = in.readByte() != 0;
        this.adScreenSetting = in.readParcelable(AdSplashScreenSetting.class.getClassLoader());
        this.einthusanadprovider = in.readString();
        this.adssallowed = in.createTypedArrayList(Adssallowed.CREATOR);
        this._location = in.readParcelable(PelvivexLocation.class.getClassLoader());
        this._demographics = in.readParcelable(Demographics.class.getClassLoader());
        this._adssettings = in.readParcelable(Adssettings.class.getClassLoader());
        this._features = in.readParcelable(Features.class.getClassLoader());
        // readStringList fills the list created on the line above, so after unparcelling
        // mitarelFeatures is always a list object, even when null was written.
        this.mitarelFeatures = new ArrayList<>();
        in.readStringList(this.mitarelFeatures);
        this._hostnameaddress = in.readString();
        this._hostnameport = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // This field order is the contract that Config(Parcel) reads back, and nested Parcelables
    // receive the same flags.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this._serverConfiguration, flags);
        dest.writeString(this.eulaversion);
        dest.writeString(this.forceupdatescheme);
        dest.writeInt(this.servermsg);
        // writeTypedList pairs with createTypedArrayList. Elements are rebuilt with
        // ADServerMessage.CREATOR whatever their runtime type was.
        dest.writeTypedList(this.servermsgarray);
        dest.writeString(this.facebook_url);
        dest.writeByte(logdebugon ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.usersallowdebug);
        dest.writeByte(gcmenabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this._wachedTimeEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.adScreenSetting, flags);
        dest.writeString(this.einthusanadprovider);
        dest.writeTypedList(this.adssallowed);
        dest.writeParcelable(this._location, flags);
        dest.writeParcelable(this._demographics, flags);
        dest.writeParcelable(this._adssettings, flags);
        dest.writeParcelable(this._features, flags);
        dest.writeStringList(this.mitarelFeatures);
        dest.writeString(this._hostnameaddress);
        dest.writeString(this._hostnameport);
    }

    // Jackson merges this accessor pair with the annotated field into one upgrade property, even
    // though the names differ.
    @JsonProperty("upgrade")
    public ServerConfiguration getServerConfiguration() {
        return _serverConfiguration;
    }

    @JsonProperty("upgrade")
    public void setServerConfiguration(ServerConfiguration configuration) {
        this._serverConfiguration = configuration;
    }

    @JsonProperty("eulaversion")
    public String getEulaversion() {
        return this.eulaversion;
    }

    @JsonProperty("eulaversion")
    public void setEulaversion(String eulaversion) {
        this.eulaversion = eulaversion;
    }

    @JsonProperty("forceupdatescheme")
    public String getForceupdatescheme() {
        return this.forceupdatescheme;
    }

    @JsonProperty("forceupdatescheme")
    public void setForceupdatescheme(String forceupdatescheme) {
        this.forceupdatescheme = forceupdatescheme;
    }

    @JsonProperty("servermsg")
    public int getServermsg() {
        return this.servermsg;
    }

    @JsonProperty("servermsg")
    public void setServermsg(int servermsg) {
        this.servermsg = servermsg;
    }

    // Returns the live list rather than a copy, so a caller that modifies it changes this Config.
    @JsonProperty("servermsgarray")
    public List<ADServerMessage> getServermsgArray() {
        return this.servermsgarray;
    }

    @JsonProperty("servermsgarray")
    public void setServermsgarray(List<ADServerMessage> servermsgarray) {
        this.servermsgarray = servermsgarray;
    }

    @JsonProperty("facebook_url")
    public String getFacebookUrl() {
        return this.facebook_url;
    }

    @JsonProperty("facebook_url")
    public void setFacebookUrl(String facebook_url) {
        this.facebook_url = facebook_url;
    }

    @JsonProperty("logdebugon")
    public boolean getLogdebugon() {
        return this.logdebugon;
    }

    @JsonProperty("logdebugon")
    public void setLogdebugon(boolean logdebugon) {
        this.logdebugon = logdebugon;
    }

    @JsonProperty("usersallowdebug")
    public List<String> getUsersallowdebug() {
        return this.usersallowdebug;
    }

    @JsonProperty("usersallowdebug")
    public void setUsersallowdebug(List<String> usersallowdebug) {
        this.usersallowdebug = usersallowdebug;
    }

    @JsonProperty("gcmenabled")
    public boolean isGcmenabled() {
        return this.gcmenabled;
    }

    @JsonProperty("gcmenabled")
    public void setGcmenabled(boolean gcmenabled) {
        this.gcmenabled = gcmenabled;
    }

    @JsonProperty("ad_screen_setting")
    public AdSplashScreenSetting getAdSplashScreenSetting() {
        return this.adScreenSetting;
    }

    @JsonProperty("ad_screen_setting")
    public void setAdSplashScreenSetting(AdSplashScreenSetting adScreenSetting) {
        this.adScreenSetting = adScreenSetting;
    }

    @JsonProperty("adssettings")
    public Adssettings getAdssettings() {
        return this._adssettings;
    }

    @JsonProperty("adssettings")
    public void setAdssettings(Adssettings adssettings) {
        _adssettings = adssettings;
    }

    @JsonProperty("adssallowed")
    public List<Adssallowed> getAdssallowed() {
        return this.adssallowed;
    }

    @JsonProperty("adssallowed")
    public void setAdssallowed(List<Adssallowed> adssallowed) {
        this.adssallowed = adssallowed;
    }

    @JsonProperty("location")
    public PelvivexLocation getLocation() {
        return this._location;
    }

    @JsonProperty("location")
    public void setLocation(PelvivexLocation location) {
        this._location = location;
    }

    @JsonProperty("demographics")
    public Demographics getDemographics() {
        return this._demographics;
    }

    @JsonProperty("demographics")
    public void setDemographics(Demographics demographics) {
        this._demographics = demographics;
    }

    @JsonProperty("features")
    public Features getFeatures() {
        return this._features;
    }

    @JsonProperty("features")
    public void setFeatures(Features features) {
        this._features = features;
    }

    // Unlike the other lists this field has no initial value, so a JSON reply without the key
    // leaves it null.
    @JsonProperty("mitarel_features")
    public List<String> getMitarelFeatures() {
        return this.mitarelFeatures;
    }

    @JsonProperty("mitarel_features")
    public void setMitarelFeatures(List<String> mitarelFeatures) {
        this.mitarelFeatures = mitarelFeatures;
    }

    // The port stays a String exactly as the JSON gives it; nothing here parses it as a number.
    @JsonProperty("hostnameaddress")
    public String getHostnameAddress() {
        return this._hostnameaddress;
    }

    @JsonProperty("hostnameaddress")
    public void setHostnameAddress(String hostnameAddress) {
        this._hostnameaddress = hostnameAddress;
    }

    @JsonProperty("hostnameport")
    public String getHostnamePort() {
        return this._hostnameport;
    }

    @JsonProperty("hostnameport")
    public void setHostnamePort(String hostnamePort) {
        this._hostnameport = hostnamePort;
    }

}
