/*
 * A relative layout that claims every touch and turns a vertical drag into a change of the music
 * stream volume, showing the new level in a custom toast. A down event records the start point.
 * The first move beyond 15 pixels fixes the drag direction and, for a vertical drag, reads the
 * starting volume. Each later vertical move calls adjustVolume, refreshes the toast and logs at
 * most one analytics event per gesture. The up event applies the volume once more. Horizontal
 * drags are claimed but otherwise ignored.
 */
package com.pelvivex.angdimnetwork.ui.view

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.ui.Utils
import com.pelvivex.bgvoice.android.mitarel.R
import kotlin.math.abs

class StationSliderRelativeLayout(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, 0) {

    /**
     * Touch-down point in view coordinates; downY is the reference for every volume change within
     * the gesture.
     */
    var downX = 0f
    var downY = 0f

    /**
     * Null until the first down event; a move that arrives while it is null is handled as vertical
     * without reading a starting volume.
     */
    var direction: SlideDirection? = null

    /**
     * Volume index read when the drag turns vertical; adjustVolume adds the drag offset to it.
     */
    var startVolume = 0

    /**
     * Built on the first vertical move and then reused, so later moves only refresh its text and
     * icon.
     */
    var volumeToast: Toast? = null

    /**
     * Reset on each down event, so analytics is logged once per gesture with the percentage from
     * the first vertical move.
     */
    var shouldReport = true


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                direction = SlideDirection.UNKOWN
                downX = event.x
                downY = event.y
                shouldReport = true
            }
            MotionEvent.ACTION_MOVE -> {
                var delatX: Int
                var delatY: Int
                if (direction == SlideDirection.UNKOWN) {
                    delatX = abs((event.x - downX).toInt())
                    delatY = abs((event.y - downY).toInt())

                    // A move of 10 by 14 pixels leaves the direction undecided; 10 by 20 makes it
                    // vertical.
                    if (delatX < 15 && delatY < 15) {
                        return true
                    }

                    // Equal deltas on both axes choose horizontal.
                    if (delatX < delatY) {
                        //音量调节
                        direction = SlideDirection.VERTICAL
                        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    } else {
                        direction = SlideDirection.HORIZONTAL
                    }
                }

                if (direction != SlideDirection.HORIZONTAL) {
                    val volumePrecent = adjustVolume(event)

                    //显示Toast
                    if (volumeToast == null) {
                        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = inflater.inflate(R.layout.view_slide_fs_vol, null)
                        volumeToast = Toast(context)
                        volumeToast!!.view = view
                        // The toast is offset by two fifths of this layout's width and height from
                        // its bottom-centre gravity.
                        volumeToast!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, width * 2 / 5, height * 2 / 5)
                        volumeToast!!.duration = Toast.LENGTH_LONG
                    }

                    val view = volumeToast!!.view!!
                    val volView = view.findViewById<TextView>(R.id.player_fs_vol_text)
                    volView.text = "$volumePrecent%"
                    val imageView = view.findViewById<ImageView>(R.id.player_gesture_vol_img)
                    // Zero percent shows the silent icon; any other value shows the volume icon.
                    if (volumePrecent == 0) {
                        imageView.setImageResource(R.mipmap.slide_gesture_silent)
                    } else {
                        imageView.setImageResource(R.mipmap.slide_gesture_volume)
                    }
                    volumeToast!!.show()

                    if (shouldReport) {
                        val params = HashMap<String, Any>()
                        params["gesture_video"] = StationSliderRelativeLayout::class.java.simpleName + " | FULL_SCREEN"
                        params["volume"] = "volume: $volumePrecent%"
                        AnalyticsTracker.logEvent(
                            "StationSliderRelativeLayout",
                            params,
                            Utils.getMetropolitanCity()
                        )
                        shouldReport = false
                    }
                }
            }
            // On release the volume is set again from the final position, but the toast is not
            // refreshed.
            MotionEvent.ACTION_UP -> if (direction != SlideDirection.UNKOWN && direction != SlideDirection.HORIZONTAL) {
                adjustVolume(event)
            }
        }
        // Returning true for every action keeps the following move and up events coming to this
        // view.
        return true
    }

    /**
     * A drag up by the full view height adds 100% to the starting level. For example, with a
     * maximum of 20, a start of 10 and a drag up of 250 pixels in a 1000-pixel view, the level is
     * 0.5 + 0.25 = 0.75, the index is 15 and the method returns 75.
     */
    fun adjustVolume(ev: MotionEvent): Int {
        var increasePercent = (downY - ev.y) / height    //获得滑动幅度

        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        var volumePercent = startVolume * 1.0f / streamMaxVolume + increasePercent//初始音量百分比+增长的音量百分比

        // Clamping pins over-long drags at mute or at full volume.
        if (volumePercent < 0.0) {
            volumePercent = 0.0f
        }
        if (volumePercent > 1.0) {
            volumePercent = 1.0f
        }

        var volumeValue = (volumePercent * streamMaxVolume).toInt()

        if (volumeValue > streamMaxVolume) volumeValue = streamMaxVolume
        try {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, volumeValue, 0)
        } catch (e: Exception) {
            Log.w("StationSlider", "setStreamVolume failed", e)
            return am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / streamMaxVolume
        }

        // The percentage comes from the clamped fraction, not the truncated index, so it can fall
        // between volume steps.
        return (volumePercent * 100).toInt()
    }


    /**
     * UNKOWN marks a touch that is down but has not yet moved far enough to pick a direction.
     */
    enum class SlideDirection {
        VERTICAL,
        HORIZONTAL,
        UNKOWN
    }
}
