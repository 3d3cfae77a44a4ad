/*
 * Stand-in for the expandable RecyclerView library (com.thoughtbot:expandablerecyclerview), which no
 * registry here serves: groups with child rows that a click on the group expands or collapses.
 * Only the members the app calls.
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
