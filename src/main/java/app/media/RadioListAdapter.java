/*
 * Shows media items as station rows in a RecyclerView, diffed by the item type's own callback.
 * Each row holder is built from an inflated data-binding layout and gets two click actions: one
 * receiving the row's item and one taking no arguments. Binding goes through the payload-aware
 * overload, which either updates just the playback icon or rebinds the whole row.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ui.databinding.StationItemBindingBase;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.MediaItemData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RadioListAdapter extends ListAdapter<MediaItemData, RecyclerView.ViewHolder> {
   public final Function1<MediaItemData, Unit> itemClickedListener;
   public final Function0<Unit> radioClickListener;

   /**
    * An empty payload list means a full bind. With payloads such as [1, 1] only the icon is
    * updated; [1, "x"] updates the icon and then rebinds everything, because one unknown payload
    * sets updateAll.
    */
   public void onBindViewHolder(StationViewHolder holder, int position, List<Object> payloads) {
      MediaItemData item = this.getItem(position);
      boolean updateAll = payloads.isEmpty();
      if (!payloads.isEmpty()) {
         // Payload 1 only refreshes the playback icon; any other payload rebinds the whole item
         for (Object payloadItem : payloads) {
            // The comparison matches only a boxed Integer 1; a Long 1 or any other object counts
            // as unknown and forces a full rebind.
            if (Objects.equals(payloadItem, 1)) {
               holder.playbackIcon.setImageResource(item.getPlaybackRes());
            } else {
               updateAll = true;
            }
         }
      }

      if (updateAll) {
         // The holder keeps the bound item so its icon click can report the item currently shown.
         holder.currentItem = item;
         holder.titleView.setText(item.getTitle());
         holder.subtitleView.setText(item.getSubtitle());
         // Selecting the subtitle lets a marquee-configured TextView scroll text that is too long.
         holder.subtitleView.setSelected(true);
         holder.playbackIcon.setImageResource(item.getPlaybackRes());
      }

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The plain bind passes an empty list, which the overload treats as a full rebind.
      this.onBindViewHolder((StationViewHolder) holder, position, new ArrayList<Object>());
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // The binding is not attached to the parent, because RecyclerView adds the row view itself.
      StationItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mitarel_radioitem, parent, false, (DataBindingComponent) null);
      return new StationViewHolder(binding, this.itemClickedListener, this.radioClickListener);
   }

   @SuppressWarnings("unchecked")
   public RadioListAdapter(Function1<? super MediaItemData, Unit> itemClickedListener, Function0<Unit> radioClick) {
      // The item type's diff callback decides which rows the list updates when a new list is
      // submitted.
      super(MediaItemData.Companion.getDiffCallback());
      this.itemClickedListener = (Function1<MediaItemData, Unit>) itemClickedListener;
      this.radioClickListener = radioClick;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
      // Casts to StationViewHolder, so any other holder type would fail here.
      this.onBindViewHolder((StationViewHolder) holder, position, payloads);
   }
}
