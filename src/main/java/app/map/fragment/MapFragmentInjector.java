/*
 * Component contract that BaseMapFragment casts to when it injects the map fragment.
 */
package app.map.fragment;

import com.pelvivex.bgvoice.android.mitarel.ui.map.MitaRelMapFragment;

@SuppressWarnings("ALL")
public interface MapFragmentInjector {
	void injectFragment(MitaRelMapFragment fragment);
}
