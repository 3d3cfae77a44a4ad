package com.pelvivex.bgvoice.android.mitarel.ui.businesses

import android.graphics.drawable.Drawable
import app.business.ui.HiltFragment
import app.ui.Utils
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.viewModel.BusinessViewModel

/**
 * A list whose content is fetched for the device location: reloadContent finds the location, then
 * fetchContent fetches for it. A new sort order reloads.
 */
abstract class BaseContainerFragment : HiltFragment<BusinessViewModel>() {

    /** Fetches the content for these coordinates. */
    abstract fun fetchContent(lat: Double, lng: Double)

    /** Finds the device location, then fetches the content for it. */
    fun reloadContent() {
        requestLocation()
    }

    override fun onLocationFound(lat: Double, lng: Double) {
        fetchContent(lat, lng)
    }

    fun onSortChanged() {
        reloadContent()
    }

    /** A round letter icon of the given diameter (dp) for a business without a logo. */
    fun getLogo(initials: String, diameter: Int): Drawable = Utils.createLetterIcon(initials, diameter)

    fun initials(initials: String?, title: String?): String = Utils.getInitials(initials, title)
}
