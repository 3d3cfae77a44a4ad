/*
 * Stand-in for the expandable RecyclerView library (com.thoughtbot:expandablerecyclerview), which
 * no registry here serves: a group with a title and its child items. Only the members the app calls.
 */
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExpandableGroup<T> implements Parcelable {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        List<T> list = getItems();
        return list == null ? 0 : list.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the title and the items (each item must itself be parcelable or a plain value). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeList(items);
    }
}
