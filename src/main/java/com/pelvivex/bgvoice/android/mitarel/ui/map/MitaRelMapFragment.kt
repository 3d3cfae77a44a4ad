/*
 * Shows a Google map with a marker for the place passed in the fragment arguments, then fetches
 * businesses for the current metropolitan area and adds one marker per business. onViewCreated
 * finds the child SupportMapFragment, asks for the map twice and starts an Rx request whose
 * results reach the view model's businessesLiveData; the second map callback observes that
 * LiveData and rebuilds markers from each response. Each business marker carries its Business as
 * its tag and gets a MarkerIconTarget holding its logo URL in the shared markers set.
 * MarkerInfoWindowAdapter reads that set to draw logos in info windows, and tapping an info window
 * opens the business details screen.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.AvatarItemBindingBase
import app.databinding.MapBaseBinding
import app.map.fragment.BaseMapFragment
import app.map.callbacks.MapBusinessResponseObserver
import app.map.callbacks.MapErrorObserver
import app.map.callbacks.MapLoadingObserver
import app.support.CityUtils
import app.ui.Utils
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.map.viewModel.MitaRelMapViewModel
import com.pelvivex.data.Business
import com.pelvivex.data.requests.BusinessesRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MitaRelMapFragment : BaseMapFragment<MitaRelMapViewModel>(), OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {
    /**
     * The same lazily created view model backs both accessors below: getViewModel serves the base
     * class, and the private property is renamed on the JVM so its getter does not clash with that
     * override's signature.
     */
    private val viewModelLazy by viewModels<MitaRelMapViewModel>()
    override fun getViewModel(): MitaRelMapViewModel = viewModelLazy
    private val viewModel: MitaRelMapViewModel @JvmName("getMapViewModel") get() = viewModelLazy

    var mapFragment: SupportMapFragment? = null
    var map: GoogleMap? = null
    lateinit var mBinding: MapBaseBinding
    /**
     * One target per business marker placed from the latest response; cleared before each rebuild
     * and searched by marker title in getInfoWindow to find a logo URL. Targets do not override
     * equality, so removal matches by identity.
     */
    private val markers: MutableSet<MarkerIconTarget> = HashSet()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here, because the fragment framework adds the returned root view itself.
        mBinding = MapBaseBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        loadBanner(mBinding.root, mBinding.mapContainer, mBinding.mapContainer.id)
        return mBinding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        // A key that is present always wins, even if its stored value is null; only a missing key
        // gives the fixed fallback title.
        val metropolitanLocationTitle =
            if (arguments?.containsKey("metroLocationTitle") == true) {
                arguments?.getString("metroLocationTitle")
            } else {
                "City Name Not Available"
            }
        // Uses the latitude and longitude getters at the end of the class, so missing arguments
        // place this marker at the CityUtils default position.
        val location = LatLng(latitude, longitude)
        map?.let {
            it.uiSettings.isZoomControlsEnabled = true
            it.uiSettings.isZoomGesturesEnabled = true
            it.addMarker(
                MarkerOptions()
                    .position(location)
                    .title(metropolitanLocationTitle)
            )
            // Jumps without animation; a later business response that has in-bounds markers then
            // animates the camera to fit them.
            it.moveCamera(CameraUpdateFactory.newLatLng(location))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The safe cast leaves mapFragment null if the child is missing or not a
            // SupportMapFragment, and then neither map callback is ever registered.
            mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
            mapFragment?.let { mapFragment ->
                mapFragment.getMapAsync(this)
            }
        }
        val distanceUnit = Utils.instance.getDistanceUnit("units_pref_key", "Мили")
        val metropolitanLocation = CityUtils.getMetropolitanId()
        // Without a category argument the request asks for "all".
        val categoryId = arguments?.getString("category_id_key") ?: "all"
        val sortType = CityUtils.getSortMode(R.id.toggle_gsp, null, 0)
        val request = BusinessesRequest(
            metropolitanLocation,
            categoryId,
            "bg",
            sortType.type,
            distanceUnit,
            latitude.toString(),
            longitude.toString()
        )
        // The request runs on the storedServerConfig scheduler, MapLoadingObserver fires on
        // subscription, and the result or error is delivered on the storedEula scheduler to
        // observers that report back to the view model.
        val disposable = viewModel.mGetBusinessesUseCase.repository.getBusinesses(request)
            .subscribeOn(viewModel.mSchedulerProvider.storedServerConfig)
            .doOnSubscribe(MapLoadingObserver<Any>(viewModel))
            .observeOn(viewModel.mSchedulerProvider.storedEula)
            .subscribe(MapBusinessResponseObserver<Any>(viewModel), MapErrorObserver<Any>(viewModel))
        // Hands the subscription to the view model so its lifetime is tied there instead of to
        // this view.
        viewModel.addDisposable(disposable)
        // The observer reads the map field set in onMapReady, not this callback's argument, so a
        // response that arrives while that field is null draws nothing.
        mapFragment?.getMapAsync { _ ->
        viewModel.businessesLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                map?.let { googleMap ->
                    val businesses = it.businesses
                    // A null or empty list leaves the markers set and the map as they were.
                    if (businesses != null && businesses.size > 0) {
                        val bounds = LatLngBounds.Builder()
                        val currentCityLocationId = CityUtils.getMetropolitanId()
                        markers.clear()
                        // Becomes true once any marker falls in the current city; it decides
                        // whether the camera moves and whether the click listener and adapter are
                        // installed.
                        var addLatLongToBounds = false
                        businesses.forEach { business ->
                            if (business != null) {
                                val businessTitle = business.title
                                if (businessTitle != null && businessTitle.isNotEmpty()) {
                                    val location = business.location
                                    location?.let { businessLocation ->
                                        val mapCoordinates = businessLocation.mapCoordinates
                                        if (mapCoordinates != null) {
                                            // Latitude and longitude fall back separately:
                                            // coordinates with only the longitude set become the
                                            // default latitude paired with the business's own
                                            // longitude.
                                            val mapLatitude = if (mapCoordinates.isLatSet) {
                                                mapCoordinates.lat
                                            } else {
                                                CityUtils.getDefaultLat()
                                            }
                                            val mapLongitude = if (mapCoordinates.isLonSet) {
                                                mapCoordinates.long
                                            } else {
                                                CityUtils.getDefaultLon()
                                            }
                                            val latLng = LatLng(mapLatitude, mapLongitude)
                                            val markerOptions = MarkerOptions()
                                                .position(latLng)
                                                .title(business.title)
                                                .snippet(business.subTitle)
                                                .infoWindowAnchor(0.5f, 0.5f)
                                            val marker = googleMap.addMarker(markerOptions)
                                            // Pairs the marker with its logo URL so the info
                                            // window adapter can look the URL up later.
                                            val target = MarkerIconTarget(marker, business.logoUrl)
                                            markers.add(target)
                                            // onInfoWindowClick reads this tag back to know which
                                            // business was tapped.
                                            marker?.tag = business
                                            val cityName =
                                                business.getMetropolitanCity(
                                                    currentCityLocationId
                                                )
                                            // Matched ignoring case, so a city value of "SOFIA"
                                            // counts for a current id of "sofia"; businesses
                                            // elsewhere still get markers but do not shape the
                                            // camera bounds.
                                            if (cityName != null && cityName.equals(
                                                    currentCityLocationId,
                                                    true
                                                )
                                            ) {
                                                bounds.include(latLng)
                                                addLatLongToBounds = true
                                            }
                                        }

                                    }

                                }
                            }
                        }
                        if (addLatLongToBounds) {
                            // The 100 is padding in pixels left around the bounds of the in-city
                            // markers.
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    bounds.build(),
                                    100
                                )
                            )
                            googleMap.setOnInfoWindowClickListener(this@MitaRelMapFragment)
                            val mapView = this@MitaRelMapFragment.view
                            // The fragment's root view supplies the context and layout parent for
                            // inflating the info window layout.
                            mapView?.let { spread ->
                                googleMap.setInfoWindowAdapter(
                                    MarkerInfoWindowAdapter(spread as ViewGroup)
                                )
                            }
                        }
                    }
                }
            }
        }
        }
    }

    /**
     * Only markers tagged with a Business navigate, so the plain location marker from onMapReady
     * is ignored; nothing happens once the activity is gone or finishing.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val business = marker.tag
        if (business is Business) {
            val activity = activity
            if (activity != null && !activity.isFinishing) {
                activity.runOnUiThread {
                    // The whole Business goes into the bundle under "business_key" for the details
                    // screen to read.
                    val args = bundleOf("business_key" to business)
                    findNavController().navigate(
                        R.id.action_mitarelMapFragment_to_businessDetailsFragment,
                        args
                    )
                }
            }
        }
    }

    inner class MarkerInfoWindowAdapter(mapView: ViewGroup) : GoogleMap.InfoWindowAdapter {

        init {
            HashMap<String, Any>()
            HashMap<String, Any>()
        }

        /**
         * A single binding is reused for every marker, so each call overwrites the same view's
         * image and text before returning it.
         */
        val mBindWindow: AvatarItemBindingBase =
            AvatarItemBindingBase.inflate(LayoutInflater.from(mapView.context), mapView, false)

        override fun getInfoWindow(marker: Marker): View {
            val itemView = mBindWindow.root
            val imageView = itemView.findViewById<View>(R.id.badge) as ImageView
            var logoUrl: String? = null
            for (target in markers) {
                // The first target whose marker has the same title supplies the URL; a marker
                // whose target has left the set gets the default avatar.
                if (marker.title == target.marker?.title) {
                    logoUrl = target.url
                    break
                }
            }
            val title = marker.title
            if (!logoUrl.isNullOrEmpty()) {
                // The logo is only requested while the fragment has an activity.
                if (activity != null) {
                    Glide.with(this@MitaRelMapFragment)
                        .load(logoUrl)
                        .error(R.drawable.fb_default_avatar)
                        .thumbnail(
                            Glide.with(this@MitaRelMapFragment)
                                .load(R.drawable.fb_default_avatar)
                        )
                        .listener(object : RequestListener<Drawable> {
                            // Returning false lets Glide show the error drawable set above.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Redraw the info window once the logo arrives from outside the memory cache
                                if (dataSource != DataSource.MEMORY_CACHE) {
                                    // Reopening the window calls getInfoWindow again, and that
                                    // second load is normally served from memory cache, so this
                                    // branch does not repeat without end.
                                    marker.showInfoWindow()
                                }
                                // Returning false lets Glide still put the drawable into the image
                                // view.
                                return false
                            }
                        })
                        .centerInside()
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageView)
                }
            } else {
                imageView.setImageResource(R.drawable.fb_default_avatar)
            }
            val titleUi = itemView.findViewById<TextView>(R.id.title)
            // An info window for a marker with no title shows empty text, not "null".
            titleUi.text = title ?: ""
            val snippet = marker.snippet
            val snippetUi = itemView.findViewById<TextView>(R.id.snippet)
            // An empty or missing snippet hides its view, so the window shrinks to the title.
            if (snippet != null && snippet.isNotEmpty()) {
                snippetUi.visibility = View.VISIBLE
                snippetUi.text = snippet
            } else {
                snippetUi.text = ""
                snippetUi.visibility = View.GONE
            }
            return itemView
        }

        /**
         * Returns null because getInfoWindow already supplies the whole window, so the map never
         * uses default contents.
         */
        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    /**
     * A Glide target for a bitmap that becomes the marker's icon; size, request and lifecycle
     * callbacks are empty, and getRequest always reports none.
     */
    inner class MarkerIconTarget(
        marker: Marker?,
        url: String?
    ) : Target<Bitmap?> {
        val marker: Marker?
        val url: String?
        override fun getSize(cb: SizeReadyCallback) {}
        override fun setRequest(request: Request?) {}
        override fun getRequest(): Request? {
            return null
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap?>?
        ) {
            // Swaps the default pin for the loaded bitmap, then drops this target from the shared
            // set.
            marker?.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
            // Afterwards getInfoWindow can no longer find this marker's logo URL and shows the
            // default avatar.
            markers.remove(this)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failed load also leaves the set, and the marker keeps its default pin.
            markers.remove(this)
        }

        override fun onStart() {}
        override fun onStop() {}
        override fun onDestroy() {}
        override fun removeCallback(cb: SizeReadyCallback) {}
        override fun onLoadStarted(placeholder: Drawable?) {}
        override fun onLoadCleared(placeholder: Drawable?) {}

        init {
            this.marker = marker
            this.url = url
        }
    }

    /**
     * Recomputed on each read: the "latitude" argument when present, otherwise the CityUtils
     * default.
     */
    val latitude: Double
        get() = if (arguments != null && arguments?.containsKey("latitude") == true) {
            arguments?.getDouble("latitude") ?: CityUtils.getDefaultLat()
        } else {
            CityUtils.getDefaultLat()
        }

    /**
     * Same rule as latitude, using the "longitude" argument and the CityUtils default longitude.
     */
    val longitude: Double
        get() = if (arguments != null && arguments?.containsKey("longitude") == true) {
            arguments?.getDouble("longitude") ?: CityUtils.getDefaultLon()
        } else {
            CityUtils.getDefaultLon()
        }
}
