/*
 * Applies the user's drags on a slider to the music stream volume, and ignores progress set by
 * code, so syncing the slider does not feed back into the volume.
 */
package app.media

import android.content.Context
import android.media.AudioManager
import android.widget.SeekBar

class VolumeSeekBarListener: SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val audio = seekBar.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
