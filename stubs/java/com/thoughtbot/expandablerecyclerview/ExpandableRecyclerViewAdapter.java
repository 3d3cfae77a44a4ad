/*
 * Stand-in for the expandable RecyclerView library (com.thoughtbot:expandablerecyclerview), which no
 * registry here serves: groups with child rows that a click on the group expands or collapses.
 * Only the members the app calls.
 */
package com.thoughtbot.expandablerecyclerview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int GROUP = 2;
    private static final int CHILD = 1;

    protected final List<? extends ExpandableGroup> groups;
    private final boolean[] expanded;
    private GroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups == null ? 0 : groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup<?> group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup<?> group);

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    /** Group index at [0] and child index at [1] (-1 for the group row) of a flat position. */
    private int[] unflatten(int flatPosition) {
        int position = 0;
        for (int g = 0; g < expanded.length; g++) {
            if (position == flatPosition) {
                return new int[]{g, -1};
            }
            position++;
            int children = expanded[g] ? groups.get(g).getItemCount() : 0;
            if (flatPosition < position + children) {
                return new int[]{g, flatPosition - position};
            }
            position += children;
        }
        throw new IndexOutOfBoundsException("No row at " + flatPosition);
    }

    private int flatPositionOf(int groupIndex) {
        int position = 0;
        for (int g = 0; g < groupIndex; g++) {
            position += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        }
        return position;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < expanded.length; g++) {
            count += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this::toggleGroup);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = unflatten(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            if (expanded[at[0]]) {
                ((GVH) holder).expand();
            } else {
                ((GVH) holder).collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    public boolean isGroupExpanded(int flatPosition) {
        return expanded[unflatten(flatPosition)[0]];
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = groups.indexOf(group);
        return index >= 0 && expanded[index];
    }

    /** Expands or collapses the group at this flat position; true when it is now expanded. */
    public boolean toggleGroup(int flatPosition) {
        int index = unflatten(flatPosition)[0];
        setExpanded(index, !expanded[index]);
        return expanded[index];
    }

    public boolean toggleGroup(ExpandableGroup group) {
        int index = groups.indexOf(group);
        if (index < 0) {
            return false;
        }
        setExpanded(index, !expanded[index]);
        return expanded[index];
    }

    public void expandGroup(ExpandableGroup group) {
        int index = groups.indexOf(group);
        if (index >= 0 && !expanded[index]) {
            setExpanded(index, true);
        }
    }

    private void setExpanded(int index, boolean expand) {
        int groupPosition = flatPositionOf(index);
        int children = groups.get(index).getItemCount();
        expanded[index] = expand;
        notifyItemChanged(groupPosition);
        if (expand) {
            notifyItemRangeInserted(groupPosition + 1, children);
        } else {
            notifyItemRangeRemoved(groupPosition + 1, children);
        }
        if (expandCollapseListener != null) {
            if (expand) {
                expandCollapseListener.onGroupExpanded(groups.get(index));
            } else {
                expandCollapseListener.onGroupCollapsed(groups.get(index));
            }
        }
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        this.expandCollapseListener = listener;
    }

    private static final String EXPAND_STATE_MAP = "expandable_recyclerview_adapter_expand_state_map";

    /** Stores which groups are expanded in the bundle the owner saves. */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBooleanArray(EXPAND_STATE_MAP, expanded.clone());
    }

    /** Expands again the groups a saved bundle marks, for the groups this adapter holds. */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXPAND_STATE_MAP)) {
            return;
        }
        boolean[] saved = savedInstanceState.getBooleanArray(EXPAND_STATE_MAP);
        // Copies only the entries both arrays share, so a saved array that is shorter or longer
        // than this adapter's group count is cut to fit; the library instead replaces its expanded
        // array with the saved one as a whole.
        for (int g = 0; saved != null && g < expanded.length && g < saved.length; g++) {
            expanded[g] = saved[g];
        }
        notifyDataSetChanged();
    }
}
