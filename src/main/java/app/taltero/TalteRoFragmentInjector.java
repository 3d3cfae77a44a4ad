package app.taltero;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.TalteRoFragment;

/**
 * Implemented by the object TalteRoBaseFragment.e() returns, which the base casts to this type.
 */
public interface TalteRoFragmentInjector {
    void inject(TalteRoFragment fragment);
}
