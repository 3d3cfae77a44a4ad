/*
 * Tests FullscreenViewModel by writing the playbackState and metadata live data of a
 * MediaConnection directly and reading the view model's observable fields right afterwards. The
 * setup creates AppEngine only when there is none, empties DataCache, and makes the music service
 * unbindable, so the only session values the view model sees are the ones the test writes. The
 * last test sets metadata to null and checks that the view model falls back to the first radio
 * station of the home feed held in DataCache. The tear-down ends the view model and empties the
 * cache again, so no station data reaches the next test.
 */
package com.pelvivex.angdimnetwork.fragments.viewmodels

import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import app.data.AppEngine
import app.data.DataCache
import app.media.MediaConnection
import app.mitarel.network.settings.ServerSettings
import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3
import com.pelvivex.data.HomeResponse
import com.pelvivex.data.MitarelBgvoiceRadio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the full-screen player shows, as its view model works it out from the session's playback
 * state and metadata.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenViewModelTest {

    /**
     * The test writes to this connection's live data, and the view model reads from it.
     */
    private lateinit var connection: MediaConnection
    private lateinit var viewModel: FullscreenViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Created only when absent, so an AppEngine left by an earlier test in the same process is
        // kept.
        if (AppEngine.instance == null) AppEngine.instance = AppEngine(app, ServerSettings(app))
        // Both the entries and the key index are emptied, so nothing cached by an earlier test is
        // found.
        DataCache.cacheEntries.clear()
        DataCache.keyToIndex.clear()
        // The service does not bind here, so the session's values are set on the connection itself.
        val service = ComponentName(app, MitaRelMusicServiceV3::class.java)
        // With this declaration, any bindService call for the component fails under Robolectric.
        shadowOf(app).declareComponentUnbindable(service)
        connection = MediaConnection(app, service)
        viewModel = FullscreenViewModel("/", connection)
    }

    @After
    fun tearDown() {
        // Nothing owns the view model through a ViewModelStore, so onCleared is called by hand.
        viewModel.onCleared()
        DataCache.cacheEntries.clear()
        DataCache.keyToIndex.clear()
    }

    /**
     * Builds a state with position 0 and speed 1; only the state constant matters to these tests.
     */
    private fun state(state: Int) =
        PlaybackStateCompat.Builder().setState(state, 0L, 1f).build()

    @Test
    fun playbackStateDecidesPlayingAndTheSkipButtons() {
        // The test runs on the main thread, so setting the value delivers it to observers at once,
        // and the assertions need no looper idling.
        connection.playbackState.value = state(PlaybackStateCompat.STATE_BUFFERING)
        assertEquals(PlaybackStateCompat.STATE_BUFFERING, viewModel.playbackState.get())
        assertTrue(viewModel.isPlaying.get())
        // Buffering counts as playing but hides the skip buttons (INVISIBLE).
        assertEquals(View.INVISIBLE, viewModel.visibility.get())

        connection.playbackState.value = state(PlaybackStateCompat.STATE_PLAYING)
        assertTrue(viewModel.isPlaying.get())
        assertEquals(View.VISIBLE, viewModel.visibility.get())

        // Paused is not playing, yet the buttons stay VISIBLE.
        connection.playbackState.value = state(PlaybackStateCompat.STATE_PAUSED)
        assertFalse(viewModel.isPlaying.get())
        assertEquals(View.VISIBLE, viewModel.visibility.get())

        // No state at all counts as none (0): not playing.
        connection.playbackState.value = null
        assertEquals(PlaybackStateCompat.STATE_NONE, viewModel.playbackState.get())
        assertFalse(viewModel.isPlaying.get())
    }

    @Test
    fun metadataGivesTheTextsAndTheLastFullImageStays() {
        // The full image travels under a custom metadata key, next to the standard id, title and
        // subtitle keys.
        connection.metadata.value = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "station-one")
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Station one")
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Song one")
            .putString("com.pelvivex.angdimnetwork.media.METADATA_KEY_FULL_IMAGE_URL", "http://img.example/one.jpg")
            .build()
        assertEquals("Station one", viewModel.title.get())
        assertEquals("Song one", viewModel.subtitle.get())
        // The view model turns the key's string into a Uri.
        assertEquals(Uri.parse("http://img.example/one.jpg"), viewModel.fullImageUri.get())

        // A song change without a full image keeps the background image.
        connection.metadata.value = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "station-one")
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Station one")
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Song two")
            .build()
        assertEquals("Song two", viewModel.subtitle.get())
        assertEquals(Uri.parse("http://img.example/one.jpg"), viewModel.fullImageUri.get())
    }

    @Test
    fun withoutMetadataTheHomeFeedsFirstStationShows() {
        // The feed station carries the texts the view model should fall back to.
        val station = MitarelBgvoiceRadio().apply {
            id = "station-one"
            title = "Station one"
            currentSong = "Song one"
            fullImageBg = "http://img.example/one-bg.jpg"
        }
        // Stored under -999, the same key the music service test uses for its home feed.
        DataCache.instance.putEntry(-999, HomeResponse().apply { mitarelBgvoiceRadio = listOf(station) })
        // Runs the main-looper work that follows putEntry, so the feed is in place before metadata
        // is cleared.
        shadowOf(Looper.getMainLooper()).idle()

        // Null metadata makes the view model take its texts from the cached feed's first station.
        connection.metadata.value = null
        assertEquals("Station one", viewModel.title.get())
        assertEquals("Song one", viewModel.subtitle.get())
        // metadataFromRadio is reached through the class, and its media id is the station's id.
        assertEquals("station-one", FullscreenViewModel.metadataFromRadio.description.mediaId)
    }
}
