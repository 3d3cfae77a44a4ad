/*
 * Declares the typed view references and the view-model slot for a playback screen that has cover
 * art, titles, transport buttons and a loading indicator. A concrete subclass maps the inflated
 * layout into an array and passes each view to the constructor in a fixed order. It also
 * implements setViewModel, which stores the model and triggers a rebind. Callers reach the views
 * through the public final fields and the model through getViewModel.
 */
package ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.fragments.viewmodels.FullscreenViewModel;
import com.pelvivex.angdimnetwork.ui.view.StationSliderRelativeLayout;

public abstract class FullscreenBindingBase extends ViewDataBinding {
  public final ImageView coverImage;

  public final ImageView artworkImage;

  public final LinearLayout controlsLayout;

  public final TextView titleText;

  public final TextView marqueeText;

  public final ImageView skipPreviousButton;

  public final RelativeLayout rootLayout;

  public final ImageView playButton;

  public final ImageView skipNextButton;

  public final ProgressBar loadingProgress;

  /**
   * The subclass's setViewModel writes this field. Until that runs it is null, and getViewModel
   * returns null.
   */
  public FullscreenViewModel mViewModel;

  /**
   * The subclass passes the views positionally from its mapped-view array, so this parameter order
   * must match its casts exactly. Swapping two arguments of the same type, such as two TextViews,
   * would still compile but would bind the wrong widget.
   */
  public FullscreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView artworkImage, LinearLayout controlsLayout, TextView endText,
      TextView titleText, TextView marqueeText, TextView line3, ImageView skipPrevious,
      RelativeLayout rootLayout, ImageView playButton, ImageView skipNext,
      ProgressBar loadingProgress, SeekBar seekBar, TextView startText, Toolbar toolbar,
      StationSliderRelativeLayout volumeControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.artworkImage = artworkImage;
    this.controlsLayout = controlsLayout;
    this.titleText = titleText;
    this.marqueeText = marqueeText;
    this.skipPreviousButton = skipPrevious;
    this.rootLayout = rootLayout;
    this.playButton = playButton;
    this.skipNextButton = skipNext;
    this.loadingProgress = loadingProgress;
  }

  public abstract void setViewModel(FullscreenViewModel viewModel);

  public FullscreenViewModel getViewModel() {
    return mViewModel;
  }
}
