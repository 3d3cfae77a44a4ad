/*
 * Shows a draggable marker on a Google map and, when a Street View position is supplied, a Street
 * View panorama beside it, keeping the two in step. Positions come from intent extras on a fresh
 * start and from the saved bundle after recreation; an optional StreetView extra describes the
 * camera to animate to. Dropping the marker asks the panorama for the nearest view, and each
 * panorama change moves the marker to the panorama's actual position and re-runs the camera
 * animation. Both views arrive asynchronously, so the marker and panorama stay null until their
 * callbacks run.
 */
package com.pelvivex.bgvoice.android.mitarel.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.log.Logger
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.data.StreetView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaLocation

class SplitStreetViewPanoramaAndMapActivity : AppCompatActivity(), GoogleMap.OnMarkerDragListener,
    StreetViewPanorama.OnStreetViewPanoramaChangeListener {
    /**
     * Default marker location, kept when there are no lat/lon extras and no saved position.
     */
    var markerPosition: LatLng = LatLng(41.8781, -87.6298)
    var streetViewPosition: LatLng? = null
    var streetViewPanorama: StreetViewPanorama? = null
    var marker: Marker? = null
    var streetView: StreetView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These locals shadow the fields, and they are the values the map callback captures.
        val markerPosition: LatLng
        val streetViewPosition: LatLng?
        if (savedInstanceState == null) {
            val intent = intent
            // Both keys must be present. The fallback coordinates are used only if extras is null.
            if (intent != null && intent.hasExtra("lat") && intent.hasExtra("lon")) {
                this.markerPosition = LatLng(
                    intent.extras?.getDouble("lat") ?: 41.705317,
                    intent.extras?.getDouble("lon") ?: -87.801778
                )
            }
            markerPosition = this.markerPosition
            if (intent != null && intent.hasExtra("streetViewLat") && intent.hasExtra("streetViewLong")) {
                this.streetViewPosition = LatLng(
                    intent.extras?.getDouble("streetViewLat") ?: 41.705317,
                    intent.extras?.getDouble("streetViewLong") ?: -87.801778
                )
            }
            if (intent != null && intent.hasExtra("streetView")) {
                // Read only on a fresh start; after recreation it stays null, so
                // animateToStreetView does nothing.
                streetView = intent.getParcelableExtra("streetView")
            }
            streetViewPosition = this.streetViewPosition
        } else {
            // A null saved marker, as when the map was not ready before saving, falls back to the
            // field default.
            markerPosition = savedInstanceState.getParcelable("MarkerPosition") ?: this.markerPosition
            streetViewPosition = savedInstanceState.getParcelable("StreetViewPosition")
            this.streetViewPosition = streetViewPosition
        }

        // Without a Street View position the map-only layout is used, and it has no panorama
        // fragment. streetViewPanorama then stays null, so drags move only the marker.
        if (streetViewPosition == null) {
            setContentView(R.layout.full_map)
        } else {
            setContentView(R.layout.split_street_view_panorama_and_map)
            (supportFragmentManager.findFragmentById(R.id.streetviewpanorama) as SupportStreetViewPanoramaFragment?)?.getStreetViewPanoramaAsync { panorama ->
                streetViewPanorama = panorama
                // This registration is replaced by the wrapping listener set below, which still
                // forwards to onStreetViewPanoramaChange.
                streetViewPanorama!!.setOnStreetViewPanoramaChangeListener(this@SplitStreetViewPanoramaAndMapActivity)

                // Only a fresh start sets the position; after recreation it is not reset here.
                if (savedInstanceState == null) {
                    streetViewPanorama?.setPosition(this@SplitStreetViewPanoramaAndMapActivity.streetViewPosition)
                }

                streetViewPanorama?.setOnStreetViewPanoramaChangeListener(object : StreetViewPanorama.OnStreetViewPanoramaChangeListener {
                    override fun onStreetViewPanoramaChange(location: StreetViewPanoramaLocation?) {
                        // A null location, as when no panorama is found, leaves the marker where
                        // it is, but the animation still runs.
                        location?.let { this@SplitStreetViewPanoramaAndMapActivity.onStreetViewPanoramaChange(it) }
                        Logger.logError(
                            this,
                            "links: ${location?.links} zoom: ${location?.position}"
                        )

                        runOnUiThread {
                            animateToStreetView(streetViewPanorama)
                        }
                    }
                })

                streetViewPanorama?.setOnStreetViewPanoramaCameraChangeListener(object : StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener {
                    override fun onStreetViewPanoramaCameraChange(streetViewPanoramaCamera: StreetViewPanoramaCamera?) {
                        // Camera moves are only logged.
                        Logger.logError(
                            this,
                            "bearing: ${streetViewPanoramaCamera?.bearing ?: "streetViewPanoramaCamera is null "} " +
                                    "zoom: ${streetViewPanoramaCamera?.zoom ?: "streetViewPanoramaCamera is null "} " +
                                    "tilt: ${streetViewPanoramaCamera?.tilt ?: "streetViewPanoramaCamera is null "}"
                        )
                    }
                })
            }
        }
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync { map ->
            map.setOnMarkerDragListener(this@SplitStreetViewPanoramaAndMapActivity)
            // The marker is draggable so that the drag callbacks fire. It is kept in marker for
            // saving state and for snapping to panorama moves.
            val mapMarker = map.addMarker(
                MarkerOptions()
                    .position(markerPosition)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.business_mark))
                    .draggable(true)
            )
            marker = mapMarker
            map.moveCamera(CameraUpdateFactory.newLatLng(markerPosition))
        }
    }

    override fun onMarkerDrag(marker: Marker) {

    }

    override fun onMarkerDragEnd(marker: Marker) {
        // Asks for a panorama within 150 meters of the drop point. The resulting change callback
        // then snaps the marker to the found panorama's position.
        streetViewPanorama?.setPosition(marker.position, 150)
        animateToStreetView(streetViewPanorama)
    }

    override fun onMarkerDragStart(marker: Marker) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null until the map callback has created the marker.
        outState.putParcelable("MarkerPosition", marker?.position)
        outState.putParcelable("StreetViewPosition", streetViewPosition)
    }

    override fun onStreetViewPanoramaChange(location: StreetViewPanoramaLocation) {
        marker?.position = location.position
    }

    /**
     * Animates only when a StreetView extra was given and the panorama exists. Missing fields fall
     * back: zoom keeps the current camera zoom, bearing and tilt become 0, and duration becomes 0
     * ms. For example, a null zoom with bearing 90 and duration 500 turns to bearing 90 at the
     * current zoom over 500 ms.
     */
    fun animateToStreetView(panorama: StreetViewPanorama?) {
        if (streetView != null && panorama != null) {
            panorama.apply {
                isZoomGesturesEnabled = true
                isStreetNamesEnabled = true
            }

            panorama.animateTo(
                StreetViewPanoramaCamera.Builder()
                    .zoom(
                        streetView?.zoom?.toFloat()
                            ?: (0f + (panorama.panoramaCamera.zoom))
                    )
                    .bearing(streetView?.bearing ?: 0f)
                    .tilt(streetView?.tilt?.toFloat() ?: 0f)
                    .build(), streetView?.duration?.toLong() ?: 0
            )
        }
    }
}
