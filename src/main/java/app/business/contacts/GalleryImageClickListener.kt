/*
 * Opens the image viewer when a gallery thumbnail is tapped. It reads the thumbnail's Int index
 * tag and posts a BusinessImagesOpener with the activity, that index and the tapped ImageView.
 */
package app.business.contacts

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

class GalleryImageClickListener(private val fragment: BusinessContactFragment):View.OnClickListener{
    override fun onClick(view: View) {
        // Views without an Int tag are ignored. The casts assume the view's context is a
        // FragmentActivity and the view is an ImageView.
        view.tag.let { item->
            if(item is Int)
            {
                (view.context as FragmentActivity).runOnUiThread(BusinessImagesOpener(fragment,(view.context as FragmentActivity),item,view as ImageView))
            }
        }
    }

}
