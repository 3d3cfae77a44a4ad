/*
 * Declares the hook through which the Hilt component injects members into a BusinessFragment.
 */
package app.business.ui;

import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;

public interface BusinessFragmentInjector {
    void inject(BusinessFragment fragment);
}
