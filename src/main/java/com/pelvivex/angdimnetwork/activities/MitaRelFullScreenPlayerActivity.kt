/*
 * Shows a full-screen player for one media item and lets the user pick a remote playback route
 * from the toolbar. onCreate binds the layout and fills the title, scrolling subtitle and artwork
 * from a MediaDescriptionCompat passed in the launching intent. It also builds a route selector
 * for remote-playback devices. That selector feeds both the toolbar's media route button in
 * onCreateOptionsMenu and the router callback, which is registered in onStart and removed in
 * onStop. When a remote route is selected, the callback keeps it together with a
 * RemotePlaybackClient, and it releases that client when the route is unselected.
 */
package com.pelvivex.angdimnetwork.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.RemotePlaybackClient
import app.cache.AlbumArtFetchTask
import app.cache.BitmapCache
import app.log.Logger
import app.drawer.ArtworkLoadListener
import app.drawer.BaseInjectActivity
import ui.databinding.FullscreenBindingBase as FullscreenBinding
import com.pelvivex.angdimnetwork.fragments.viewmodels.FullscreenViewModel
import com.pelvivex.bgvoice.android.mitarel.R
import com.bumptech.glide.Glide

class MitaRelFullScreenPlayerActivity : BaseInjectActivity<FullscreenViewModel>() {
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    @JvmField var activityBinding: FullscreenBinding? = null
    /**
     * Created on the first access of value, from this activity's ViewModelStore and default
     * factory, so every resume gets the same FullscreenViewModel for as long as the store lives.
     */
    private val viewModelLazy = ViewModelLazy(FullscreenViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    })

    private var mediaRouter: MediaRouter? = null

    private var routeSelector: MediaRouteSelector? = null
    private var selectedRoute: MediaRouter.RouteInfo? = null
    private var remotePlaybackSession: RemotePlaybackClient? = null
    /**
     * Set to the icon URI string only when the media URI is empty and the artwork is looked up
     * through the bitmap cache.
     */
    @JvmField var currentArtUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding =
            DataBindingUtil.setContentView<FullscreenBinding>(this, R.layout.activity_full_player)
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        this.toolbar = toolbar
        if (toolbar == null) {
            // error throws IllegalStateException, so creation stops here and toolbar is known to
            // be non-null below.
            error("Layout is required to include a Toolbar with id 'toolbar'")
        }
        toolbar.inflateMenu(R.menu.main)
        toolbarReady = true
        if (this.supportActionBar != null) {
            this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            this.supportActionBar?.title = ""
        }
        titleView = activityBinding?.titleText
        subtitleView = activityBinding?.marqueeText
        // The description is read from the intent only on first creation; a recreated activity
        // skips this step.
        if (savedInstanceState == null) {
            val intent = intent
            if (intent != null) {
                val currentMediaDescription =
                    intent.getParcelableExtra<MediaDescriptionCompat>("com.pelvivex.bgvoice.android.mitarel.CURRENT_MEDIA_DESCRIPTION")!!
                updateMediaDescription(currentMediaDescription)
            }
        }

        mediaRouter = MediaRouter.getInstance(this)
        // Build the route selector
        routeSelector = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .build()
    }

    private fun updateMediaDescription(description: MediaDescriptionCompat) {
        Logger.logVerbose(this, "updateMediaDescription called ")
        titleView?.text = description.title
        subtitleView?.text = description.subtitle
        // A TextView runs marquee scrolling only while it is selected, so this line starts the
        // subtitle scrolling.
        subtitleView?.isSelected = true
        val mediaUri = description.mediaUri
        if (mediaUri != null) {
            val url = mediaUri.toString()
            if (url.isEmpty()) {
                // Without a media URI, show cached or embedded art, fetching it if needed.
                val artUrl = description.iconUri.toString()
                currentArtUrl = artUrl
                val bitmapCache = BitmapCache.INSTANCE
                // Each cache entry holds several bitmaps; the first one is shown, and the
                // description's embedded icon is the fallback.
                var art: Bitmap? = bitmapCache.cache.get(artUrl)?.get(0)
                if (art == null) {
                    art = description.iconBitmap
                }
                if (art != null) {
                    activityBinding?.artworkImage?.setImageBitmap(art)
                } else {
                    val listener = ArtworkLoadListener(this)
                    val cached = bitmapCache.cache.get(artUrl)
                    if (cached != null) {
                        Logger.logVerbose(bitmapCache, "getOrFetch: album art is in cache, using it$artUrl")
                        // The first two cached bitmaps go straight to the listener, without
                        // starting a fetch task.
                        listener.onEntryRemoved(artUrl, cached[0], cached[1])
                    } else {
                        Logger.logVerbose(bitmapCache, "getOrFetch: starting asynctask to fetch $artUrl")
                        AlbumArtFetchTask(bitmapCache, artUrl, listener).execute()
                    }
                }
            } else {
                // A non-empty media URI is loaded by Glide as the artwork image, bypassing the
                // bitmap cache.
                activityBinding?.artworkImage?.let { imageView ->
                    Glide.with(this).load(url).into(imageView)
                }
            }
        }
    }

    private val  routeCallback: MediaRouter.Callback = object : MediaRouter.Callback() {
        override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo) {
            Logger.logVerbose(this, "onRouteSelected: route=$route")
            // Routes without remote playback support are ignored, which leaves any current client
            // in place.
            if (route.supportsControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
                // Keep a playback client for the selected remote route.
                selectedRoute = route
                remotePlaybackSession = RemotePlaybackClient(this@MitaRelFullScreenPlayerActivity, route)
            }
        }

        override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, unselectGeneration: Int) {
            Logger.logVerbose(this, "onRouteUnselected: route=$route")
            if (route.supportsControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
                // Clean up the remotePlaybackSession.
                if (selectedRoute != null) {
                    remotePlaybackSession?.release()
                    remotePlaybackSession = null
                }
                selectedRoute = null
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.main, menu)
        val mediaRouteMenuItem = menu?.findItem(R.id.media_route_menu_item)
        // Set the MediaRouteActionProvider selector for device discovery.
        val mediaRouteActionProvider =
            MenuItemCompat.getActionProvider(mediaRouteMenuItem) as MediaRouteActionProvider
        // routeSelector is built in onCreate, which runs before the menu is created, so the button
        // discovers remote-playback routes.
        routeSelector?.let { routeSelector ->
            mediaRouteActionProvider.routeSelector = routeSelector
        }
        return true
    }

    override fun onResume() {

        super.onResume()
        this.activityBinding?.viewModel = this.viewModelLazy.value

    }

    override fun onStop() {
        // Removing the callback here ends the discovery requested in onStart, so devices are
        // scanned only while the screen is started.
        mediaRouter?.removeCallback(routeCallback)
        super.onStop()
        val fullscreenViewModel = viewModelLazy.value
    }

    override fun onStart() {
        val selector = routeSelector
        if (selector != null) {
            // CALLBACK_FLAG_REQUEST_DISCOVERY asks the router to actively scan for matching routes
            // while this callback is registered.
            mediaRouter?.addCallback(selector, routeCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
        }
        super.onStart()

    }

}
