/*
 * Holds nine strings from a JSON object: an app id, the seven screen keys that AdsSetting also
 * has, and languagepage. It moves them between Android components as a Parcelable. Jackson fills
 * the object through the annotated setters, ignores unknown keys and leaves null fields out when
 * writing. Adding a key means adding the field, its getter and setter, and a matching read and
 * write in the two Parcel methods.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The property order only fixes key order in JSON output; the Parcel layout is set separately by
 * the constructor and writeToParcel.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
"mopub_app_id",
"filteredcontent",
"filteredmovieslist",
"filtervalues",
"homepage",
"moviebigitem",
"moviedetail",
"searchresults",
"languagepage"
})
public class Adsscreen implements Parcelable {

// Only the annotation ties the JSON key to the camel-case field, so the field can be renamed
// freely, but changing the annotation string stops the value from being parsed.
@JsonProperty("mopub_app_id")
private String mopubAppId;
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
@JsonProperty("languagepage")
private String languagepage;

// Jackson's entry point; every field starts null and only keys present in the JSON are set.
public Adsscreen() {
}

// Reads the nine strings in the order writeToParcel writes them, app id first and languagepage
// last. A mismatch silently shifts values: with the filtervalues read dropped, homepage would
// receive the filtervalues string.
public Adsscreen(Parcel in) {
	mopubAppId = in.readString();
	filteredcontent = in.readString();
	filteredmovieslist = in.readString();
	filtervalues = in.readString();
	homepage = in.readString();
	moviebigitem = in.readString();
	moviedetail = in.readString();
	searchresults = in.readString();
	languagepage = in.readString();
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

@JsonProperty("languagepage")
public String getLanguagepage() {
	return languagepage;
}

@JsonProperty("mopub_app_id")
public String getMopubAppId() {
	return mopubAppId;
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

@JsonProperty("languagepage")
public void setLanguagepage(String languagepage) {
	this.languagepage = languagepage;
}

@JsonProperty("mopub_app_id")
public void setMopubAppId(String mopubAppId) {
	this.mopubAppId = mopubAppId;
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
	dest.writeString(mopubAppId);
	dest.writeString(filteredcontent);
	dest.writeString(filteredmovieslist);
	dest.writeString(filtervalues);
	dest.writeString(homepage);
	dest.writeString(moviebigitem);
	dest.writeString(moviedetail);
	dest.writeString(searchresults);
	dest.writeString(languagepage);
}
// Android rebuilds Adsscreen objects from a Parcel through this field, which must stay public
// static and named CREATOR.
public static final Parcelable.Creator<Adsscreen> CREATOR = new Parcelable.Creator<Adsscreen>() {
	@Override
	public Adsscreen createFromParcel(Parcel in) {
		return new Adsscreen(in);
	}

	@Override
	public Adsscreen[] newArray(int size) {
		return new Adsscreen[size];
	}
};
}
