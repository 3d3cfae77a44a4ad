package app.business.contacts;

import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.BusinessDetailsCollapsingFragment;

/**
 * Dependency injection for the collapsing business details fragment.
 */
public interface BusinessDetailsInjector {

    /**
     * Injects the dependencies of the given fragment.
     */
    void inject(BusinessDetailsCollapsingFragment fragment);
}
