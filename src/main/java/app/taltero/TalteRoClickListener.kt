/*
 * Handles a tap on an item in a TalteRo group. When the item list is non-empty, it reads the
 * tapped position and title from the view's tags, navigates to the details pager with the whole
 * list, and logs an analytics event. The work is posted through the fragment's activity, so
 * nothing happens when the fragment has none.
 */
package app.taltero

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.ui.Utils
import com.pelvivex.bgvoice.android.mitarel.R
import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalteRoFragment
import com.pelvivex.data.CategoryCityAd

class TalteRoClickListener(private val holder: TalteRoFragment.TalteRoGroupViewHolder, private val items: List<CategoryCityAd>?, private val category: String?) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.fragment.activity?.runOnUiThread( {
            when (items?.isEmpty()) {
                true -> {
                    val ad = v.tag as CategoryCityAd
                }
                // A null item list leaves the tap with no effect.
                null -> {}
                false -> {
                    val index = v.getTag(R.string.small_ad_index) as Int
                    val title = v.getTag(R.string.small_ad_title) as String

                    // The details screen receives the index, an ArrayList copy of all items and
                    // the title under these three keys.
                    val args = bundleOf(Pair("small_ad_index", index), Pair("small_ad_items", ArrayList(items)), Pair("small_ad_title", title))
                    NavHostFragment.findNavController(holder.fragment).navigate(R.id.action_talteRoFragment_to_detailsPagerViewWrapper, args, null, null)
                    // A null category is logged as "Title Not Available".
                    val category = category ?: "Title Not Available"
                    AnalyticsTracker.logEvent("ClickOnTalvaTecDetails", hashMapOf<String, Any>("category" to category,
                                                                                "action" to "TalteRo",
                                                                                "label" to "OnTalteRoDetailsClick"),
                                                                                    Utils.getMetropolitanCity())
                }
            }
        })
    }
}
