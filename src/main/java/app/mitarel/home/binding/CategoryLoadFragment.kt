/*
 * Shows a static loading view for the home categories; its only work is inflating that layout
 * without attaching it to the container.
 */
package app.mitarel.home.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.pelvivex.bgvoice.android.mitarel.R

class CategoryLoadFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.home_categories_load_view, container, false)
    }

}
