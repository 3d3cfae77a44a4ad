/*
 * Gathers the parts of the home answer that Jackson maps by key: the status code and message, the
 * category list, the optional profile and the radio station list. It implements
 * PelvivexHTTPResponse like the push registration answer, so code and message are read through the
 * same accessors. Null parts are left out when the object is written back to JSON.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Response of the home categories request: the category grid of the city, the radio stations and,
 * when logged in, the user's profile.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"code", "message", "data", "profile", "mitarelBgvoiceRadio"})
public class HomeResponse implements PelvivexHTTPResponse {

    // A primitive int, so a missing "code" key leaves 0, which equals SUCCESS_CODE.
    @JsonProperty("code")
    private int code;
    @JsonProperty("message")
    private String message;
    // Null when the answer has no "data" key; nothing here checks for it.
    @JsonProperty("data")
    private CategoryList data;
    // Absent, and so null, when the request carried no login session.
    @JsonProperty("profile")
    private Local profile;
    // Stays null, not an empty list, when the answer has no "mitarelBgvoiceRadio" key, so callers
    // must check before iterating.
    @JsonProperty("mitarelBgvoiceRadio")
    private List<MitarelBgvoiceRadio> mitarelBgvoiceRadio = null;

    public HomeResponse() {
    }

    @Override
    @JsonProperty("code")
    public int getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    // Always null; the status is the numeric code.
    @Override
    public String getStringCode() {
        return null;
    }

    @JsonProperty("data")
    public CategoryList getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(CategoryList data) {
        this.data = data;
    }

    @JsonProperty("profile")
    public Local getProfile() {
        return profile;
    }

    @JsonProperty("profile")
    public void setProfile(Local profile) {
        this.profile = profile;
    }

    @JsonProperty("mitarelBgvoiceRadio")
    public List<MitarelBgvoiceRadio> getMitarelBgvoiceRadio() {
        // Returns the stored list itself, so a caller's changes to it show in this response.
        return mitarelBgvoiceRadio;
    }

    @JsonProperty("mitarelBgvoiceRadio")
    public void setMitarelBgvoiceRadio(List<MitarelBgvoiceRadio> mitarelBgvoiceRadio) {
        this.mitarelBgvoiceRadio = mitarelBgvoiceRadio;
    }
}
