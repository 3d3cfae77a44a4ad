package com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Transformations
import app.media.MediaConnection
import app.ui.base.viewmodel.BaseViewModel

/**
 * Exposes the media browser's root ID for the music player screen.
 */
class MitaRelMusicPlayerViewModel(
        mediaSessionConnection: MediaConnection
) : BaseViewModel(), LifecycleObserver {

    /** The connection to the music service that the player controls go through. */
    val musicServiceConnection = mediaSessionConnection

    /**
     * Root ID of the media browser while connected, otherwise null.
     */
    val rootId = Transformations.map(mediaSessionConnection.connected) { isConnected ->
        if (isConnected == true) {
            // The browser root is read only while connected, because MediaBrowserCompat.getRoot
            // throws when not connected.
            mediaSessionConnection.mediaBrowser.root
        } else {
            null
        }
    }
}
