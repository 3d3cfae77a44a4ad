package com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Transformations
import app.media.MediaConnection
import app.ui.base.viewmodel.BaseViewModel

/**
 * Exposes the media browser's root ID for the music player screen.
 */
class MitaRelMusicPlayerViewModel(
        val mediaSessionConnection: MediaConnection
) : BaseViewModel(), LifecycleObserver {

    /**
     * Root ID of the media browser while connected, otherwise null.
     */
    val rootId = Transformations.map(mediaSessionConnection.connected) { isConnected ->
        if (isConnected) {
            // The browser root is read only while connected, because MediaBrowserCompat.getRoot
            // throws when not connected.
            mediaSessionConnection.mediaBrowser.root
        } else {
            null
        }
    }
}
