/*
 * Pairs a label, used as the category name, with a url that navigate opens in whatever app handles
 * ACTION_VIEW. A null or empty url, or a finishing activity, makes it do nothing.
 */
package app.ads.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.log.Logger;
import app.taltero.TalteRoNavigator;

import androidx.fragment.app.FragmentActivity;

public final class WebsiteItem implements TalteRoNavigator {

    public final String text;
    public final String url;

    public WebsiteItem(String text, String url) {
        this.text = text;
        this.url = url;
    }

    @Override
    public final String getCategoryName() {
        return this.text;
    }

    @Override
    public void navigate(Activity context) {

        final Activity activity = (FragmentActivity) context;
        if (!activity.isFinishing()) {

            if (url != null && url.length() > 0) {
                String finalUrl = this.url;
                // prepend a scheme when the address has none
                if (!finalUrl.startsWith("http")) {
                    finalUrl = "http://" + finalUrl;
                }
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(finalUrl));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Logger.logError(this, "ActivityNotFoundException ex : " + ex);
                }
            }
        }
    }
}
