/*
 * A click handler for the reply-by-email screen that hides the soft keyboard and then moves one
 * step up in the fragment's navigation graph.
 */
package app.ads.detail.viewpager;

import android.app.Activity;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.detailAds.RespondToTalvaTecEmailFragment;

import app.ui.Utils;

public final class NavigateUpClickListener implements View.OnClickListener {

    public final RespondToTalvaTecEmailFragment fragment;

    @Override
    public final void onClick(View it) {

        Utils.instance.hideKeyboard(it.getContext(), it);

        final Activity activity = fragment.getActivity();

        // A fragment detached from its activity returns null here, so the click then only hides
        // the keyboard.
        if (activity != null) {

            // leaves the reply screen on the UI thread
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // findNavController walks up from the fragment to its NavHostFragment and
                    // throws if it finds none.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
            });
        }
    }

    public NavigateUpClickListener(RespondToTalvaTecEmailFragment fragment) {
        this.fragment = fragment;
    }
}
