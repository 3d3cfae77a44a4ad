package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * A business as listed by the businesses request and shown in the list, map and details screens.
 * It travels between screens in Bundles and Intents, so it is Parcelable. Emails and phone numbers
 * are "value,label" strings. cardViewBG and color are "#RRGGBB" strings; cardViewBG may be absent.
 * Null fields are left out when serialized, and unknown JSON keys are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "title",
        "subTitle",
        "logoUrl",
        "website",
        "description",
        "images",
        "businessType",
        "emails",
        "phoneNumbers",
        "location",
        "workingHours",
        "initials",
        "cardViewBG",
        "color",
        "dist",
        "metropolitanCities"
})
public class Business implements Parcelable {

    @JsonProperty("title")
    private String title;
    @JsonProperty("subTitle")
    private String subTitle;
    @JsonProperty("logoUrl")
    private String logoUrl;
    @JsonProperty("website")
    private String website;
    @JsonProperty("description")
    private String description;
    @JsonProperty("images")
    private List<String> images;
    @JsonProperty("businessType")
    private BusinessType businessType;
    @JsonProperty("emails")
    private List<String> emails;
    @JsonProperty("phoneNumbers")
    private List<String> phoneNumbers;
    @JsonProperty("location")
    private Location location;
    @JsonProperty("workingHours")
    private List<WorkingHour> workingHours;
    @JsonProperty("initials")
    private String initials;
    @JsonProperty("cardViewBG")
    private String cardViewBG;
    @JsonProperty("color")
    private String color;
    @JsonProperty("dist")
    private Dist dist;
    @JsonProperty("metropolitanCities")
    private List<MetropolitanCity> metropolitanCities;

    public Business() {
    }

    // Reads in the order writeToParcel writes; the two must change together.
    public Business(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        logoUrl = in.readString();
        website = in.readString();
        description = in.readString();
        images = in.createStringArrayList();
        businessType = in.readParcelable(BusinessType.class.getClassLoader());
        emails = in.createStringArrayList();
        phoneNumbers = in.createStringArrayList();
        location = in.readParcelable(Location.class.getClassLoader());
        workingHours = in.createTypedArrayList(WorkingHour.CREATOR);
        initials = in.readString();
        cardViewBG = in.readString();
        color = in.readString();
        dist = in.readParcelable(Dist.class.getClassLoader());
        metropolitanCities = in.createTypedArrayList(MetropolitanCity.CREATOR);
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("subTitle")
    public String getSubTitle() {
        return subTitle;
    }

    @JsonProperty("subTitle")
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @JsonProperty("logoUrl")
    public String getLogoUrl() {
        return logoUrl;
    }

    @JsonProperty("logoUrl")
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @JsonProperty("website")
    public String getWebsite() {
        return website;
    }

    @JsonProperty("website")
    public void setWebsite(String website) {
        this.website = website;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("images")
    public List<String> getImages() {
        return images;
    }

    @JsonProperty("images")
    public void setImages(List<String> images) {
        this.images = images;
    }

    @JsonProperty("businessType")
    public BusinessType getBusinessType() {
        return businessType;
    }

    @JsonProperty("businessType")
    public void setBusinessType(BusinessType businessType) {
        this.businessType = businessType;
    }

    @JsonProperty("emails")
    public List<String> getEmails() {
        return emails;
    }

    @JsonProperty("emails")
    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    @JsonProperty("phoneNumbers")
    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    @JsonProperty("phoneNumbers")
    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    @JsonProperty("location")
    public Location getLocation() {
        return location;
    }

    @JsonProperty("location")
    public void setLocation(Location location) {
        this.location = location;
    }

    @JsonProperty("workingHours")
    public List<WorkingHour> getWorkingHours() {
        return workingHours;
    }

    @JsonProperty("workingHours")
    public void setWorkingHours(List<WorkingHour> workingHours) {
        this.workingHours = workingHours;
    }

    @JsonProperty("initials")
    public String getInitials() {
        return initials;
    }

    @JsonProperty("initials")
    public void setInitials(String initials) {
        this.initials = initials;
    }

    @JsonProperty("cardViewBG")
    public String getCardViewBG() {
        return cardViewBG;
    }

    @JsonProperty("cardViewBG")
    public void setCardViewBG(String cardViewBG) {
        this.cardViewBG = cardViewBG;
    }

    @JsonProperty("color")
    public String getColor() {
        return color;
    }

    @JsonProperty("color")
    public void setColor(String color) {
        this.color = color;
    }

    @JsonProperty("dist")
    public Dist getDist() {
        return dist;
    }

    @JsonProperty("dist")
    public void setDist(Dist dist) {
        this.dist = dist;
    }

    @JsonProperty("metropolitanCities")
    public List<MetropolitanCity> getMetropolitanCities() {
        return metropolitanCities;
    }

    @JsonProperty("metropolitanCities")
    public void setMetropolitanCities(List<MetropolitanCity> metropolitanCities) {
        this.metropolitanCities = metropolitanCities;
    }

    // The id of the entry in metropolitanCities whose id equals metropolitanId, ignoring case, or
    // null when the business lists no such city. The map compares it with the current city id.
    public String getMetropolitanCity(String metropolitanId) {
        if (metropolitanCities == null || metropolitanId == null) {
            return null;
        }
        for (MetropolitanCity city : metropolitanCities) {
            if (city != null && metropolitanId.equalsIgnoreCase(city.getId())) {
                return city.getId();
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(logoUrl);
        dest.writeString(website);
        dest.writeString(description);
        dest.writeStringList(images);
        dest.writeParcelable(businessType, flags);
        dest.writeStringList(emails);
        dest.writeStringList(phoneNumbers);
        dest.writeParcelable(location, flags);
        dest.writeTypedList(workingHours);
        dest.writeString(initials);
        dest.writeString(cardViewBG);
        dest.writeString(color);
        dest.writeParcelable(dist, flags);
        dest.writeTypedList(metropolitanCities);
    }

    public static final Parcelable.Creator<Business> CREATOR = new Parcelable.Creator<Business>() {
        @Override
        public Business createFromParcel(Parcel in) {
            return new Business(in);
        }

        @Override
        public Business[] newArray(int size) {
            return new Business[size];
        }
    };
}
