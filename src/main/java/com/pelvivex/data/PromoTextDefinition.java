/*
 * Keeps nine style values for a promo part, all optional: seven strings plus a boxed Boolean and
 * Integer, so a key missing from the JSON stays null rather than false or 0, and NON_NULL leaves
 * it out on output. Parcelling runs through the parcel constructor and writeToParcel in one fixed
 * order. CREATOR builds a plain PromoTextDefinition, so each subclass needs its own CREATOR to
 * come back as itself.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Text and style of one part of a promo. The promo parts (hero, title, subtitle, description,
 * button) extend it; their JSON key lists name these inherited keys. Colours and sizes are kept as
 * the strings the JSON sends. Subclasses parcel these fields first through super(in) and
 * super.writeToParcel, then their own.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"type", "name", "url", "bg", "bg_hot", "textColor", "textSize", "textAllCaps", "lines"})
public class PromoTextDefinition implements Parcelable {

    @JsonProperty("type")
    private String type;
    @JsonProperty("name")
    private String name;
    @JsonProperty("url")
    private String url;
    @JsonProperty("bg")
    private String bg;
    // Read from the snake_case key "bg_hot", unlike the camelCase keys around it.
    @JsonProperty("bg_hot")
    private String bgHot;
    // Neither textColor nor textSize is parsed here; any string the JSON sends is kept as it is.
    @JsonProperty("textColor")
    private String textColor;
    @JsonProperty("textSize")
    private String textSize;
    @JsonProperty("textAllCaps")
    private Boolean textAllCaps;
    // Null when the JSON has no "lines" key, which is a different case from an explicit 0.
    @JsonProperty("lines")
    private Integer lines;

    public PromoTextDefinition() {
    }

    // Reads in the order writeToParcel writes: seven strings, textAllCaps, lines.
    public PromoTextDefinition(Parcel in) {
        type = in.readString();
        name = in.readString();
        url = in.readString();
        bg = in.readString();
        bgHot = in.readString();
        textColor = in.readString();
        textSize = in.readString();
        // readValue uses the type tag that writeValue stored, so a null textAllCaps comes back as
        // null; a primitive read could not carry that null.
        textAllCaps = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Same for lines: a stored null is read back as null, and any other value as an Integer.
        lines = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonProperty("bg")
    public String getBg() {
        return bg;
    }

    @JsonProperty("bg")
    public void setBg(String bg) {
        this.bg = bg;
    }

    @JsonProperty("bg_hot")
    public String getBgHot() {
        return bgHot;
    }

    @JsonProperty("bg_hot")
    public void setBgHot(String bgHot) {
        this.bgHot = bgHot;
    }

    @JsonProperty("textColor")
    public String getTextColor() {
        return textColor;
    }

    @JsonProperty("textColor")
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @JsonProperty("textSize")
    public String getTextSize() {
        return textSize;
    }

    @JsonProperty("textSize")
    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    @JsonProperty("textAllCaps")
    public Boolean getTextAllCaps() {
        return textAllCaps;
    }

    @JsonProperty("textAllCaps")
    public void setTextAllCaps(Boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
    }

    @JsonProperty("lines")
    public Integer getLines() {
        return lines;
    }

    @JsonProperty("lines")
    public void setLines(Integer lines) {
        this.lines = lines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, and subclasses append their own fields after
        // super.writeToParcel. Inserting a field here shifts their data as well and needs a
        // matching read in the constructor.
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(bg);
        dest.writeString(bgHot);
        dest.writeString(textColor);
        dest.writeString(textSize);
        // writeValue writes a type tag before the value, which lets readValue rebuild a null as
        // well as a Boolean or an Integer.
        dest.writeValue(textAllCaps);
        dest.writeValue(lines);
    }

    public static final Parcelable.Creator<PromoTextDefinition> CREATOR = new Parcelable.Creator<PromoTextDefinition>() {
        @Override
        public PromoTextDefinition createFromParcel(Parcel source) {
            // Always builds the base type, whichever subclass wrote the parcel.
            return new PromoTextDefinition(source);
        }

        @Override
        public PromoTextDefinition[] newArray(int size) {
            return new PromoTextDefinition[size];
        }
    };
}
