package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * The logged-in user's profile: the avatar and user name of PelvivexProfile plus the id, the email
 * addresses and the profile picture URL. Callers use it wherever a PelvivexProfile is expected.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"id", "userName", "email", "avatar", "profilePicUrl"})
public class Local extends PelvivexProfile {

    @JsonProperty("id")
    private String id;
    @JsonProperty("email")
    private List<String> email = null;
    @JsonProperty("profilePicUrl")
    private String profilePicUrl;

    public Local() {
    }

    // The parent's avatar and user name come first, then this class's fields, as writeToParcel
    // writes them.
    public Local(Parcel in) {
        super(in);
        id = in.readString();
        email = in.createStringArrayList();
        profilePicUrl = in.readString();
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("email")
    public List<String> getEmail() {
        return email;
    }

    @JsonProperty("email")
    public void setEmail(List<String> email) {
        this.email = email;
    }

    @JsonProperty("profilePicUrl")
    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    @JsonProperty("profilePicUrl")
    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeStringList(email);
        dest.writeString(profilePicUrl);
    }

    // Its own CREATOR, so readParcelable and getParcelableExtra give back a Local and not the
    // parent type.
    public static final Parcelable.Creator<Local> CREATOR = new Parcelable.Creator<Local>() {
        @Override
        public Local createFromParcel(Parcel in) {
            return new Local(in);
        }

        @Override
        public Local[] newArray(int size) {
            return new Local[size];
        }
    };
}
