/*
 * Models one category with its id, its name and its list of CategoryCityAd entries. It serves both
 * as a Jackson JSON model and as a group in the thoughtbot expandable RecyclerView. The group's
 * title and children come from getTitle and getItems, which are overridden to return categoryName
 * and categoryCityAds. So values set by Jackson, by the setters or from a Parcel reach callers of
 * those getters, even though the no-arg and Parcel constructors pass null to ExpandableGroup.
 * Parcel reads and writes follow the order id, name, ads.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

@JsonPropertyOrder({
        "categoryId",
        "categoryName",
        "categoryCityAds"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL )
public class TalteRoCategory extends ExpandableGroup implements Parcelable {

    @JsonProperty("categoryId")
    private String categoryId;
    @JsonProperty("categoryName")
    private String categoryName;
    @JsonProperty("categoryCityAds")
    private List<CategoryCityAd> categoryCityAds = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public TalteRoCategory() {
        // Jackson uses this constructor. The base class gets a null title and null items, and the
        // overridden getTitle and getItems return the fields filled in afterwards instead.
        super(null,null);
    }

    // The title and items go to ExpandableGroup and also to categoryName and categoryCityAds,
    // so getTitle and getItems return them.
    public TalteRoCategory(String title, List<CategoryCityAd> items) {
        super(title, items);
        categoryName = title;
        categoryCityAds = items;
    }

    public TalteRoCategory(Parcel in) {
        // As in the no-arg constructor, the base class gets nulls, and the fields set below are
        // what the getters return.
        super(null,null);
        categoryId = in.readString();
        categoryName = in.readString();
        // Each CategoryCityAd is rebuilt through its CREATOR, and a list written as null reads
        // back as null.
        categoryCityAds = in.createTypedArrayList(CategoryCityAd.CREATOR);
    }

    public static final Creator<TalteRoCategory> CREATOR = new Creator<TalteRoCategory>() {
        @Override
        public TalteRoCategory createFromParcel(Parcel in) {
            return new TalteRoCategory(in);
        }

        @Override
        public TalteRoCategory[] newArray(int size) {
            return new TalteRoCategory[size];
        }
    };

    @JsonProperty("categoryId")
    public String getCategoryId() {
        return categoryId;
    }

    @JsonProperty("categoryId")
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @JsonProperty("categoryName")
    public String getCategoryName() {
        return categoryName;
    }

    @JsonProperty("categoryName")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @JsonProperty("categoryCityAds")
    public List<CategoryCityAd> getCategoryCityAds() {
        return categoryCityAds;
    }

    @JsonProperty("categoryCityAds")
    public void setCategoryCityAds(List<CategoryCityAd> categoryCityAds) {
        this.categoryCityAds = categoryCityAds;
    }

    @Override
    public String getTitle() {
        // Returns the field rather than the title held by ExpandableGroup, so a name set after
        // construction by Jackson or setCategoryName is what callers see.
        return categoryName;
    }

    @Override
    public List<CategoryCityAd> getItems() {
        // Items set after construction by Jackson or setCategoryCityAds are what callers of
        // getItems receive, even though the base class was given null.
        return categoryCityAds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        // Writes each ad through its own writeToParcel. The order id, name, list must match the
        // Parcel constructor.
        dest.writeTypedList(categoryCityAds);
    }
}
