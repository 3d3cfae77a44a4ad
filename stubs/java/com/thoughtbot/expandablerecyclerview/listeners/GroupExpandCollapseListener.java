/*
 * Stand-in for the expandable RecyclerView library (com.thoughtbot:expandablerecyclerview), which no
 * registry here serves: groups with child rows that a click on the group expands or collapses.
 * Only the members the app calls.
 */
package com.thoughtbot.expandablerecyclerview.listeners;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandCollapseListener {
    void onGroupExpanded(ExpandableGroup<?> group);

    void onGroupCollapsed(ExpandableGroup<?> group);
}
