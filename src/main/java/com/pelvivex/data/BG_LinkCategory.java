/*
 * Holds one category record that Jackson reads from JSON and that Android components pass around
 * as a Parcelable. Three colour properties arrive as strings, and their setters turn them into
 * packed ARGB ints; when parsing fails, they fall back to defaults taken from Utils. The Parcel
 * constructor and writeToParcel must handle the same eleven values in the same order. The
 * businesses list and the string color field are not among those values, so a copy rebuilt from a
 * Parcel keeps its empty default list. Unknown JSON keys are ignored, and null fields are left out
 * when serialising.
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

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "_id",
        "id",
        "name",
        "imageUrl",
        "__v",
        "businesses",
        "color",
        "category_bg",
        "category_font_bg",
        "show_category_title",
        "sortingTypes",
        "type"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class BG_LinkCategory implements Parcelable {

	@JsonProperty("_id")
	private String _id;
	
	@JsonProperty("id")
	private String id;
	
	@JsonProperty("name")
	private String name;
	
	@JsonProperty("imageUrl")
	private String imageUrl;
	
	@JsonProperty("__v")
	private int v;
	
	@JsonProperty("businesses")
	private List<Object> businesses = new ArrayList<Object>();
	
	@JsonProperty("color")
	private String color;
	
	// Parsed colour for the "color" key. It starts at the Utils font colour, so an object without
	// that key still yields a value.
	@JsonProperty("color")
	private int _color = Utils.getCategoryFontColor();

	// Background colour as a packed ARGB int. The Utils background default stays in place when the
	// JSON lacks "category_bg".
	@JsonProperty("category_bg")
	private int _categoryBG = Utils.getCategoryBackgroundColor();

	@JsonProperty("category_font_bg")
	private int _categoryFontBG = Utils.getCategoryFontColor();

	// Starts as true, so a category shows its title unless the JSON sets the flag to false.
	@JsonProperty("show_category_title")
	private boolean _showCategoryTitle = true;
	
	@JsonProperty("sortingTypes")
	private List<SortType> _sortingTypes = new ArrayList<SortType>();
	
	@JsonProperty("type")
	private CategoryType categoryType;
	
	@JsonProperty("_id")
	public String getId() {
		return _id;
	}

	@JsonProperty("_id")
	public void setId(String _id) {
		this._id = _id;
	}

	@JsonProperty("id")
	public String getIdS() {
		return id;
	}

	@JsonProperty("id")
	public void setIdS(String idS) {
		this.id = idS;
	}

	@JsonProperty("name")
	public String getName() {
		return name;
	}

	@JsonProperty("name")
	public void setName(String name) {
		this.name = name;
	}

	@JsonProperty("imageUrl")
	public String getImageUrl() {
		return imageUrl;
	}

	@JsonProperty("imageUrl")
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@JsonProperty("__v")
	public Integer getV() {
		return v;
	}

	@JsonProperty("__v")
	public void setV(Integer v) {
		this.v = v;
	}

	@JsonProperty("businesses")
	public List<Object> getBusinesses() {
		return businesses;
	}

	@JsonProperty("businesses")
	public void setBusinesses(List<Object> businesses) {
		this.businesses = businesses;
	}

	@JsonProperty("color")
	public int getColorInteger() {
		return _color;
	}

	@JsonProperty("category_bg")
	public int getCategoryBG() {
		return _categoryBG;
	}

	@JsonProperty("category_font_bg")
	public int getCategoryFonBG() {
		return _categoryFontBG;
	}

	@JsonProperty("show_category_title")
	public boolean showCategoryTitle(){
		return _showCategoryTitle;
	}
	
	@JsonProperty("sortingTypes")
	public List<SortType> getSortingTypes() {
		return _sortingTypes;
	}

	@JsonProperty("sortingTypes")
	public void setSortingTypes(List<SortType> _sortingTypes) {
		this._sortingTypes = _sortingTypes;
	}

	@JsonProperty("type")
	public CategoryType getCategoryType() {
		return categoryType;
	}

	@JsonProperty("type")
	public void setCategoryType(CategoryType categoryType) {
		this.categoryType = categoryType;
	}
	
	// Parses a hex or named colour string with Color.parseColor. For example, "#FF0000" stores
	// 0xFFFF0000. A malformed value such as "#12" throws IllegalArgumentException, and the
	// font-colour default is stored instead, replacing any colour parsed earlier.
	@JsonProperty("color")
	public void setColorInteger(String color) {
		try {
			_color = Color.parseColor(color);
		} catch (IllegalArgumentException e) {
			_color = Utils.getCategoryFontColor();
		}
	}

	// Parses the same way as setColorInteger, but a malformed string resets this field to the
	// background default, not the font one.
	@JsonProperty("category_bg")
	public void setCategoryBG(String color) {
		try {
			_categoryBG = Color.parseColor(color);
		} catch (IllegalArgumentException e) {
			_categoryBG = Utils.getCategoryBackgroundColor();
		}
	}

	// On a parse failure this falls back to the font colour, the same default used for the "color"
	// key.
	@JsonProperty("category_font_bg")
	public void setCategoryFonBG(String color) {
		try {
			_categoryFontBG = Color.parseColor(color);
		} catch (IllegalArgumentException e) {
			_categoryFontBG = Utils.getCategoryFontColor();
		}
	}

	@JsonProperty("show_category_title")
	public void setShowCategoryTitle(boolean isShow){
		_showCategoryTitle = isShow;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	// Rebuilds an instance in exactly the order writeToParcel wrote it; reading any value out of
	// turn would shift every value after it. Sorting types come back through the SortType creator,
	// and the category type is loaded with its own class loader.
	public BG_LinkCategory(Parcel in) {
		_id = in.readString();
		id = in.readString();
		name = in.readString();
		imageUrl = in.readString();
		_categoryBG = in.readInt();
		_categoryFontBG = in.readInt();
		_color = in.readInt();
		// The boolean travels as a byte, 1 for true and 0 for false; any non-zero byte reads back
		// as true.
		_showCategoryTitle = in.readByte() != 0;
		v = in.readInt();
		_sortingTypes = in.createTypedArrayList(SortType.CREATOR);
		categoryType = in.readParcelable(CategoryType.class.getClassLoader());
	}

	// No-arg constructor for Jackson; every field keeps its initialiser until a JSON key sets it.
	public BG_LinkCategory() {
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(imageUrl);
		dest.writeInt(_categoryBG);
		dest.writeInt(_categoryFontBG);
		dest.writeInt(_color);
		dest.writeByte((byte) (_showCategoryTitle ? 1 : 0));
		dest.writeInt(v);
		// Writes each SortType with its own writeToParcel, which matches createTypedArrayList on
		// the reading side.
		dest.writeTypedList(_sortingTypes);
		dest.writeParcelable(categoryType, flags);
	}
	
	
	// Required by Parcelable so Android can rebuild single instances and arrays from a Parcel.
	public static final Parcelable.Creator<BG_LinkCategory> CREATOR = new Parcelable.Creator<BG_LinkCategory>() {
		public BG_LinkCategory createFromParcel(Parcel in) {
			return new BG_LinkCategory(in);
		}

		public BG_LinkCategory[] newArray(int size) {
			return new BG_LinkCategory[size];
		}
	};

}
