/*
 * Builds the full-player layout under Robolectric, binds a FullscreenViewModel over a
 * MediaConnection, then pushes playback states and metadata into the connection and checks the
 * views. Each change is followed by executePendingBindings, so the binding runs at once instead of
 * on a posted rebind. setUp must build the engine, connection, view model and binding in that
 * order, because each one takes the one before it.
 */
package ui.databinding

import android.content.ComponentName
import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.data.AppEngine
import app.media.MediaConnection
import app.mitarel.network.settings.ServerSettings
import com.pelvivex.angdimnetwork.fragments.viewmodels.FullscreenViewModel
import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3
import com.pelvivex.bgvoice.android.mitarel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The full-screen player's layout as its binding shows the view model: a spinner in place of the
 * controls while the stream buffers, the texts, and the art only when there is some.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenBindingImplTest {

    private lateinit var connection: MediaConnection
    private lateinit var viewModel: FullscreenViewModel
    private lateinit var binding: FullscreenBindingImpl

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The AppEngine instance is shared across tests in the same process, so it is only created
        // when absent.
        if (AppEngine.instance == null) AppEngine.instance = AppEngine(app, ServerSettings(app))
        val service = ComponentName(app, MitaRelMusicServiceV3::class.java)
        // Binding to the music service is declared to fail, so the connection never reaches a real
        // service and its state comes only from what the tests set.
        shadowOf(app).declareComponentUnbindable(service)
        connection = MediaConnection(app, service)
        viewModel = FullscreenViewModel("/", connection)
        // The layout is inflated through this themed context so its theme attributes resolve
        // against AppTheme_NoActionBar.
        val context = ContextThemeWrapper(app, R.style.AppTheme_NoActionBar)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_full_player, null)
        // No binding component is passed; the binding maps its views straight from the inflated
        // root.
        binding = FullscreenBindingImpl(null, root)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }

    @After
    fun tearDown() {
        // Nothing owns the view model here, so onCleared is called by hand after each test.
        viewModel.onCleared()
    }

    private fun show(state: Int) {
        // Position 0 and speed 1 are fixed values; only the state code matters to the assertions.
        connection.playbackState.value = PlaybackStateCompat.Builder().setState(state, 0L, 1f).build()
        binding.executePendingBindings()
    }

    @Test
    fun bufferingShowsTheSpinnerInPlaceOfTheControls() {
        show(PlaybackStateCompat.STATE_BUFFERING)
        assertEquals(View.VISIBLE, binding.loadingProgress.visibility)
        assertEquals(View.GONE, binding.controlsLayout.visibility)
        // While buffering, the buttons are INVISIBLE rather than GONE, unlike the whole controls
        // layout.
        assertEquals(View.INVISIBLE, binding.skipPreviousButton.visibility)
        assertEquals(View.INVISIBLE, binding.playButton.visibility)
        assertEquals(View.INVISIBLE, binding.skipNextButton.visibility)

        show(PlaybackStateCompat.STATE_PLAYING)
        assertEquals(View.GONE, binding.loadingProgress.visibility)
        assertEquals(View.VISIBLE, binding.controlsLayout.visibility)
        assertEquals(View.VISIBLE, binding.playButton.visibility)
        assertEquals(View.VISIBLE, binding.skipNextButton.visibility)
    }

    @Test
    fun metadataShowsTheTextsAndTheArtOnlyWhenThereIsSome() {
        connection.metadata.value = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "station-one")
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Station one")
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Song one")
            .build()
        binding.executePendingBindings()
        assertEquals("Station one", binding.titleText.text.toString())
        assertEquals("Song one", binding.marqueeText.text.toString())
        // The current song scrolls as a marquee, which needs the view selected.
        assertTrue(binding.marqueeText.isSelected)
        // This metadata has no album-art bitmap, so the cover stays GONE.
        assertEquals(View.GONE, binding.coverImage.visibility)

        // The second metadata carries only the id and a 4×4 bitmap; art alone is enough to show
        // the cover.
        connection.metadata.value = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "station-one")
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
            .build()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.coverImage.visibility)
    }
}
