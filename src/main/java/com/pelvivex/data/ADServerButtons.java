/*
 * Wraps a list of strings for the server message buttons so it can be passed in a Parcel. The
 * Parcel constructor, used by CREATOR, reads into a new ArrayList in the format writeList
 * produces, so the two must stay paired. The no-argument constructor leaves the list null until
 * setServerBtns is called.
 */
package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ADServerButtons implements Parcelable {
    private List<String> _serverBtns;

    public ADServerButtons() {

    }

    public ADServerButtons(Parcel in) {
        _serverBtns = new ArrayList<String>();
        in.readList(_serverBtns, getClass().getClassLoader());
    }

    public List<String> getServerBtns() {
        return _serverBtns;
    }

    public void setServerBtns(List<String> servermsgbuttons) {
        _serverBtns = servermsgbuttons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(_serverBtns);
    }

    public static final Creator<ADServerButtons> CREATOR =
            new Creator<ADServerButtons>() {
                public ADServerButtons createFromParcel(Parcel in) {
                    return new ADServerButtons(in);
                }

                public ADServerButtons[] newArray(int size) {
                    return new ADServerButtons[size];
                }
            };
}
