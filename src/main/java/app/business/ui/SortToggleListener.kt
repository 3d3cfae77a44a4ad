/*
 * Handles a press on one of the sort toggle buttons. Pressing a button other than the fragment's
 * current sortTypeId stores the new id in the fragment arguments. Then, on the UI thread, it
 * checks the button in its RadioGroup, tells the fragment to re-sort, plays a circular reveal and
 * logs the chosen sort mode. Pressing the button that is already selected only keeps it checked
 * and refreshes the city toggle text.
 */
package app.business.ui

import android.view.View
import android.view.ViewAnimationUtils
import android.widget.RadioGroup
import android.widget.ToggleButton
import app.analytics.AnalyticsTracker
import app.support.CityUtils
import app.ui.Utils
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment

/**
 * Click listener of the sort toggle buttons.
 */
class SortToggleListener(private val fragment: BusinessFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val id = fragment.sortTypeId
        if (id != view.id) {
            // Remember the chosen sort type in the fragment's arguments
            val viewId = view.id
            val arguments = fragment.arguments
            // Only an existing key is overwritten; arguments without it stay unchanged.
            if (arguments != null && arguments.containsKey("sort_type_key")) {
                arguments.putInt("sort_type_key", viewId)
            }
            fragment.activity?.runOnUiThread {
                val parent = view.parent
                if (parent is RadioGroup) {
                    parent.check(view.getId())
                }
                fragment.onSortChanged()

                // Circular reveal from the centre of the pressed button
                val toggleView: ToggleButton = view as ToggleButton
                ViewAnimationUtils.createCircularReveal(
                    toggleView, view.width / 2, view.height / 2,
                    0.0f, toggleView.height.toFloat()
                ).start()

                val item = fragment.sortTypeId
                val builder = CityUtils.getSortMode(item, null, 2)
                val sortType = builder.typeName
                val category = "${BusinessFragment::class.java.simpleName}_onBusinessSearch"
                val label = "sortType: $sortType"
                val analyticsData = hashMapOf<String, Any>(
                    "sortType" to sortType,
                    "category" to category,
                    "action" to "on_toggle_button",
                    "label" to label
                )

                AnalyticsTracker.logEvent("OnSearchToggleButton", analyticsData, Utils.getMetropolitanCity())
            }
        } else {
            // A press flips a ToggleButton's checked state, so the current choice is set checked
            // again.
            val toggleView = view as ToggleButton
            toggleView.setChecked(true)
            fragment.updateCityToggleText()
        }
    }
}
