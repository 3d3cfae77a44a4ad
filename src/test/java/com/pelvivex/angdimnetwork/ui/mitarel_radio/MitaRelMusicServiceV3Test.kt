/*
 * Runs MitaRelMusicServiceV3 under Robolectric with RadioTestApp as the application. Its component
 * hands the service TestServiceComponent, which injects a proxy ApiService that answers only
 * getCurrentSongs from CurrentSongs and records each URL it was asked for. The setup opens a local
 * socket server that accepts connections and never answers, caches two stations whose streams
 * point at it, creates the service, and registers the service's onBind binder, so MediaConnection
 * binds to this instance. The test then waits with idleUntil for each stage in turn: the source
 * initialised, the connection made, the station list filled, playback buffering, the foreground
 * notification, and the subtitles refreshed after a stream title.
 */
package com.pelvivex.angdimnetwork.ui.mitarel_radio

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import app.data.AppEngine
import app.data.DataCache
import app.holders.MitaRelSource
import app.media.JsonMediaSource
import app.media.MediaConnection
import app.media.PlayerEventListener
import app.media.ServiceInjector
import app.media.library.AbstractMediaSource
import app.mitarel.network.settings.ServerSettings
import app.pelvivex.source.ApiService
import app.pelvivex.source.PelvivexSchedulersImpl
import com.pelvivex.angdimnetwork.ui.mitarel_radio.viewModel.MitaRelItemFragmentViewModel
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.pelvivex.data.CurrentSongsRespond
import com.pelvivex.data.HomeResponse
import com.pelvivex.data.MitarelBgvoiceRadio
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Flowable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections
import kotlin.concurrent.thread

/**
 * Starts the music service with the home feed's stations in the cache, connects to it through the
 * app's MediaConnection, lists the stations, plays one, and follows a stream title to the
 * current-songs answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MitaRelMusicServiceV3Test.RadioTestApp::class)
class MitaRelMusicServiceV3Test {

    /** Stands in for the Hilt application: its service component fills the service's fields. */
    class RadioTestApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Returns the same TestComponent however often it is asked.
         */
        override fun generatedComponent(): Any = TestComponent
    }

    object TestComponent : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        /**
         * The builder ignores the service it is given, and build always returns the one
         * TestServiceComponent.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this
            override fun build(): ServiceComponent = TestServiceComponent
        }
    }

    /** The server's current-songs answer: the URLs asked for, and the stations answered. */
    object CurrentSongs {
        /**
         * Synchronized, so the proxy's additions and the test's reads go through one lock.
         */
        val urls = Collections.synchronizedList(mutableListOf<String>())
        /**
         * Set in each test's setup before the service is created.
         */
        var stations = emptyList<MitarelBgvoiceRadio>()
    }

    object TestServiceComponent : ServiceComponent, ServiceInjector {
        override fun inject(service: MitaRelMusicServiceV3) {
            // Every ApiService method other than getCurrentSongs gets a Flowable that never emits,
            // so those calls wait without error; getCurrentSongs records its first argument and
            // emits one response.
            val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
                if (method.name != "getCurrentSongs") return@newProxyInstance Flowable.never<Any>()
                CurrentSongs.urls += args[0] as String
                Flowable.just(CurrentSongsRespond().apply { bgvoiceRadio = CurrentSongs.stations })
            } as ApiService
            // The fields are set directly, since no generated injector runs here.
            service.mGetCurrentSongsUseCase = MitaRelSource(api)
            service.mSchedulerProvider = PelvivexSchedulersImpl()
        }
    }

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var stream: ServerSocket
    /**
     * Accepted sockets are kept so stop can close them.
     */
    private val clients = Collections.synchronizedList(mutableListOf<Socket>())
    private lateinit var controller: ServiceController<MitaRelMusicServiceV3>

    @Before
    fun cacheStationsAndBindService() {
        // A stream server that accepts and never answers, so the player stays buffering.
        stream = ServerSocket(0)
        // A daemon thread, so it does not keep the JVM alive; once the socket closes, accept
        // throws, runCatching swallows that, and isClosed ends the loop.
        thread(isDaemon = true) { while (!stream.isClosed) runCatching { clients += stream.accept() } }

        val art = folder.newFile("art.png")
        // One 8×8 PNG in the temporary folder serves as every station's songImage through its file
        // URI.
        art.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Builds the same two stations with song texts: stations("Song") gives "Song one" and
        // "Song two", and stations("Next song") gives "Next song one" and "Next song two".
        fun stations(song: String) = listOf("one", "two").map { name ->
            MitarelBgvoiceRadio().apply {
                id = "station-$name"
                title = "Station $name"
                currentSong = "$song $name"
                // Each stream URL points at the local server, with the station's name as its path.
                streamingUrl = "http://127.0.0.1:${stream.localPort}/$name"
                songImage = art.toURI().toString()
            }
        }
        val stations = stations("Song")
        // The server's answer has the same ids but the next songs.
        CurrentSongs.stations = stations("Next song")
        CurrentSongs.urls.clear()
        DataCache.cacheEntries.clear()
        DataCache.keyToIndex.clear()
        DataCache.instance.putEntry(-999, HomeResponse().apply { mitarelBgvoiceRadio = stations })

        val app = RuntimeEnvironment.getApplication()
        if (AppEngine.instance == null) AppEngine.instance = AppEngine(app, ServerSettings(app))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        // Only create runs; binding goes through the registration below instead of the controller.
        controller = Robolectric.buildService(MitaRelMusicServiceV3::class.java).create()
        val component = ComponentName(app, MitaRelMusicServiceV3::class.java)
        val intent = Intent("android.media.browse.MediaBrowserService").setComponent(component)
        // Tells Robolectric that a bind with this action and component gets the service's own
        // onBind binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, controller.get().onBind(intent))
    }

    @After
    fun stop() {
        // Guarded in case setup failed before the controller was assigned.
        if (::controller.isInitialized) controller.destroy()
        stream.close()
        clients.forEach { it.close() }
        DataCache.cacheEntries.clear()
        DataCache.keyToIndex.clear()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // At most 500 passes with 10 ms sleeps, roughly 5 s; if the condition never holds, it
        // returns without failing and the next assertion reports the problem.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun browsesTheCachedStationsAndPlaysOne() {
        val service = controller.get()
        val source = service.mediaSource as JsonMediaSource
        idleUntil { source.state == AbstractMediaSource.STATE_INITIALIZED }
        // The source is iterated as media items in the cached order.
        assertEquals(listOf("station-one", "station-two"), source.map { it.description.mediaId })

        val connection = MediaConnection(RuntimeEnvironment.getApplication(), ComponentName(service, MitaRelMusicServiceV3::class.java))
        idleUntil { connection.connected.value == true }
        // "/" is the same root the view models are given.
        assertEquals("/", connection.mediaBrowser.root)

        // The station list of the radio card, as its view model builds it from the browse root.
        val stations = MitaRelItemFragmentViewModel("/", connection).stations
        // The empty forever observer keeps the LiveData active so that it loads.
        stations.observeForever { }
        idleUntil { !stations.value.isNullOrEmpty() }
        assertEquals(listOf("Station one", "Station two"), stations.value!!.map { it.title })
        assertEquals(listOf("Song one", "Song two"), stations.value!!.map { it.subtitle })
        // Every station is playable, none browsable.
        assertTrue(stations.value!!.none { it.browsable })

        connection.transportControls.playFromMediaId("station-two", null)
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_BUFFERING }
        // The player's current item is station two's stream on the local port.
        assertEquals("http://127.0.0.1:${stream.localPort}/two",
            service.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(PlaybackStateCompat.STATE_BUFFERING, connection.playbackState.value?.state)
        assertEquals("station-two", service.playbackPreparer.curPlayMediaId)
        assertEquals("station-two", service.currentStation?.id)
        // Playing puts the service in the foreground with the now-playing notification.
        idleUntil { shadowOf(service).lastForegroundNotification != null }
        // The foreground notification's channel id.
        assertEquals("com.example.android.uamp.media.NOW_PLAYING", shadowOf(service).lastForegroundNotification?.channelId)

        // A stream title asks the server for the current songs, and the answer reaches the list.
        PlayerEventListener(service).onMetadata(Metadata(IcyInfo(ByteArray(0), "Live title", null)))
        idleUntil { stations.value?.map { it.subtitle } == listOf("Next song one", "Next song two") }
        assertEquals(listOf("Next song one", "Next song two"), stations.value!!.map { it.subtitle })
        // single fails unless exactly one request was made; the URL doubles as the failure
        // message, and the space in the title appears encoded as %20.
        assertTrue(CurrentSongs.urls.single(), CurrentSongs.urls.single().contains("mediaId=station-two&song=Live%20title&station=station-two"))
    }
}
