package com.pelvivex.angdimnetwork.ui.view

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.widget.TextView
import app.data.AppEngine
import app.mitarel.network.settings.ServerSettings
import com.pelvivex.bgvoice.android.mitarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The full-screen player's volume slide area: a vertical drag moves STREAM_MUSIC by the dragged
 * share of the area's height, from the volume at the start of the drag, and a toast shows the
 * percentage.
 */
@RunWith(RobolectricTestRunner::class)
class StationSliderRelativeLayoutTest {

    private lateinit var audio: AudioManager
    private lateinit var slider: StationSliderRelativeLayout

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        if (AppEngine.instance == null) AppEngine.instance = AppEngine(app, ServerSettings(app))
        // The analytics event of the first drag carries the device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        slider = StationSliderRelativeLayout(app, null)
        slider.layout(0, 0, 600, 1200)
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        slider.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun toastText() =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.player_fs_vol_text)?.text?.toString()

    @Test
    fun verticalDragSetsTheVolumeFromItsStartAndClamps() {
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 3, 0)
        val start = max / 3

        // Up by a quarter of the height: a quarter of the range on top of the start volume.
        touch(MotionEvent.ACTION_DOWN, 300f, 900f)
        touch(MotionEvent.ACTION_MOVE, 300f, 600f)
        val percent = ((start.toFloat() / max + 0.25f) * 100).toInt()
        assertEquals(((start.toFloat() / max + 0.25f) * max).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("$percent%", toastText())

        // Further up than the whole height stops at the maximum; the release keeps it.
        touch(MotionEvent.ACTION_MOVE, 300f, -600f)
        touch(MotionEvent.ACTION_UP, 300f, -600f)
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("100%", toastText())

        // A new drag starts from the volume now set; down past the bottom is silence.
        touch(MotionEvent.ACTION_DOWN, 300f, 100f)
        touch(MotionEvent.ACTION_MOVE, 300f, 1400f)
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("0%", toastText())
    }

    @Test
    fun jitterAndSidewaysDragsLeaveTheVolume() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)

        // Under 15 px on both axes no direction is chosen yet.
        touch(MotionEvent.ACTION_DOWN, 300f, 600f)
        touch(MotionEvent.ACTION_MOVE, 310f, 590f)
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // A mostly sideways drag locks the gesture as horizontal, even when it later goes up.
        touch(MotionEvent.ACTION_MOVE, 500f, 560f)
        touch(MotionEvent.ACTION_MOVE, 500f, 100f)
        touch(MotionEvent.ACTION_UP, 500f, 100f)
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertNull(toastText())
    }
}
