/*
 * Declares a station item's button and two title views, which a subclass fills positionally from
 * its mapped-view array.
 */
package ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView;

public abstract class StationItemBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ImageButton stationButton;

  public final TextView stationSongTitle;

  public final PelvivexFontFitTextView stationTitle;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * Argument order must match the subclass's casts: slot 1 is the button, slot 2 the inner layout,
   * slot 4 the song title and slot 3 the title.
   */
  public StationItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton stationButton, LinearLayout stationLayout, TextView stationSongTitle,
      PelvivexFontFitTextView stationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationButton = stationButton;
    this.stationSongTitle = stationSongTitle;
    this.stationTitle = stationTitle;
  }
}
