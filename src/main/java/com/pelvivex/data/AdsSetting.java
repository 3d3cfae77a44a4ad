/*
 * Holds one string for each of seven JSON keys (filteredcontent, filteredmovieslist, filtervalues,
 * homepage, moviebigitem, moviedetail, searchresults) and passes them between Android components
 * as a Parcelable. Jackson fills the object through the annotated setters and reads it back
 * through the getters. The Parcel constructor and writeToParcel must handle the seven strings in
 * the same order, because a Parcel is a flat stream with no field names.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL leaves unset fields out of the JSON output, and ignoreUnknown lets extra keys in the
 * input pass without failing the parse.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
"filteredcontent",
"filteredmovieslist",
"filtervalues",
"homepage",
"moviebigitem",
"moviedetail",
"searchresults"
})
public class AdsSetting implements Parcelable {
	
@JsonProperty("filteredcontent")
private String filteredcontent;
@JsonProperty("filteredmovieslist")
private String filteredmovieslist;
@JsonProperty("filtervalues")
private String filtervalues;
@JsonProperty("homepage")
private String homepage;
@JsonProperty("moviebigitem")
private String moviebigitem;
@JsonProperty("moviedetail")
private String moviedetail;
@JsonProperty("searchresults")
private String searchresults;

// Jackson builds the object empty and then calls a setter for each key present, so any key missing
// from the JSON leaves its field null.
public AdsSetting() {
}

// Reads in exactly the order writeToParcel writes; a read added or dropped on one side only would
// shift every later value into the wrong field. A null string written by writeString comes back as
// null.
public AdsSetting(Parcel in) {
	filteredcontent = in.readString();
	filteredmovieslist = in.readString();
	filtervalues = in.readString();
	homepage = in.readString();
	moviebigitem = in.readString();
	moviedetail = in.readString();
	searchresults = in.readString();
}

@Override
public int describeContents() {
	return 0;
}

@JsonProperty("filteredcontent")
public String getFilteredcontent() {
return filteredcontent;
}

@JsonProperty("filteredmovieslist")
public String getFilteredmovieslist() {
return filteredmovieslist;
}

@JsonProperty("filtervalues")
public String getFiltervalues() {
return filtervalues;
}

@JsonProperty("homepage")
public String getHomepage() {
return homepage;
}

@JsonProperty("moviebigitem")
public String getMoviebigitem() {
return moviebigitem;
}

@JsonProperty("moviedetail")
public String getMoviedetail() {
return moviedetail;
}

@JsonProperty("searchresults")
public String getSearchresults() {
return searchresults;
}

@JsonProperty("filteredcontent")
public void setFilteredcontent(String filteredcontent) {
this.filteredcontent = filteredcontent;
}

@JsonProperty("filteredmovieslist")
public void setFilteredmovieslist(String filteredmovieslist) {
this.filteredmovieslist = filteredmovieslist;
}

@JsonProperty("filtervalues")
public void setFiltervalues(String filtervalues) {
this.filtervalues = filtervalues;
}

@JsonProperty("homepage")
public void setHomepage(String homepage) {
this.homepage = homepage;
}

@JsonProperty("moviebigitem")
public void setMoviebigitem(String moviebigitem) {
this.moviebigitem = moviebigitem;
}

@JsonProperty("moviedetail")
public void setMoviedetail(String moviedetail) {
this.moviedetail = moviedetail;
}

@JsonProperty("searchresults")
public void setSearchresults(String searchresults) {
this.searchresults = searchresults;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	dest.writeString(filteredcontent);
	dest.writeString(filteredmovieslist);
	dest.writeString(filtervalues);
	dest.writeString(homepage);
	dest.writeString(moviebigitem);
	dest.writeString(moviedetail);
	dest.writeString(searchresults);
}

// Android finds this public static field named CREATOR to rebuild instances from a Parcel and to
// allocate typed arrays.
public static final Parcelable.Creator<AdsSetting> CREATOR = new Creator<AdsSetting>() {
	
	@Override
	public AdsSetting[] newArray(int size) {
		return new AdsSetting[size];
	}
	
	@Override
	public AdsSetting createFromParcel(Parcel source) {
		return new AdsSetting(source);
	}
};
}
