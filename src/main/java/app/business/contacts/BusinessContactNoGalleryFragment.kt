/*
 * Shows the same business contact screen without the gallery strip or the description, hiding both
 * once the base view exists.
 */
package app.business.contacts

import android.os.Bundle
import android.view.View

class BusinessContactNoGalleryFragment : BusinessContactFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the base onCreateView, so the binding is already set when getBinding is
        // called.
        getBinding().businessGallery.visibility=View.GONE
        getBinding().businessDescription.visibility=View.GONE
    }
}
