/*
 * Click handler for the fullscreen player buttons. Each instance carries one action code and
 * drives the media session's transport controls through the view model bound to the host. For
 * play/pause it first builds a MediaItemData from the session metadata, or from the radio metadata
 * when the session has none. It then pauses, resumes or starts playback by media id, depending on
 * whether that item is already loaded and on the session state.
 */
package app.playback.controls;

import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;

import com.pelvivex.angdimnetwork.fragments.viewmodels.FullscreenViewModel;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.MediaItemData;

import app.log.Logger;
import ui.databinding.FullscreenBindingBase;
import ui.databinding.FullscreenBindingImpl;

import java.util.Objects;

public final class PlaybackControlListener implements View.OnClickListener {
    public final PlaybackHost host;
    public final int action;

    public PlaybackControlListener(PlaybackHost host, int action) {
        this.host = host;
        this.action = action;
    }

    // action 1 skips back, 2 toggles play/pause, 3 skips forward.
    @Override
    public void onClick(View v) {
        // The host must be a FullscreenBindingImpl, otherwise this cast fails on click.
        FullscreenBindingBase binding = (FullscreenBindingImpl) host;
        if (action == 1) {
            FullscreenViewModel model = binding.getViewModel();
            // A binding without a view model makes the click do nothing, in every branch.
            if (model != null) {
                Logger.logError(model, "FullscreenViewModel.onPrev");
                model.mediaSessionConnection.getTransportControls().skipToPrevious();
            }
        } else if (action == 2) {
            FullscreenViewModel model = binding.getViewModel();
            if (model != null) {
                Logger.logError(model, "FullscreenViewModel.onPlayPause");
                MediaMetadataCompat metadata = model.mediaSessionConnection.getMetadata().getValue();
                if (metadata == null) {
                    // The radio metadata is used only while the session has none; its description
                    // then supplies the media id.
                    metadata = FullscreenViewModel.Companion.getMetadataFromRadio();
                }
                MediaDescriptionCompat description = metadata.getDescription();
                String mediaId;
                MediaItemData item;
                if (description != null && (mediaId = description.getMediaId()) != null) {
                    String title = String.valueOf(metadata.getDescription().getTitle());
                    String subtitle = String.valueOf(metadata.getDescription().getSubtitle());
                    Uri artUri = metadata.getDescription().getIconUri();
                    Uri iconUri = metadata.getDescription().getIconUri();
                    MediaMetadataCompat current = model.mediaSessionConnection.getMetadata().getValue();
                    // The session's metadata is read again; if it is still null, isCurrentItem is
                    // false, since mediaId was checked non-null above.
                    boolean isCurrentItem = Objects.equals(mediaId,
                            current != null ? current.getString("android.media.metadata.MEDIA_ID") : null);
                    PlaybackStateCompat state = model.mediaSessionConnection.getPlaybackState().getValue();
                    boolean isPlaying = state != null && (state.getState() == 6 || state.getState() == 3);
                    // The icon is the play icon unless this is the current item and the state is 6
                    // or 3.
                    int playbackRes = !isCurrentItem || !isPlaying ? R.mipmap.play_icon : R.mipmap.pause_icon;
                    Uri imageUri = metadata.getDescription().getIconUri();
                    item = new MediaItemData(mediaId, title, subtitle, artUri, iconUri, false, playbackRes, imageUri);
                } else {
                    item = null;
                }
                // Without a non-empty media id nothing is sent to the session.
                if (item != null && !TextUtils.isEmpty(item.getMediaId())) {
                    MediaMetadataCompat nowPlaying = model.mediaSessionConnection.getMetadata().getValue();
                    MediaControllerCompat.TransportControls transportControls = model.mediaSessionConnection.getTransportControls();
                    PlaybackStateCompat state = model.mediaSessionConnection.getPlaybackState().getValue();
                    // States 6, 3 and 2 count as prepared. Only a prepared item that matches the
                    // session's current media id is toggled in place; any other item is started
                    // fresh.
                    boolean isPrepared = state != null && (state.getState() == 6 || state.getState() == 3 || state.getState() == 2);
                    if (isPrepared && Objects.equals(item.getMediaId(),
                            nowPlaying != null ? nowPlaying.getString("android.media.metadata.MEDIA_ID") : null)) {
                        PlaybackStateCompat playbackState = model.mediaSessionConnection.getPlaybackState().getValue();
                        if (playbackState != null) {
                            int stateCode = playbackState.getState();
                            // Example: state 3 pauses. State 2 with actions 0x204 plays, because
                            // bit 4 is set. State 2 with actions 0 only logs the message below.
                            if (stateCode == 6 || stateCode == 3) {
                                transportControls.pause();
                            } else {
                                long actions = playbackState.getActions();
                                if ((actions & 4L) != 0L || ((actions & 0x200L) != 0L && stateCode == 2)) {
                                    transportControls.play();
                                } else {
                                    Logger.logError("FullscreenViewModel",
                                            "Playable item clicked but neither play nor pause are enabled! (mediaId="
                                                    + item.getMediaId() + ")");
                                }
                            }
                        }
                    } else {
                        // A different or unprepared item is started from its media id with no
                        // extras bundle.
                        transportControls.playFromMediaId(item.getMediaId(), null);
                    }
                }
            }
        } else if (action == 3) {
            FullscreenViewModel model = binding.getViewModel();
            if (model != null) {
                model.mediaSessionConnection.getTransportControls().skipToNext();
            }
        }
    }

    /**
     * Has no methods; onClick requires the actual host to be a FullscreenBindingImpl.
     */
    public interface PlaybackHost {
    }
}
