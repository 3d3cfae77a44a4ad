/*
 * Media source that loads its items on the IO dispatcher and exposes them for iteration. load()
 * runs FetchCatalogCoroutine with a Glide request manager for the context, stores the result, and
 * moves state from 2 to 3 if items came back or to 4 if none did.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import app.media.library.AbstractMediaSource
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JsonMediaSource(
        private val context: Context,
        @JvmField val source: Uri
) : AbstractMediaSource() {

    /**
     * This list stays empty until load() stores a result, so iterating before then yields nothing.
     */
    var items: List<MediaMetadataCompat> = emptyList()

    init {
        // initial state before load() runs
        state = 2
    }

    override suspend fun load() {

        val glide = Glide.with(context)

        val items = withContext(Dispatchers.IO) {
            (FetchCatalogCoroutine(this@JsonMediaSource, glide, null) as suspend CoroutineScope.() -> List<MediaMetadataCompat>).invoke(this)
        }

        if (items.isNotEmpty()) {
            this.items = items ?: emptyList()
            state = 3
        } else {
            this.items = emptyList()
            state = 4
        }
    }

    override fun iterator(): Iterator<MediaMetadataCompat> {
        return items.iterator()
    }

}
