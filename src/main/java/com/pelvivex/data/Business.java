/*
 * Holds one business as the server sends it and as the app passes it between screens. Jackson
 * fills it through the annotated setters, skips unknown keys, and writes it back in the listed key
 * order with null fields left out. To pass between Android components it writes itself to a Parcel
 * field by field. The Parcel constructor, reached through CREATOR, reads the same fields back in
 * the same order. getMetropolitanCity is the one method with logic: a case-insensitive lookup over
 * the parsed city list.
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
 * NON_NULL drops null fields when serializing. v is a primitive, so it is always written.
 * category, emails and phoneNumbers start as empty lists, so they are written as [] unless a
 * setter replaced them with null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
    "_id",
    "idS",
    "title",
    "subTitle",
    "logoUrl",
    "website",
    "businessType",
    "visibility",
    "__v",
    "category",
    "emails",
    "phoneNumbers",
    "Location",
    "description",
    "images",
    "workingHours",
    "initials",
    "cardViewBG",
    "color",
    "dist",
    "metropolitanCities"
})
public class Business implements Parcelable{

    // _id and idS are separate keys held in separate fields, and neither is derived from the
    // other.
    @JsonProperty("_id")
    private String id;
    
    @JsonProperty("idS")
    private String idS;
    
    @JsonProperty("title")
    private String title;
    
    @JsonProperty("subTitle")
    private String subTitle;
    
    @JsonProperty("logoUrl")
    private String logoUrl;
    
    @JsonProperty("website")
    private String website;
    
    @JsonProperty("businessType")
    private BusinessType businessType;
    
    @JsonProperty("visibility")
    private Visibility visibility;
    
    // Primitive, so it stays 0 when the key is absent; see setV for null input.
    @JsonProperty("__v")
    private int v;
    
    // Starts empty rather than null, so JSON without "category" leaves an empty list. A null list
    // survives a Parcel round trip as null, because writeStringList writes a null marker that
    // createStringArrayList turns back into null.
    @JsonProperty("category")
    private List<String> category = new ArrayList<String>();
    
    @JsonProperty("emails")
    private List<String> emails = new ArrayList<String>();
    
    @JsonProperty("phoneNumbers")
    private List<String> phoneNumbers = new ArrayList<String>();
    
    // The JSON key has a capital L, unlike the others, and Jackson matches it case-sensitively.
    @JsonProperty("Location")
    private Location location;

    // The fields below are read by the list, map, details and splash screens. cardViewBG and color
    // are "#RRGGBB" strings; cardViewBG may be absent.
    @JsonProperty("description")
    private String description;
    // Unlike the three lists above, images, workingHours and metropolitanCities start as null, so
    // callers must check for null when the key was absent.
    @JsonProperty("images")
    private List<String> images;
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

    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("idS")
    public String getIdS() {
        return idS;
    }

    @JsonProperty("idS")
    public void setIdS(String idS) {
        this.idS = idS;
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

    @JsonProperty("businessType")
    public BusinessType getBusinessType() {
        return businessType;
    }

    @JsonProperty("businessType")
    public void setBusinessType(BusinessType businessType) {
        this.businessType = businessType;
    }

    @JsonProperty("visibility")
    public Visibility getVisibility() {
        return visibility;
    }

    @JsonProperty("visibility")
    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

    // Boxes the primitive, so it never returns null; an absent __v reads as 0.
    @JsonProperty("__v")
    public Integer getV() {
        return v;
    }

    // The field is a primitive int, so unboxing a null argument throws NullPointerException here.
    @JsonProperty("__v")
    public void setV(Integer v) {
        this.v = v;
    }

    // Returns the stored list itself, not a copy, so changes made by a caller show up in this
    // object and in what it later writes.
    @JsonProperty("category")
    public List<String> getCategory() {
        return category;
    }

    @JsonProperty("category")
    public void setCategory(List<String> category) {
        this.category = category;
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

    @JsonProperty("Location")
    public Location getLocation() {
        return location;
    }

    @JsonProperty("Location")
    public void setLocation(Location location) {
        this.location = location;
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
        // Stops at the first match, so with duplicate ids the earlier entry wins. Null entries are
        // skipped, and a null city id never matches because equalsIgnoreCase(null) is false.
        for (MetropolitanCity city : metropolitanCities) {
            if (city != null && metropolitanId.equalsIgnoreCase(city.getId())) {
                // Returns the stored id, not the argument. For metropolitanId "la" and a city id
                // "LA", the result is "LA".
                return city.getId();
            }
        }
        return null;
    }
    
    // Reads fields in exactly the order writeToParcel writes them. A change on one side must be
    // made on the other, or every later field is read from the wrong position.
    public Business(Parcel in) {
        id = in.readString();
        idS = in.readString();
        title = in.readString();
        subTitle = in.readString();
        logoUrl = in.readString();
        website = in.readString();
        // The class loader lets the class name stored by writeParcelable be resolved, and a field
        // written as null reads back as null.
        businessType = in.readParcelable(BusinessType.class.getClassLoader());
        visibility = in.readParcelable(Visibility.class.getClassLoader());
        v = in.readInt();
        category = in.createStringArrayList();
        emails = in.createStringArrayList();
        phoneNumbers = in.createStringArrayList();
        location = in.readParcelable(Location.class.getClassLoader());
        description = in.readString();
        images = in.createStringArrayList();
        // createTypedArrayList uses WorkingHour.CREATOR directly and reads no class names, so
        // elements come back as exactly that type.
        workingHours = in.createTypedArrayList(WorkingHour.CREATOR);
        initials = in.readString();
        cardViewBG = in.readString();
        color = in.readString();
        dist = in.readParcelable(Dist.class.getClassLoader());
        metropolitanCities = in.createTypedArrayList(MetropolitanCity.CREATOR);
    }

    // Jackson uses this constructor and then calls the setters, so fields missing from the JSON
    // keep their initial values.
    public Business() {
    }
    
    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    // The order is six strings, businessType, visibility, v, three string lists, location, then
    // the screens' fields. The Parcel constructor relies on this exact sequence.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(idS);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(logoUrl);
        dest.writeString(website);
        dest.writeParcelable(businessType, flags);
        dest.writeParcelable(visibility, flags);
        dest.writeInt(v);
        dest.writeStringList(category);
        dest.writeStringList(emails);
        dest.writeStringList(phoneNumbers);
        dest.writeParcelable(location, flags);
        dest.writeString(description);
        dest.writeStringList(images);
        // writeTypedList writes no class names, which matches createTypedArrayList in the
        // constructor.
        dest.writeTypedList(workingHours);
        dest.writeString(initials);
        dest.writeString(cardViewBG);
        dest.writeString(color);
        dest.writeParcelable(dist, flags);
        dest.writeTypedList(metropolitanCities);
    }

    // Android looks up this static field by name to rebuild a Business from a Parcel, for example
    // in readParcelable or getParcelableExtra.
    public static final Parcelable.Creator<Business> CREATOR = new Parcelable.Creator<Business>() {
        public Business createFromParcel(Parcel in) {
            return new Business(in);
        }

        // Returns an array of nulls of the given size, used for arrays of Business.
        public Business[] newArray(int size) {
            return new Business[size];
        }
    };
}
