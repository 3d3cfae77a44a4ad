/*
 * Shows one business's details on a screen with a collapsing app bar: a header with avatar, title,
 * subtitle and open/closed status, a map card with a marker, a child contact fragment and a
 * banner. onCreate reads the Business from the arguments, onCreateView binds it into the views and
 * starts the map asynchronously, and onMapReady then places the marker and moves the camera,
 * asking for location permission when it is missing. As the app bar collapses, onOffsetChanged
 * fades the header info out, fades the toolbar titles in and slides the map card. Back navigation
 * hands firstVisiblePosition to the previous back stack entry.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.activities.SplitStreetViewPanoramaAndMapActivity
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.FirstVisibleItemIndex
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.viewModel.BusinessDetailsCollapsingViewModel
import com.pelvivex.data.Business
import com.pelvivex.data.MapCoordinates
import com.pelvivex.data.PremiumType
import com.pelvivex.data.WorkingHour
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import app.analytics.AnalyticsTracker
import app.business.contacts.BaseHiltFragment
import app.business.contacts.BusinessContactFragment
import app.business.contacts.BusinessContactNoGalleryFragment
import app.databinding.BusinessDetailsBaseBinding
import app.support.CityUtils
import app.ui.Utils
import app.ui.base.viewmodel.BaseViewModel
import lib.permissions.core.PermissionsListener
import lib.permissions.core.PermissionsManager
import androidx.navigation.fragment.NavHostFragment
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class BusinessDetailsCollapsingFragment : BaseHiltFragment<BaseViewModel>(), AppBarLayout.OnOffsetChangedListener, OnMapReadyCallback {

    /**
     * Null until onMapReady runs; every later use goes through a safe call.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Set only in onCreateView on a fresh start, so the toolbar slide-in runs once and is skipped
     * when the fragment is recreated from saved state.
     */
    private var animateToolbar: Boolean = false

    private val detailsViewModel: BusinessDetailsCollapsingViewModel by viewModels<BusinessDetailsCollapsingViewModel>()
    private lateinit var binding: BusinessDetailsBaseBinding

    lateinit var business: Business

    /**
     * Passed back on back navigation so the previous screen can restore its list position;
     * defaults to INITIAL_INDEX - 1, that is -1.
     */
    lateinit var firstVisiblePosition: FirstVisibleItemIndex

    /**
     * Duration in milliseconds of the toolbar slide-in started from onCreateOptionsMenu.
     */
    private val durationToolbar = 300

    /**
     * Starts true because the info layout is shown when the view is created; with
     * areTitlesVisible, it stops onOffsetChanged from restarting a fade on every scroll callback.
     */
    private var isHeaderVisible = true

    // Flag to keep track of whether the titles are currently visible
    private var areTitlesVisible = false

    // We'll consider that the views are not visible
    // if the toolbar container is more than 90% scrolled off.
    private val titleVisibleRatio = 0.9F

    // We'll consider that the views are visible if the toolbar
    // container is less then 30% scrolled off.
    private val titleHideRatio = 0.3F

    // Alpha animation duration
    private val fadeDuration = 200

    companion object {
        const val INITIAL_INDEX = 0
        @JvmStatic
        fun startStreetViewActivity(fragment: BusinessDetailsCollapsingFragment, activity: FragmentActivity?, business: Business) {
            if (activity == null || activity.isFinishing) {
                return
            }
            val mapCoordinates = fragment.business.getLocation()?.mapCoordinates
            mapCoordinates?.let {
                val intent = Intent(activity, SplitStreetViewPanoramaAndMapActivity::class.java)
                intent.putExtra("lat", it.lat)
                intent.putExtra("lon", it.long)
                fragment.business.getLocation()?.streetViewCoordinates?.let {
                    // Street view extras are added only when both coordinates are non-zero;
                    // otherwise the activity receives only the map latitude and longitude.
                    if (it.lat != 0.toDouble() && it.long != 0.toDouble()) {
                        intent.putExtra("streetViewLat", it.lat)
                        intent.putExtra("streetViewLong", it.long)
                        intent.putExtra("streetView", it)
                    }
                }
                activity.startActivity(intent)
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val maxScroll = appBarLayout.totalScrollRange
        // Fraction of the app bar scrolled off, from 0 when expanded to 1 when fully collapsed.
        // For example, a scroll range of 400 and an offset of -150 give 0.375, which hides the
        // info layout but, being under 0.9, leaves the titles hidden. When the range is 0 and the
        // offset is 0, the result is NaN; every comparison then fails, so the else branches run.
        val percentage = Math.abs(offset) / maxScroll.toFloat()

        if (percentage >= titleHideRatio) {
            // If the toolbar container is more than 'titleHideRatio' off-screen,
            // fade the info views if they're visible.
            if (isHeaderVisible) {
                binding.run {
                    setViewVisibilityAnimated(infoLayout, fadeDuration.toLong(), View.INVISIBLE)
                }
                isHeaderVisible = false
            }
        } else {
            // If the toolbar container is more than 'titleHideRatio' on-screen,
            // fade the info view in if it's not visible.
            if (!isHeaderVisible) {
                binding.run {
                    setViewVisibilityAnimated(infoLayout, fadeDuration.toLong(), View.VISIBLE)
                }
                isHeaderVisible = true
            }
        }

        // The title threshold is separate from the header threshold, so between 0.3 and 0.9
        // neither the header info nor the toolbar titles are shown.
        if (percentage >= titleVisibleRatio) {
            // If the toolbar container is more than 'titleVisibleRatio' off-screen,
            // fade the title views in if they're not visible.
            if (!areTitlesVisible) {
                binding.run {
                    setViewVisibilityAnimated(toolbarCategory, fadeDuration.toLong(), View.VISIBLE)
                    setViewVisibilityAnimated(toolbarSubcategory, fadeDuration.toLong(), View.VISIBLE)
                }
                areTitlesVisible = true
            }
        } else {
            // If the toolbar container is more than 'titleVisibleRatio' on-screen,
            // fade the title view out if it's visible.
            if (areTitlesVisible) {
                binding.run {
                    setViewVisibilityAnimated(toolbarCategory, fadeDuration.toLong(), View.INVISIBLE)
                    setViewVisibilityAnimated(toolbarSubcategory, fadeDuration.toLong(), View.INVISIBLE)
                }
                areTitlesVisible = false
            }
        }

        binding.mapCardview.also {
            // Move the map card by the part of its height that the offset defines
            val offsetPixels = it.resources?.getDimensionPixelOffset(R.dimen.business_detail_map_height) ?: 0

            // The card moves in proportion to the collapse. For example, if the dimension were 200
            // px, a percentage of 0.5 would shift the card 100 px down.
            it.translationY = offsetPixels * percentage
        }
    }

    override fun getViewModel(): BaseViewModel = this.detailsViewModel

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Runs once after onCreateView has shifted the toolbar up by the action bar height; it
        // then animates back to 0 after a 300 ms delay. The !! requires Utils.instance to be
        // non-null.
        if (animateToolbar) {
            animateToolbar = false
            var abcHeight = Utils.instance?.getDimenOffset(R.dimen.abc_action_bar_default_height_material)
            binding.toolbar.translationY = -abcHeight!!.toFloat()
            var animator = binding.toolbar.animate().translationY(0F).setDuration(durationToolbar.toLong())
            animator.startDelay = 300
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = BusinessDetailsBaseBinding.inflate(inflater, container, false)
        binding.viewModel = detailsViewModel

        // The fragment itself is the offset listener, so onOffsetChanged drives all the header
        // fades.
        binding.appBar.addOnOffsetChangedListener(this)
        // A zero-length animation with fillAfter applies alpha 0 at once, so the toolbar titles
        // start hidden and areTitlesVisible = false matches them.
        val preventStartAlphaVisibility = 0L
        binding.run {
            setViewVisibilityAnimated(toolbarCategory, preventStartAlphaVisibility, View.INVISIBLE)
            setViewVisibilityAnimated(toolbarSubcategory, preventStartAlphaVisibility, View.INVISIBLE)
        }

        binding.mapView.run {
            // MapView needs the fragment's lifecycle forwarded to it; this and the onResume,
            // onPause, onLowMemory and onDestroyView overrides do that.
            onCreate(savedInstanceState)
            getMapAsync(this@BusinessDetailsCollapsingFragment)
            // Both the map view and its card open street view. runOnUiThread is skipped when the
            // fragment is no longer attached to an activity.
            setOnClickListener {
                activity?.runOnUiThread {
                    startStreetViewActivity(this@BusinessDetailsCollapsingFragment, activity, business)
                }
            }
        }

        binding.mapCardview.setOnClickListener {
            activity?.runOnUiThread {
                startStreetViewActivity(this@BusinessDetailsCollapsingFragment, activity, business)
            }
        }
        val ivAvatar = binding.avatar
        val imageUrl = business.logoUrl
        // A null or empty logo URL falls back to a letter icon built from the initials or the
        // title, drawn at 30 for premium businesses and 25 otherwise. With a URL, Glide shows the
        // default avatar while loading and on error.
        if (imageUrl != null && imageUrl.length > 0) {
            val requestOptions = RequestOptions().centerCrop()
                .placeholder(R.drawable.fb_default_avatar)
                .error(R.drawable.fb_default_avatar)
                .priority(Priority.HIGH)
            Glide.with(ivAvatar).load(imageUrl).apply(requestOptions).into(ivAvatar)
        } else {
            ivAvatar.setImageDrawable(
                Utils.createLetterIcon(
                    Utils.getInitials(
                        business.initials,
                        business.title
                    ), if (business.businessType is PremiumType) 30 else 25
                )
            )
        }

        val padding = Utils.cachedWidth

        // These names tag the avatar, title and subtitle views for shared-element transitions.
        ivAvatar.transitionName = "business_avatar"
        binding.nameText.apply {
            text = business.title
            transitionName = "business_title"
        }
        binding.toolbarCategory.apply {
            text = business.title
        }
        binding.titleText.apply {
            text = business.subTitle
            transitionName = "business_subtitle"
        }
        binding.toolbarSubcategory.apply {
            text = business.subTitle
        }

        binding.addressText.apply {
            val workingHours = business.getWorkingHours()
            val status = if (workingHours != null && workingHours.size > 0) {
                // The weekday is computed in the time zone of the business's first metropolitan
                // city, or in the device's default zone when there is none, and is turned into the
                // English day name that getWorkingStatus compares against.
                val weekday = when (Calendar.getInstance(business.getMetropolitanCities()?.firstOrNull()?.timeZoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()).get(Calendar.DAY_OF_WEEK)) {
                    Calendar.MONDAY -> "Monday"
                    Calendar.TUESDAY -> "Tuesday"
                    Calendar.WEDNESDAY -> "Wednesday"
                    Calendar.THURSDAY -> "Thursday"
                    Calendar.FRIDAY -> "Friday"
                    Calendar.SATURDAY -> "Saturday"
                    Calendar.SUNDAY -> "Sunday"
                    else -> {
                        null
                    }
                }
                // An unmatched DAY_OF_WEEK gives status 0, the same as having no working hours.
                if (weekday != null) getWorkingStatus(workingHours, weekday) else 0
            } else {
                0
            }
            val context: Context = this.getContext()
            // Status 1 shows the closed text with the view selected, and 2 shows the open text
            // unselected. Any other status, including 0, hides the view but keeps its space in the
            // layout.
            if (status == 1) {
                text = context.getString(R.string.business_closed)
                isSelected = true
            } else if (status == 2) {
                text = context.getString(R.string.business_open)
                isSelected = false
            } else {
                visibility = View.INVISIBLE
                isSelected = false
            }
        }

        binding.toolbar.also {
            (activity as AppCompatActivity?)?.setSupportActionBar(it)
            (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowHomeEnabled(true)
            (activity as AppCompatActivity?)?.supportActionBar?.setHomeButtonEnabled(true)

            var abcHeight = Utils.instance?.getDimenOffset(R.dimen.abc_action_bar_default_height_material)
            // On a fresh start the toolbar is moved above its place so that onCreateOptionsMenu
            // can slide it back in. After recreation it stays in place.
            if (savedInstanceState == null) binding.toolbar.translationY = -abcHeight!!.toFloat()
        }

        if (savedInstanceState == null) {
            animateToolbar = true
        }

        val slider = Slide(Gravity.BOTTOM)
        slider.duration = resources.getInteger(R.integer.anim_duration_long).toLong()

        val fragment: Fragment
        // Both contact fragments receive the same Business under "business_key"; only a
        // businessType value of 1 selects the variant without a gallery.
        if (business.businessType.value != 1) {
            fragment = BusinessContactFragment()
            val args = Bundle()
            args.putParcelable("business_key", business)
            fragment.arguments = args
        } else {
            fragment = BusinessContactNoGalleryFragment()
            val args = Bundle()
            args.putParcelable("business_key", business)
            fragment.arguments = args
        }
        fragment.reenterTransition = slider
        fragment.exitTransition = slider
        fragment.sharedElementEnterTransition = ChangeBounds()

        childFragmentManager.beginTransaction().run {
            replace(R.id.businessContact, fragment, null)
            commit()
        }

        binding.root.run {
            loadBanner(this, binding.banner, binding.banner.id)
        }

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Stores firstVisiblePosition under "businessId" in the previous entry's saved
                // state before going up. The callback is tied to viewLifecycleOwner, so it is
                // removed when this view is destroyed.
                NavHostFragment.findNavController(this@BusinessDetailsCollapsingFragment).previousBackStackEntry?.savedStateHandle?.set("businessId", firstVisiblePosition)
                NavHostFragment.findNavController(this@BusinessDetailsCollapsingFragment).navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        return binding.root
    }

    override fun onDestroyView() {
        // Forwards destroy to the MapView, as the other lifecycle overrides do.
        binding.mapView.onDestroy()
        activity?.let { parentActivity ->

            val contact = childFragmentManager.findFragmentByTag("business_contact_frgm")
            contact?.onDetach()

            // While the activity is finishing or destroyed, no fragment transaction is attempted.
            // Otherwise the contact fragment is removed with commitAllowingStateLoss, which does
            // not throw after state has been saved.
            if (parentActivity.isFinishing || parentActivity.isDestroyed) {
                super.onDestroyView()
                return
            }

            contact?.let {
                childFragmentManager.beginTransaction().run {
                    remove(contact)
                    commitAllowingStateLoss()
                }
                if (parentActivity.isDestroyed) {
                    parentActivity.supportFragmentManager.beginTransaction().run {
                        remove(this@BusinessDetailsCollapsingFragment)
                        commitAllowingStateLoss()
                    }
                }
            }
        }

        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        var coordinates: MapCoordinates? = null
        // Without a location or its map coordinates, no marker is added and the camera code
        // receives null.
        val location = business.location
        if (location != null) {
            coordinates = location.mapCoordinates
        }

        // The anchor (0, 1) pins the icon's bottom-left corner to the business position.
        coordinates?.let { loc ->
            googleMap.addMarker(
                MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.business_mark))
                    .anchor(0.0f, 1.0f).position(LatLng(loc.lat, loc.long))
            )
        }

        // The my-location button is turned off, but moveCameraToLocation may still turn on the
        // my-location layer.
        this.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        this.googleMap?.setOnMapClickListener {
            activity?.runOnUiThread {
                startStreetViewActivity(this@BusinessDetailsCollapsingFragment, activity, business)
            }
        }

        // Without the permission, it is requested and the camera first goes to the business, or to
        // the city default when a coordinate is missing or zero, at zoom 12; a granted request then
        // moves it again at zoom 16.
        if (!Utils.hasLocationPermission()) {
            PermissionsManager.getPermissions(
                activity,
                object : PermissionsListener {
                    override fun onGranted() {
                        // A granted request moves the camera to the business at zoom 16. A denial
                        // only logs an analytics event and leaves the fallback camera set below.
                        moveCameraToLocation(coordinates)
                        val params = HashMap<String, Any>()
                        params[getString(R.string.location_permissions_granted)] = javaClass.simpleName
                        params["location_permissions_granted"] = "location_permissions_granted"
                        AnalyticsTracker.logEvent("BusinessDetailsCollapsingFragment", params, Utils.getMetropolitanCity())
                    }

                    override fun onDenied(permission: String) {
                        val params = HashMap<String, Any>()
                        params[getString(R.string.location_permissions_denied)] = javaClass.simpleName
                        params["location_permissions_denied"] = permission
                        AnalyticsTracker.logEvent("BusinessDetailsCollapsingFragment", params, Utils.getMetropolitanCity())
                    }
                }
            )
            var mapCoordinates: MapCoordinates? = coordinates
            if (mapCoordinates == null || mapCoordinates.lat == 0.toDouble() || mapCoordinates.long == 0.toDouble()) {
                mapCoordinates = MapCoordinates()
                mapCoordinates.setLat(CityUtils.getDefaultLat())
                mapCoordinates.setLong(CityUtils.getDefaultLon())
            }

            this.googleMap?.uiSettings?.isZoomControlsEnabled = true
            MapsInitializer.initialize(activity)
            val latLongSoft = LatLngBounds.Builder()
            latLongSoft.include(LatLng(mapCoordinates.lat, mapCoordinates.long))
            val cu = CameraUpdateFactory.newLatLngBounds(latLongSoft.build(), 0)
            // Bounds holding a single point with zero padding center the camera on that point. The
            // next zoomTo then sets the level.
            this.googleMap?.moveCamera(cu)

            val updateZoom = CameraUpdateFactory.zoomTo(12.0f)
            this.googleMap?.moveCamera(updateZoom)
        } else {
            moveCameraToLocation(coordinates)
        }
    }

    // Returns 0 when the status is unknown, 1 when the business is closed and 2 when it is open
    fun getWorkingStatus(workingHours: List<WorkingHour>, weekday: String): Int {
        // Without a non-empty time zone for the first metropolitan city, the result is 0
        // (unknown), even when working hours exist.
        val metropolitanCities = business.getMetropolitanCities()
        val cityTimezone: String? =
            if (metropolitanCities != null && !metropolitanCities.isEmpty()) metropolitanCities[0].timeZoneId else null
        if (cityTimezone == null || cityTimezone.isEmpty()) {
            return 0
        }
        var result = 0
        for (w in workingHours) {
            if (w.getDay() != null && w.getDay()!!.name != null) {
                // Entries for other days are skipped. With no entry for today, result stays 0.
                if (w.getDay()!!.name.equals(weekday, true)) {
                    // An entry marked as not working returns 1 at once, so an earlier closed entry
                    // wins over a later open one for the same day.
                    if (!w.status()) {
                        return 1 // business is not working today
                    }
                    val from = w.sHour
                    val to = w.eHour
                    val date = Date()
                    val timeZone = TimeZone.getTimeZone(cityTimezone)
                    val calendar: Calendar = Calendar.getInstance(timeZone)
                    calendar.time = date
                    // Local time in the city is encoded as HHMM, so 14:35 becomes 1435 and is
                    // compared directly with sHour and eHour.
                    val currentHour: Int = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)
                    // A normal range is inclusive: 900 to 1800 at 1435 gives 2. When the end is
                    // before the start, the range crosses midnight: 2200 to 200 at 130 gives 2,
                    // because 130 <= 200. Equal start and end match neither case and count as
                    // closed.
                    if (to > from && currentHour >= from && currentHour <= to) {
                        return 2
                    } else if (to < from && (currentHour >= from || currentHour <= to)) {
                        return 2
                    } else {
                        // current time is out of working time period
                        result = 1
                    }
                }
            }
        }
        // Reached only when every entry for today was outside its hours, giving 1, or when no
        // entry matched today, giving 0. An open match returns 2 earlier.
        return result
    }

    override fun getPageName(): String {
        return "business_details"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Arguments without "business_key" are rejected. When there are no arguments at all,
            // an empty Business() is used instead.
            if (!arguments.containsKey("business_key")) {
                throw IllegalStateException("business item is required")
            }
        }
        business = arguments?.getParcelable<Business>("business_key") ?: Business()
        // The fallback is INITIAL_INDEX - 1, that is -1.
        firstVisiblePosition = arguments?.getParcelable<FirstVisibleItemIndex>("business_visible_item_key") ?: FirstVisibleItemIndex(INITIAL_INDEX - 1)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                val parentActivity = activity
                if (parentActivity != null && !parentActivity.isFinishing) {
                    // The back press goes through the activity's back dispatcher, so the callback
                    // registered in onCreateView also stores "businessId" when home is pressed.
                    parentActivity.onBackPressed()
                    true
                } else {
                    false
                }
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {

        binding.mapView.onResume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same keys that onCreate reads from the arguments.
        outState.putParcelable("business_key", business)
        outState.putParcelable("business_visible_item_key", firstVisiblePosition)
        super.onSaveInstanceState(outState)
    }

    fun moveCameraToLocation(coordinates: MapCoordinates?) {
        activity?.let {
            // Returns without moving the camera when neither fine nor coarse location is granted,
            // because enabling the my-location layer below needs one of them. When there is no
            // activity, the check is skipped.
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }

        googleMap?.isMyLocationEnabled = true
        googleMap?.uiSettings?.isZoomControlsEnabled = true
        MapsInitializer.initialize(activity)
        val latLongSoft = LatLngBounds.Builder()
        coordinates?.run {
            // Null coordinates, or a latitude or longitude of exactly 0, leave the camera where it
            // is. Otherwise it centers on the point at zoom 16.
            if (!(lat == 0.toDouble() || long == 0.toDouble())) {
                latLongSoft.include(LatLng(lat, long))
                val cu = CameraUpdateFactory.newLatLngBounds(latLongSoft.build(), 0)
                googleMap?.moveCamera(cu)
                val updateZoom = CameraUpdateFactory.zoomTo(16.0f)
                googleMap?.moveCamera(updateZoom)
            }
        }
    }

    fun setViewVisibilityAnimated(
        view: View?,
        duration: Long,
        visibility: Int
    ) {
        if (view == null) {
            return
        }

        // A view being shown fades from 0 to 1 and a view being hidden fades from 1 to 0. Only
        // alpha changes, never the view's visibility property.
        val startAlpha =
            if (visibility == View.VISIBLE) 0f else 1f
        val endAlpha =
            if (visibility == View.VISIBLE) 1f else 0f

        val alphaAnimation: Animation =
            AlphaAnimation(startAlpha, endAlpha)
        alphaAnimation.duration = duration
        // fillAfter keeps the final alpha once the animation ends; without it, the view would
        // return to its previous alpha.
        alphaAnimation.fillAfter = true

        view.startAnimation(alphaAnimation)
    }
}
