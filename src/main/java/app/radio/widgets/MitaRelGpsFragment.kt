package app.radio.widgets

import android.location.Location
import android.os.Handler
import android.os.Looper
import app.ads.AdFragment
import app.location.GpsLocationHandler
import app.location.LocationHandlerRegistry
import app.location.LocationResultListener
import app.location.LocationStore
import app.log.Logger
import app.support.CityUtils

/**
 * A fragment whose content depends on where the device is. requestLocation asks GpsLocationHandler
 * for a fix (a recent last known one, else live GPS/network updates) and answers once through
 * onLocationFound: with the fix, or with the current city's default coordinates when no provider
 * serves, the request fails or no fix comes within LOCATION_TIMEOUT_MS. Later fixes only update
 * LocationStore.
 */
abstract class MitaRelGpsFragment<VM> : AdFragment<VM>(), LocationResultListener {

    companion object {
        const val LOCATION_TIMEOUT_MS = 10_000L
    }

    private var locationHandler: GpsLocationHandler? = null
    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { onLocationError(-1) }

    /** True from requestLocation until the answer is given. */
    var awaitingLocation = false
        private set

    /** Receives the coordinates asked for by requestLocation. */
    abstract fun onLocationFound(lat: Double, lng: Double)

    /**
     * Asks for the device location. While an earlier request still waits for its fix, no second
     * one is started: the pending answer serves both.
     */
    fun requestLocation() {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        if (awaitingLocation) {
            return
        }
        awaitingLocation = true
        val handler = locationHandler ?: GpsLocationHandler(activity).also { locationHandler = it }
        timeoutHandler.postDelayed(timeout, LOCATION_TIMEOUT_MS)
        handler.requestLocation(0, this)
    }

    override fun onLocationChanged(location: Location) {
        LocationStore.update(location)
        if (awaitingLocation) {
            answer(location.latitude, location.longitude)
        }
    }

    /** Any failure (no provider -1, cancelled 3, a provider status) answers with the city's centre. */
    override fun onLocationError(cityLocationId: Int) {
        if (awaitingLocation) {
            Logger.logDebug(this, "location error $cityLocationId: using the city's default location")
            answer(CityUtils.getDefaultLat(), CityUtils.getDefaultLon())
        }
    }

    private fun answer(lat: Double, lng: Double) {
        awaitingLocation = false
        timeoutHandler.removeCallbacks(timeout)
        if (isAdded) {
            onLocationFound(lat, lng)
        }
    }

    /** Stops the live updates with the view; a request still waiting is dropped. */
    override fun onDestroyView() {
        awaitingLocation = false
        timeoutHandler.removeCallbacks(timeout)
        val registry = LocationHandlerRegistry.instance
        if (registry != null && registry.activeRequests.isNotEmpty()) {
            locationHandler?.cancelAll()
        }
        super.onDestroyView()
    }
}
