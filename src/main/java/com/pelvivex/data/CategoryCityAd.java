/*
 * Holds one ad's data and moves it in two ways: Jackson maps it to and from JSON, and Android
 * passes it between components as a Parcelable. For JSON, unknown keys are ignored, null fields
 * are left out, and the listed keys are written in a fixed order. For parcels, writeToParcel and
 * the Parcel constructor must handle the fields in the same sequence, and CREATOR rebuilds
 * instances through that constructor. Only getFile does more than return a field: it falls back to
 * the mitarel_path value.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Ad class, contains the definition of an ad
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"id", "original_ad_id", "ad_revision", "email", "section", "new_section", "phone", "city", "city_name", "zip", "price", "advert_title", "advert_content", "background_picture", "releases_count", "releases_date", "file", "active", "last_releases_date", "picture", "authorId", "mitarel_path"})
public class CategoryCityAd implements Parcelable {

    // Every field except textStyle is a String, including counts, dates, price and active, so
    // values are kept as text and never parsed or checked here.
    @JsonProperty("id")
    private String id;
    @JsonProperty("original_ad_id")
    private String originalAdId;
    @JsonProperty("ad_revision")
    private String adRevision;
    @JsonProperty("email")
    private String email;
    @JsonProperty("section")
    private String section;
    @JsonProperty("new_section")
    private String newSection;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("city")
    private String city;
    @JsonProperty("city_name")
    private String city_name;
    @JsonProperty("zip")
    private String zip;
    @JsonProperty("price")
    private String price;
    @JsonProperty("advert_title")
    private String advertTitle;
    @JsonProperty("advert_content")
    private String advertContent;
    @JsonProperty("background_picture")
    private String backgroundPicture;
    @JsonProperty("releases_count")
    private String releasesCount;
    @JsonProperty("releases_date")
    private String releasesDate;
    @JsonProperty("active")
    private String active;
    @JsonProperty("last_releases_date")
    private String lastReleasesDate;
    @JsonProperty("file")
    private String file;
    @JsonProperty("picture")
    private String picture;

    // textStyle is the only nested object and is missing from the JsonPropertyOrder list, so
    // Jackson writes it after all the listed keys. In parcels it is written with writeParcelable,
    // which also accepts null.
    @JsonProperty("textStyle")
    private TalvaTecTextStyle textStyle;

    @JsonProperty("authorId")
    private String authorId;

    // mitarel_path is read by getFile as the fallback whenever file is null or empty.
    @JsonProperty("mitarel_path")
    private String mitarel_path;

    // Jackson uses this no-arg constructor and then fills the fields through the annotated
    // setters. Any key absent from the JSON stays null.
    public CategoryCityAd() {
    }

    // Fields are read in exactly the order writeToParcel writes them, and readString returns null
    // where a null was written. If a field is added or moved in only one of the two methods, every
    // later field is read at the wrong offset.
    public CategoryCityAd(Parcel source) {
        id = source.readString();
        originalAdId = source.readString();
        adRevision = source.readString();
        email = source.readString();
        section = source.readString();
        newSection = source.readString();
        phone = source.readString();
        city = source.readString();
        city_name = source.readString();
        zip = source.readString();
        price = source.readString();
        advertTitle = source.readString();
        advertContent = source.readString();
        backgroundPicture = source.readString();
        releasesCount = source.readString();
        releasesDate = source.readString();
        active = source.readString();
        lastReleasesDate = source.readString();
        file = source.readString();
        picture = source.readString();
        // The TalvaTecTextStyle class loader lets the parcel resolve that class when the object is
        // rebuilt in another component.
        textStyle = source.readParcelable(TalvaTecTextStyle.class.getClassLoader());
        authorId = source.readString();
        mitarel_path = source.readString();
    }

    // Android needs this CREATOR to unparcel the class. createFromParcel hands off to the Parcel
    // constructor, and newArray only allocates an array of nulls.
    public static final Creator<CategoryCityAd> CREATOR = new Creator<CategoryCityAd>() {
        @Override
        public CategoryCityAd createFromParcel(Parcel parcel) {
            return new CategoryCityAd(parcel);
        }

        @Override
        public CategoryCityAd[] newArray(int i) {
            return new CategoryCityAd[i];
        }
    };

    @JsonProperty("active")
    public String getActive() {
        return active;
    }

    @JsonProperty("ad_revision")
    public String getAdRevision() {
        return adRevision;
    }

    @JsonProperty("advert_content")
    public String getAdvertContent() {
        return advertContent;
    }

    @JsonProperty("advert_title")
    public String getAdvertTitle() {
        return advertTitle;
    }

    @JsonProperty("authorId")
    public String getAuthorId() {
        return authorId;
    }

    @JsonProperty("background_picture")
    public String getBackgroundPicture() {
        return backgroundPicture;
    }

    // getFile also calls this getter, so a value set here can appear under the "file" key in JSON.
    @JsonProperty("mitarel_path")
    public String getMitarelPath() {
        return mitarel_path;
    }

    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    @JsonProperty("city_name")
    public String getCityName() {
        return city_name;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("file")
    public String getFile() {
        // When file is null or empty, the mitarel_path value is returned instead. Jackson
        // serializes through this getter, so such an ad is written with mitarel_path under "file".
        // With NON_NULL, "file" is left out only when both are null.
        if (file == null || file.isEmpty()) {
            return getMitarelPath();
        }
        return file;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("last_releases_date")
    public String getLastReleasesDate() {
        return lastReleasesDate;
    }

    @JsonProperty("new_section")
    public String getNewSection() {
        return newSection;
    }

    @JsonProperty("original_ad_id")
    public String getOriginalAdId() {
        return originalAdId;
    }

    @JsonProperty("phone")
    public String getPhone() {
        return phone;
    }

    @JsonProperty("picture")
    public String getPicture() {
        return picture;
    }

    @JsonProperty("price")
    public String getPrice() {
        return price;
    }

    @JsonProperty("releases_count")
    public String getReleasesCount() {
        return releasesCount;
    }

    @JsonProperty("releases_date")
    public String getReleasesDate() {
        return releasesDate;
    }

    @JsonProperty("section")
    public String getSection() {
        return section;
    }

    @JsonProperty("textStyle")
    public TalvaTecTextStyle getTextStyle() {
        return textStyle;
    }

    @JsonProperty("zip")
    public String getZip() {
        return this.zip;
    }

    @JsonProperty("active")
    public void setActive(String active) {
        this.active = active;
    }

    @JsonProperty("ad_revision")
    public void setAdRevision(String adRevision) {
        this.adRevision = adRevision;
    }

    @JsonProperty("advert_content")
    public void setAdvertContent(String advertContent) {
        this.advertContent = advertContent;
    }

    @JsonProperty("advert_title")
    public void setAdvertTitle(String advertTitle) {
        this.advertTitle = advertTitle;
    }

    @JsonProperty("authorId")
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @JsonProperty("background_picture")
    public void setBackgroundPicture(String backgroundPicture) {
        this.backgroundPicture = backgroundPicture;
    }

    // Setting this changes what getFile returns whenever file is null or empty.
    @JsonProperty("mitarel_path")
    public void setMitarelPath(String bg_link_path) {
        this.mitarel_path = bg_link_path;
    }

    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("city_name")
    public void setCityName(String city_name) {
        this.city_name = city_name;
    }

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    // An empty string here still makes getFile fall back to the mitarel path. It does not clear the
    // file.
    @JsonProperty("file")
    public void setFile(String file) {
        this.file = file;
    }
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("last_releases_date")
    public void setLastReleasesDate(String lastReleasesDate) {
        this.lastReleasesDate = lastReleasesDate;
    }

    @JsonProperty("new_section")
    public void setNewSection(String newSection) {
        this.newSection = newSection;
    }

    @JsonProperty("original_ad_id")
    public void setOriginalAdId(String originalAdId) {
        this.originalAdId = originalAdId;
    }

    @JsonProperty("phone")
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @JsonProperty("picture")
    public void setPicture(String picture) {
        this.picture = picture;
    }

    @JsonProperty("price")
    public void setPrice(String price) {
        this.price = price;
    }

    @JsonProperty("releases_count")
    public void setReleasesCount(String releasesCount) {
        this.releasesCount = releasesCount;
    }

    @JsonProperty("releases_date")
    public void setReleasesDate(String releasesDate) {
        this.releasesDate = releasesDate;
    }

    @JsonProperty("section")
    public void setSection(String section) {
        this.section = section;
    }

    @JsonProperty("textStyle")
    public void setTextStyle(TalvaTecTextStyle textStyle) {
        this.textStyle = textStyle;
    }

    @JsonProperty("zip")
    public void setZip(String zip) { this.zip = zip; }

    // Returns 0 because no file descriptors or other special objects are written to the parcel.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract for the Parcel constructor. This writes the raw file
        // field, not getFile, so the mitarel fallback is not copied into it.
        dest.writeString(id);
        dest.writeString(originalAdId);
        dest.writeString(adRevision);
        dest.writeString(email);
        dest.writeString(section);
        dest.writeString(newSection);
        dest.writeString(phone);
        dest.writeString(city);
        dest.writeString(city_name);
        dest.writeString(zip);
        dest.writeString(price);
        dest.writeString(advertTitle);
        dest.writeString(advertContent);
        dest.writeString(backgroundPicture);
        dest.writeString(releasesCount);
        dest.writeString(releasesDate);
        dest.writeString(active);
        dest.writeString(lastReleasesDate);
        dest.writeString(file);
        dest.writeString(picture);
        // The flags are passed on to the nested parcelable. This call must stay between picture
        // and authorId to match readParcelable in the Parcel constructor.
        dest.writeParcelable(textStyle, flags);
        dest.writeString(authorId);
        dest.writeString(mitarel_path);
    }
}
