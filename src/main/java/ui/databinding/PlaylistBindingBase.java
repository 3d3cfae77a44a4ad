/*
 * Declares the views of a playback-controls layout: a card, a list, a square cover image and a
 * volume seek bar. Two static inflate overloads create the binding from one fixed layout resource.
 * The shorter overload supplies the library's default binding component.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.angdimnetwork.ui.view.PelvivexSquareImageView;
import com.pelvivex.bgvoice.android.mitarel.R;

public abstract class PlaylistBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final CardView cardView;

  public final RecyclerView recyclerView;

  public final PelvivexSquareImageView coverImage;

  public final SeekBar volumeSeekBar;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * The order must match the subclass's positional casts. cardView receives slot 0, which is the
   * layout root.
   */
  public PlaylistBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CardView cardView, RecyclerView list, PelvivexSquareImageView songCover,
      SeekBar volume, LinearLayout volumeControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = list;
    this.coverImage = songCover;
    this.volumeSeekBar = volume;
  }

  @NonNull
  public static PlaylistBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns the globally set component, which may be null. Passing it
    // through makes this overload equivalent to the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaylistBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both overloads end here. The explicit type argument makes inflateInternal return this
    // binding type without a cast.
    return ViewDataBinding.<PlaylistBindingBase>inflateInternal(inflater, R.layout.playback_controls_layout_v2, root, attachToRoot, component);
  }
}
