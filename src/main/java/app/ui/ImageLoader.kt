/*
 * Declares the callbacks an ImageLoader is built on: loading a URI into an ImageView with a
 * placeholder and cache key, and supplying placeholders.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

class ImageLoader private constructor(private val callbacks: ImageCallbacks) {

    interface ImageCallbacks {
        fun onImageLoaded(view: ImageView, uri: Uri, placeholder: Drawable, cacheKey: String)
        fun getPlaceholder(context: Context, uri: String): Drawable
    }

    companion object {
        private var instance: ImageLoader? = null

    }
}
