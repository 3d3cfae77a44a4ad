/*
 * Holds the per-field validation errors read from a JSON error object, with one TalvaTecError
 * subtype per form field; each slot stays null when the response has no entry for it. Jackson
 * fills it through the annotated setters and reads it back through the getters. Unknown keys are
 * ignored, and null entries are left out when written. Two keys can feed one slot: "email" and
 * "e_mail" both land in email, and the "picture" value falls back to "background_picture".
 */
package com.pelvivex.data.errors;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "email", "e_mail", "section", "new_section", "phone", "city", "advert_title", "advert_content", "releases_count", "releases_date", "picture" })
public class SmallError {
    @JsonProperty("email")
    private EmailTalvaTecError email;
    @JsonProperty("e_mail")
    private EmailTalvaTecError e_mail;
    @JsonProperty("new_section")
    private NewSectionTalvaTecError newSection;
    @JsonProperty("phone")
    private PhoneTalvaTecError phone;
    @JsonProperty("city")
    private CityTalvaTecError city;
    @JsonProperty("advert_title")
    private TitleTalvaTecError advertTitle;
    @JsonProperty("advert_content")
    private ContentTalvaTecError advertContent;
    @JsonProperty("releases_count")
    private ReleasesCountTalvaTecError releasesCount;
    @JsonProperty("releases_date")
    private ReleasesDateTalvaTecError releasesDate;
    @JsonProperty("picture")
    private PictureTalvaTecError picture;
    // Kept apart from picture so that a response naming only the background picture still reaches
    // callers through getPictureError.
    @JsonProperty("background_picture")
    private PictureTalvaTecError background_picture;

    @JsonProperty("email")
    public EmailTalvaTecError getEmail() {
        return email;
    }

    @JsonProperty("new_section")
    public NewSectionTalvaTecError getNewSection() {
        return newSection;
    }

    @JsonProperty("phone")
    public PhoneTalvaTecError getPhone() {
        return phone;
    }

    @JsonProperty("city")
    public CityTalvaTecError getCity() {
        return city;
    }

    @JsonProperty("advert_title")
    public TitleTalvaTecError getAdvertTitle() {
        return advertTitle;
    }

    @JsonProperty("advert_content")
    public ContentTalvaTecError getAdvertContent() {
        return advertContent;
    }

    // Prefers picture and returns background_picture only when picture is null. For example, JSON
    // holding just {"background_picture": {...}} yields that error here, while JSON holding both
    // keys yields the "picture" entry; when both are null the result is null.
    @JsonProperty("picture")
    public PictureTalvaTecError getPictureError() {
        if (this.picture == null) {
            return background_picture;
        }

        return this.picture;
    }

    @JsonProperty("releases_count")
    public ReleasesCountTalvaTecError getReleasesCount() {
        return releasesCount;
    }

    @JsonProperty("releases_date")
    public ReleasesDateTalvaTecError getReleasesDate() {
        return releasesDate;
    }

    @JsonProperty("email")
    public void setEmail(EmailTalvaTecError email) {
        this.email = email;
    }

    // Writes the same email field as setEmail, so "e_mail" acts as an alias for "email"; if a
    // response carries both keys, the one Jackson reads later overwrites the other.
    @JsonProperty("e_mail")
    public void setE_Mail(EmailTalvaTecError email) {
        this.email = email;
    }

    @JsonProperty("new_section")
    public void setNewSection(NewSectionTalvaTecError newSection) {
        this.newSection = newSection;
    }

    @JsonProperty("phone")
    public void setPhone(PhoneTalvaTecError phone) {
        this.phone = phone;
    }

    @JsonProperty("city")
    public void setCity(CityTalvaTecError city) {
        this.city = city;
    }

    @JsonProperty("advert_title")
    public void setAdvertTitle(TitleTalvaTecError advertTitle) {
        this.advertTitle = advertTitle;
    }

    @JsonProperty("advert_content")
    public void setAdvertContent(ContentTalvaTecError advertContent) {
        this.advertContent = advertContent;
    }

    // Sets only picture and leaves background_picture as it was; getPictureError chooses between
    // the two when read.
    @JsonProperty("picture")
    public void setPictureError(PictureTalvaTecError picture) {
        this.picture = picture;
    }

    @JsonProperty("background_picture")
    public void setBackgroundPictureError(PictureTalvaTecError background_picture) {
        this.background_picture = background_picture;
    }

    @JsonProperty("releases_count")
    public void setReleasesCount(ReleasesCountTalvaTecError releasesCount) {
        this.releasesCount = releasesCount;
    }

    @JsonProperty("releases_date")
    public void setReleasesDate(ReleasesDateTalvaTecError releasesDate) {
        this.releasesDate = releasesDate;
    }
}
