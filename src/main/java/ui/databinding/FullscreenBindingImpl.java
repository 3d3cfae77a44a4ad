/*
 * Binds the playback layout to a FullscreenViewModel through the data binding library. The
 * constructor maps the view tree, creates three click listeners and marks everything dirty. Seven
 * view-model observables report changes to onFieldChange, which sets one bit each in mDirtyFlags.
 * Later, executeBindings takes and clears those bits, re-reads only the affected observables and
 * pushes their values into the views. mDirtyFlags is the state shared between notifications and
 * the binding pass, so every access to it outside its initializer is synchronized on this.
 */
package ui.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvivex.angdimnetwork.fragments.viewmodels.FullscreenViewModel;
import com.bumptech.glide.Glide;

import app.playback.controls.PlaybackControlListener;

public class FullscreenBindingImpl extends FullscreenBindingBase implements PlaybackControlListener.PlaybackHost {

  /**
   * Views that have ids but no binding expression are found by id and stored at slots 10 to 15 of
   * the mapped array. Slots 0 to 9 hold the tagged views whose tags the constructor later resets.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.volume_controls, 10);
    sViewsWithIds.put(com.mopub.mobileads.R.id.line3, 11);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.startText, 12);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.seekBar1, 13);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.endText, 14);
    sViewsWithIds.put(com.pelvivex.bgvoice.android.mitarel.R.id.toolbar, 15);
  }
  /**
   * Each listener forwards a click to this host with a fixed id: mCallback1 carries 2, mCallback2
   * carries 3 and mCallback0 carries 1. executeBindings attaches them to play, skip-previous and
   * skip-next respectively.
   */
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback0;

  public FullscreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: the ten tagged views plus the six listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private FullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the number of observable slots this binding registers, matching cases 0 to 6 in
    // onFieldChange. Each array index cast here must match the slot that view occupies in the
    // mapped array.
    super(bindingComponent, root, 7
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.SeekBar) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[15]
        , (com.pelvivex.angdimnetwork.ui.view.StationSliderRelativeLayout) bindings[10]
        );
    // These tags were needed only to find the views during mapping. Afterwards the root stores
    // this binding under the dataBinding key, so the binding can be recovered from the view.
    this.coverImage.setTag(null);
    this.artworkImage.setTag(null);
    this.controlsLayout.setTag(null);
    this.titleText.setTag(null);
    this.marqueeText.setTag(null);
    this.skipPreviousButton.setTag(null);
    this.rootLayout.setTag(null);
    this.playButton.setTag(null);
    this.skipNextButton.setTag(null);
    this.loadingProgress.setTag(null);
    root.setTag(com.pelvivex.bgvoice.android.mitarel.R.id.dataBinding, this);
    // The listeners are created before invalidateAll, so they already exist when the first binding
    // pass attaches them.
    mCallback1 = new PlaybackControlListener(this, 2);
    mCallback2 = new PlaybackControlListener(this, 3);
    mCallback0 = new PlaybackControlListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 8 is part of every mask in executeBindings, so the next pass refreshes every view.
        // It is also the only bit that attaches the click listeners.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including right after construction, until executeBindings
        // clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(com.pelvivex.angdimnetwork.fragments.viewmodels.FullscreenViewModel ViewModel) {
    // The model is stored before bit 7 is set, so the pass this schedules reads the new model. Bit
    // 7 is in every value mask, so all seven observables are re-read and each registration moves
    // to the new model's objects. The click listeners are not reattached, because bit 8 stays
    // clear.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration in executeBindings. An unknown
    // slot returns false, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelPlaybackState((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelAlbumArt((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
      case 4 :
        return onChangeViewModelFullImageUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
      case 5 :
        return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelVisibility((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsPlaying(androidx.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
    // Only fieldId 0 dirties the view; any other fieldId returns false and leaves the flags alone.
    // The six handlers below follow the same pattern, using bits 0x2 through 0x40.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPlaybackState(androidx.databinding.ObservableInt ViewModelPlaybackState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAlbumArt(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelAlbumArt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFullImageUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelFullImageUri, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisibility(androidx.databinding.ObservableInt ViewModelVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x40 reaches both the skip buttons (mask 0x1c0) and the play button (mask 0x1c1).
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock. A notification that arrives mid-pass then
      // sets a fresh bit for the next pass instead of being wiped out here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once, so the whole pass uses one model. With a null model every observable
    // below stays null, each slot is registered with null, and the views get the defaults declared
    // here: isPlaying false, visibility 0 (View.VISIBLE) and playback state 0.
    FullscreenViewModel viewModel = mViewModel;
    boolean viewModelIsPlaying = false;
    int viewModelVisibility = 0;
    String viewModelTitle = null;
    int controlsVisibility = 0;
    Uri viewModelFullImageUri = null;
    String viewModelSubtitle = null;
    int progressVisibility = 0;
    Bitmap viewModelAlbumArt = null;

    // 0x1ff covers bits 0 to 8, and each inner block runs only for its own field bit or for bits 7
    // and 8. For example, a title change sets only 0x2, so only the 0x182 block runs and only
    // titleText is updated.
    if ((dirtyFlags & 0x1ffL) != 0) {
        // isPlaying and visibility share one block because the play button needs both values, so a
        // change to either one re-reads both.
        if ((dirtyFlags & 0x1c1L) != 0) {
                ObservableBoolean viewModelIsPlaying1 = null;
                ObservableInt viewModelVisibility1 = null;
                if (viewModel != null) {
                    viewModelIsPlaying1 = viewModel.isPlaying;
                    viewModelVisibility1 = viewModel.visibility;
                }
                // Registering under slots 0 and 6 makes later changes to these observables arrive
                // in onFieldChange as those cases.
                updateRegistration(0, viewModelIsPlaying1);
                updateRegistration(6, viewModelVisibility1);

                if (viewModelIsPlaying1 != null) {
                    viewModelIsPlaying = viewModelIsPlaying1.get();
                }
                if (viewModelVisibility1 != null) {
                    viewModelVisibility = viewModelVisibility1.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> viewModelTitle1 = null;
                if (viewModel != null) {
                    viewModelTitle1 = viewModel.title;
                }
                updateRegistration(1, viewModelTitle1);

                if (viewModelTitle1 != null) {
                    viewModelTitle = viewModelTitle1.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {
                ObservableInt viewModelPlaybackState1 = null;
                int viewModelPlaybackState = 0;
                if (viewModel != null) {
                    viewModelPlaybackState1 = viewModel.playbackState;
                }
                updateRegistration(2, viewModelPlaybackState1);

                if (viewModelPlaybackState1 != null) {
                    viewModelPlaybackState = viewModelPlaybackState1.get();
                }

                // playback state 6 shows the progress bar in place of the controls
                boolean showProgress = viewModelPlaybackState == 6;
                boolean showControls = viewModelPlaybackState != 6;
            if((dirtyFlags & 0x184L) != 0) {
                if(showProgress) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x184L) != 0) {
                if(showControls) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // Any state other than 6, including the 0 left by a null model or a null
                // observable, keeps the controls visible and the progress bar gone.
                progressVisibility = showProgress ? View.VISIBLE : View.GONE;
                controlsVisibility = showControls ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<Bitmap> viewModelAlbumArt1 = null;
                if (viewModel != null) {
                    viewModelAlbumArt1 = viewModel.albumArt;
                }
                updateRegistration(3, viewModelAlbumArt1);

                if (viewModelAlbumArt1 != null) {
                    viewModelAlbumArt = viewModelAlbumArt1.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<Uri> viewModelFullImageUri1 = null;
                if (viewModel != null) {
                    viewModelFullImageUri1 = viewModel.fullImageUri;
                }
                updateRegistration(4, viewModelFullImageUri1);

                if (viewModelFullImageUri1 != null) {
                    viewModelFullImageUri = viewModelFullImageUri1.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelSubtitle1 = null;
                if (viewModel != null) {
                    viewModelSubtitle1 = viewModel.subtitle;
                }
                updateRegistration(5, viewModelSubtitle1);

                if (viewModelSubtitle1 != null) {
                    viewModelSubtitle = viewModelSubtitle1.get();
                }
        }
    }
    if ((dirtyFlags & 0x188L) != 0) {
        // A null bitmap hides the cover view as well as clearing its image.
        this.coverImage.setVisibility(viewModelAlbumArt == null ? View.GONE : View.VISIBLE);
        this.coverImage.setImageBitmap(viewModelAlbumArt);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        // A null Uri skips the Glide load, so the artwork view keeps whatever image it showed
        // before.
        if (viewModelFullImageUri != null) {
            Glide.with(this.artworkImage.getContext()).load(viewModelFullImageUri).into(this.artworkImage);
        }
    }
    if ((dirtyFlags & 0x184L) != 0) {
        this.controlsLayout.setVisibility(controlsVisibility);
        this.loadingProgress.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        this.marqueeText.setText(viewModelSubtitle);
        // A marquee TextView scrolls only while selected, so selection is reapplied each time the
        // subtitle is set.
        this.marqueeText.setSelected(true);
    }
    if ((dirtyFlags & 0x100L) != 0) {
        // Only bit 8 reaches this block, so the listeners are attached once per invalidateAll and
        // are not touched by model changes.
        this.skipPreviousButton.setOnClickListener(mCallback2);
        this.playButton.setOnClickListener(mCallback1);
        this.skipNextButton.setOnClickListener(mCallback0);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
            // Both skip buttons take the model's visibility value directly; for example, View.GONE
            // hides them both.
            this.skipPreviousButton.setVisibility(viewModelVisibility);
            this.skipNextButton.setVisibility(viewModelVisibility);
    }
    if ((dirtyFlags & 0x1c1L) != 0) {
            this.playButton.setVisibility(viewModelVisibility);
            // Glide loads the pause icon while playing and the play icon otherwise. With a null
            // model isPlaying is false, so the play icon shows. If only isPlaying changed, this
            // block runs but the skip buttons are left alone.
            Glide.with(this.playButton.getContext())
                    .load(viewModelIsPlaying ? com.pelvivex.bgvoice.android.mitarel.R.mipmap.uamp_ic_pause_white_48dp
                    : com.pelvivex.bgvoice.android.mitarel.R.mipmap.uamp_ic_play_arrow_white_48dp)
                    .into(this.playButton);
    }
  }
  // bits 0-6: observable fields of the view model, bit 7: the view model, bit 8: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
