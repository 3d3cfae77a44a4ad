/*
 * Describes how an item's text is drawn: background, stroke, text and price colours, text and
 * price sizes, caps, a style string, and an int type with BASIC_TYPE and PREMIUM_TYPE as named
 * values. Jackson passes the keys bg, textColor and priceColor as strings to setters that turn
 * them into packed ARGB ints with Color.parseColor. The getters return those ints. The Parcel
 * constructor and writeToParcel move every field in one fixed order, and textAllCaps travels as a
 * byte so that null is kept.
 */
package com.pelvivex.data;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import app.ui.Utils;

@JsonPropertyOrder({
        "bg",
        "bg_stroke",
        "textColor",
        "textSize",
        "textAllCaps",
        "style",
        "priceColor",
        "priceSize",
        "type"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TalvaTecTextStyle implements Parcelable {

    // Named values for type; the field default of 0 equals BASIC_TYPE.
    public final static int BASIC_TYPE = 0;
    public final static int PREMIUM_TYPE = 1;

    // These defaults are taken from Utils when the object is built, so colour keys missing from
    // the JSON keep the app's colours.
    @JsonProperty("bg")
    private int bg = Utils.getTalvaTecBackgroundColor();
    @JsonProperty("bg_stroke")
    private int bg_stroke;
    @JsonProperty("textColor")
    private int textColor = Utils.getTalvaTecFontColor();
    @JsonProperty("textSize")
    private String textSize;
    // A Boolean rather than a boolean, so "not given" stays null and is distinct from false.
    @JsonProperty("textAllCaps")
    private Boolean textAllCaps;
    @JsonProperty("style")
    private String style;
    @JsonProperty("priceColor")
    private int priceColor = Utils.getTalvaTecPremiumFontColor();
    @JsonProperty("priceSize")
    private String priceSize;
    @JsonProperty("type")
    private int type = 0;

    public TalvaTecTextStyle() {
    }

    // The field initialisers call Utils first. Every value is then overwritten from the Parcel, in
    // the order writeToParcel writes them.
    public TalvaTecTextStyle(Parcel in) {
        bg = in.readInt();
        bg_stroke = in.readInt();
        textColor = in.readInt();
        textSize = in.readString();
        byte tmpTextAllCaps = in.readByte();
        // Byte 0 means null, 1 means true and any other value means false. writeToParcel writes 2
        // for false.
        textAllCaps = tmpTextAllCaps == 0 ? null : tmpTextAllCaps == 1;
        style = in.readString();
        priceColor = in.readInt();
        priceSize = in.readString();
        type = in.readInt();
    }

    public static final Creator<TalvaTecTextStyle> CREATOR = new Creator<TalvaTecTextStyle>() {
        @Override
        public TalvaTecTextStyle createFromParcel(Parcel in) {
            return new TalvaTecTextStyle(in);
        }

        @Override
        public TalvaTecTextStyle[] newArray(int size) {
            return new TalvaTecTextStyle[size];
        }
    };

    @JsonProperty("bg")
    public int getBg() {
        return bg;
    }

    @JsonProperty("bg")
    public void setBg(String bg) {
        int flag = Utils.flag;
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". For example, "#FF0000"
        // becomes 0xFFFF0000, opaque red. A string it cannot parse throws
        // IllegalArgumentException, which leaves this setter, so that JSON value is not stored.
        this.bg = Color.parseColor(bg);
    }

    @JsonProperty("bg_stroke")
    public int getBgStroke() {
        return bg_stroke;
    }

    @JsonProperty("bg_stroke")
    public void setBgStroke(int bgStroke) {
        this.bg_stroke = bgStroke;
    }

    @JsonProperty("textColor")
    public int getTextColor() {
        return textColor;
    }

    @JsonProperty("textColor")
    public void setTextColor(String textColor) {
        int flag = Utils.flag;
        // Same conversion as setBg. For example, "#80000000" gives 0x80000000, half-transparent
        // black.
        this.textColor = Color.parseColor(textColor);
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

    @JsonProperty("style")
    public String getStyle() {
        return style;
    }

    @JsonProperty("style")
    public void setStyle(String style) {
        this.style = style;
    }

    @JsonProperty("priceColor")
    public int getPriceColor() {
        return priceColor;
    }

    @JsonProperty("priceColor")
    public void setPriceColor(String priceColor) {
        int flag = Utils.flag;
        // Same conversion as setBg. A missing key leaves the Utils premium font colour set when
        // the object was built.
        this.priceColor = Color.parseColor(priceColor);
    }

    @JsonProperty("priceSize")
    public String getPriceSize() {
        return priceSize;
    }

    @JsonProperty("priceSize")
    public void setPriceSize(String priceSize) {
        this.priceSize = priceSize;
    }

    @JsonProperty("type")
    public int getType () { return type ;}

    @JsonProperty("type")
    public void setType (int type) { this.type = type ;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bg);
        dest.writeInt(bg_stroke);
        dest.writeInt(textColor);
        dest.writeString(textSize);
        // Example: null writes 0, true writes 1 and false writes 2. The Parcel constructor maps
        // these back.
        dest.writeByte((byte) (textAllCaps == null ? 0 : textAllCaps ? 1 : 2));
        dest.writeString(style);
        dest.writeInt(priceColor);
        dest.writeString(priceSize);
        dest.writeInt(type);
    }
}
