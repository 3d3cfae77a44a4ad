/*
 * Groups the parts of one promo screen: hero, title, subtitle, description, button and a list of
 * promo options. Jackson fills each part from its JSON key and each part parcels itself, so this
 * class only fixes the order in which they go into and come out of a Parcel. A part stays null
 * when its key is missing.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"hero", "title", "subtitle", "description", "promo_button", "promoOptions"})
public class PromoList implements Parcelable {

    @JsonProperty("hero")
    private PromoHero hero;
    @JsonProperty("title")
    private PromoTitle title;
    @JsonProperty("subtitle")
    private PromoSubtitle subtitle;
    @JsonProperty("description")
    private PromoDescription description;
    @JsonProperty("promo_button")
    private PromoButton promoButton;
    // Starts as null, not empty, so callers of getPromoOptions must handle null when the key is
    // absent.
    @JsonProperty("promoOptions")
    private List<PromoOption> promoOptions = null;

    public PromoList() {
    }

    // Reads the five single parts and then the list, in the same order as writeToParcel. Each
    // readParcelable uses its type's class loader to find the CREATOR named in the parcel.
    public PromoList(Parcel in) {
        this.hero = in.readParcelable(PromoHero.class.getClassLoader());
        this.title = in.readParcelable(PromoTitle.class.getClassLoader());
        this.subtitle = in.readParcelable(PromoSubtitle.class.getClassLoader());
        this.description = in.readParcelable(PromoDescription.class.getClassLoader());
        this.promoButton = in.readParcelable(PromoButton.class.getClassLoader());
        // Every element is rebuilt through PromoOption.CREATOR, because writeTypedList records no
        // class name for each element.
        this.promoOptions = in.createTypedArrayList(PromoOption.CREATOR);
    }

    @JsonProperty("description")
    public PromoDescription getDescription() {
        return description;
    }

    @JsonProperty("hero")
    public PromoHero getHero() {
        return hero;
    }

    @JsonProperty("promo_button")
    public PromoButton getPromoButton() {
        return promoButton;
    }

    @JsonProperty("promoOptions")
    public List<PromoOption> getPromoOptions() {
        return promoOptions;
    }

    @JsonProperty("subtitle")
    public PromoSubtitle getSubtitle() {
        return subtitle;
    }

    @JsonProperty("title")
    public PromoTitle getTitle() {
        return title;
    }

    @JsonProperty("description")
    public void setDescription(PromoDescription description) {
        this.description = description;
    }

    @JsonProperty("hero")
    public void setHero(PromoHero hero) {
        this.hero = hero;
    }

    @JsonProperty("promo_button")
    public void setPromoButton(PromoButton promoButton) {
        this.promoButton = promoButton;
    }

    @JsonProperty("promoOptions")
    public void setPromoOptions(List<PromoOption> promoOptions) {
        this.promoOptions = promoOptions;
    }

    @JsonProperty("subtitle")
    public void setSubtitle(PromoSubtitle subtitle) {
        this.subtitle = subtitle;
    }

    @JsonProperty("title")
    public void setTitle(PromoTitle title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name ahead of its data and writes a null
        // marker for a missing part, so null parts come back as null.
        dest.writeParcelable(this.hero, flags);
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.subtitle, flags);
        dest.writeParcelable(this.description, flags);
        dest.writeParcelable(this.promoButton, flags);
        // A null list is written as a marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.promoOptions);
    }

    public static final Creator<PromoList> CREATOR = new Creator<PromoList>() {
        @Override
        public PromoList createFromParcel(Parcel source) {
            return new PromoList(source);
        }

        @Override
        public PromoList[] newArray(int size) {
            return new PromoList[size];
        }
    };
}
