/*
 * AdMob listener for the native ad slot of a news article binding. It hides the ad container when
 * loading fails and shows it on load and on impression. Each callback also logs through Logger and
 * sends an analytics event named by the admob string resource. The event carries an attribute that
 * names the callback, the ad unit id, and the metropolitan city.
 */
package app.news.articles;

import android.view.View;
import android.widget.FrameLayout;

import com.pelvivex.bgvoice.android.mitarel.R;

import app.analytics.AnalyticsTracker;
import app.databinding.TemplateBindingBase;
import app.log.Logger;
import app.ui.Utils;

import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

@SuppressWarnings("ALL")
public final class AdMobListener extends com.google.android.gms.ads.AdListener {

    /**
     * Holds the binding whose newsArticleAdTemplate container this listener shows and hides.
     */
    public final TemplateBindingBase binding;

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        FrameLayout adTemplate = binding.newsArticleAdTemplate;
        Intrinsics.checkNotNullExpressionValue(adTemplate, "bind.newsArticleAdTemplate");
        // GONE rather than INVISIBLE, so the failed slot takes up no space in the layout.
        adTemplate.setVisibility(View.GONE);

        Logger.logError(this, "admob onAdFailedToLoad error: " + adError);
        final HashMap<String, Object> errorAttributes = new HashMap<>();
        errorAttributes.put(Utils.getResourceString(R.string.admob), Utils.getResourceString(R.string.admob_on_native_ads_failed));
        // For example, code 2 with message msg gives "onError error_code:2 | error_message:msg |
        // adUnitId:" followed by the unit id.
        errorAttributes.put("Admob_Ad_Error", "onError error_code:" + String.valueOf(adError.getCode()) + " | error_message:" + adError.getMessage() + " | adUnitId:" + "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AnalyticsTracker.logEvent(Utils.getResourceString(R.string.admob), errorAttributes, Utils.getMetropolitanCity());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();

        final FrameLayout adTemplate = binding.newsArticleAdTemplate;
        Intrinsics.checkNotNullExpressionValue(adTemplate, "bind.newsArticleAdTemplate");
        // The container is made visible on impression as well as on load, so a slot hidden by an
        // earlier failure shows again once an ad is displayed.
        adTemplate.setVisibility(View.VISIBLE);

        Logger.logError(this, "onAdImpression");
        final HashMap<String, Object> impressionAttributes = new HashMap<>();
        impressionAttributes.put(Utils.getResourceString(R.string.admob), Utils.getResourceString(R.string.admob_on_native_ads_impressiom));
        impressionAttributes.put("Admob_AdUnitId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AnalyticsTracker.logEvent(Utils.getResourceString(R.string.admob), impressionAttributes, Utils.getMetropolitanCity());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        final FrameLayout adTemplate = binding.newsArticleAdTemplate;
        Intrinsics.checkNotNullExpressionValue(adTemplate, "bind.newsArticleAdTemplate");
        // Loading makes the container visible before any impression, so the template has room to
        // lay out the ad.
        adTemplate.setVisibility(View.VISIBLE);

        Logger.logError(this, "onAdLoaded");
        final HashMap<String, Object> loadAttributes = new HashMap<>();
        loadAttributes.put(Utils.getResourceString(R.string.admob), Utils.getResourceString(R.string.admob_on_native_ads_loaded));
        loadAttributes.put("Admob_AdUnitId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AnalyticsTracker.logEvent(Utils.getResourceString(R.string.admob), loadAttributes, Utils.getMetropolitanCity());
    }

    /**
     * Only the binding is kept. All three callbacks read it.
     */
    public AdMobListener(String adSetId, TemplateBindingBase binding) {
        super();
        this.binding = binding;
    }

}
