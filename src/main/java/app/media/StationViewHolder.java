/*
 * Holds one station row's title, subtitle and playback icon views from a data-binding layout and
 * wires their clicks. The icon click passes the row's current item to the item listener. The title
 * click calls a listener that takes no arguments.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.databinding.StationItemBindingBase;

import com.pelvivex.data.MediaItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StationViewHolder extends RecyclerView.ViewHolder {
   /**
    * Null until the adapter's first full bind, and replaced on each later full bind.
    */
   public MediaItemData currentItem;
   public final ImageView playbackIcon;
   public final TextView subtitleView;
   public final TextView titleView;

   public StationViewHolder(StationItemBindingBase binding, final Function1<? super MediaItemData, Unit> itemClickedListener, Function0<Unit> radioClick) {
      super(binding.getRoot());
      this.titleView = binding.stationTitle;
      this.subtitleView = binding.stationSongTitle;
      this.playbackIcon = binding.stationButton;
      // The item is read at click time, so a recycled holder reports the item now bound. Clicks
      // before any bind are ignored.
      this.playbackIcon.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            MediaItemData data = StationViewHolder.this.currentItem;
            if (data != null) {
               itemClickedListener.invoke(data);
            }

         }
      });
      // Title clicks pass no item, so every row triggers the same action.
      this.titleView.setOnClickListener(new StationViewHolder.RadioClickListener(radioClick));
   }

   /**
    * Wraps the no-argument function as a click listener and calls it on every click, whatever view
    * was clicked.
    */
   public static final class RadioClickListener implements View.OnClickListener {
      public final Function0 radioClick;

      public RadioClickListener(Function0 radioClick) {
         this.radioClick = radioClick;
      }

      @Override
      public final void onClick(View view) {
         this.radioClick.invoke();
      }
   }
}
