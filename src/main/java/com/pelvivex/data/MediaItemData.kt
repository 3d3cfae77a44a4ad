/*
 * Describes one media row, which may be browsable or playable, and supplies a DiffUtil callback. A
 * RecyclerView adapter uses it to match old and new rows by mediaId and to rebind only rows that
 * changed. An Int payload tells the adapter which field differed.
 */
package com.pelvivex.data

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil

data class MediaItemData(
    val mediaId: String,
    val title: String,
    val subtitle: String,
    val mediaUri: Uri?,
    val albumArtUri: Uri?,
    val browsable: Boolean,
    var playbackRes: Int,
    var fullscreenArtUri: Uri?) {

    companion object {
        const val PLAYBACK_RES_CHANGED = 1
        const val CONTENT_HAS_CHANGED = 2

        /**
         * Rows are matched by mediaId, so two entries with equal subtitles remain distinct rows
         * when their mediaId differs.
         */
        val diffCallback: DiffUtil.ItemCallback<MediaItemData> = object : DiffUtil.ItemCallback<MediaItemData>() {
            override fun areItemsTheSame(oldItem: MediaItemData, newItem: MediaItemData): Boolean {
                return oldItem.mediaId == newItem.mediaId
            }

            // Only subtitle and playbackRes count as content, so a change to title, artwork or
            // URIs alone does not mark a row for rebinding.
            override fun areContentsTheSame(oldItem: MediaItemData, newItem: MediaItemData): Boolean {
                return oldItem.subtitle == newItem.subtitle
                        && oldItem.playbackRes == newItem.playbackRes
            }

            override fun getChangePayload(oldItem: MediaItemData, newItem: MediaItemData): Int? {
                // playbackRes is checked first, so when both it and subtitle differ the payload is
                // PLAYBACK_RES_CHANGED.
                if (oldItem.playbackRes != newItem.playbackRes) {
                    return PLAYBACK_RES_CHANGED
                } else if (oldItem.subtitle != newItem.subtitle) {
                    return CONTENT_HAS_CHANGED
                }

                return -1
            }
        }
    }
}
