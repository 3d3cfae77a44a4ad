/*
 * A MoPub banner listener that animates the banner container's height when an ad loads or fails.
 * It reports every banner callback to analytics: each event is logged under the mopub string name
 * with a map entry keyed by that name, an event-specific value, and the ad unit id. Where the view
 * has no ad unit id, the id given to the constructor is used. Every callback also writes to
 * Logger.logError.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;

import app.analytics.AnalyticsTracker;
import app.log.Logger;

public final class MopubBannerListener implements MoPubView.BannerAdListener {
    public final String adUnitId;
    public final View bannerView;

    @Override
    public void onBannerLoaded(MoPubView banner) {
        // A height of 0 means the container has not been shown yet. It is grown from its measured
        // height to 50 dp (converted to pixels) over 400 ms, and each frame goes to a
        // HeightAnimatorListener built around this listener.
        if (bannerView.getHeight() == 0) {
            ValueAnimator va = ValueAnimator.ofInt(bannerView.getMeasuredHeight(), Utils.dpToPx(MoPubView.MoPubAdSize.HEIGHT_50.toInt()));
            va.setDuration(400L);
            va.addUpdateListener(new HeightAnimatorListener(this));
            va.start();
        }

        // Made visible whether or not the grow animation ran.
        bannerView.setVisibility(View.VISIBLE);
        Logger.logError(this, "onBannerLoaded");
        HashMap<String, Object> params = new HashMap<>();
        params.put(Utils.getResourceString(R.string.mopub), Utils.getResourceString(R.string.mopub_on_banner_loaded));
        String adUnitId = banner.getAdUnitId();
        if (adUnitId == null)
            adUnitId = this.adUnitId;
        params.put("Mopub_AdUnitId", adUnitId);
        AnalyticsTracker.logEvent(Utils.getResourceString(R.string.mopub), params, Utils.getMetropolitanCity());
    }

    @Override
    public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
        // An unshown container is simply hidden. A visible one instead animates its height down to
        // 0 and keeps its visibility.
        if (bannerView.getHeight() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            ValueAnimator va = ValueAnimator.ofInt(bannerView.getMeasuredHeight(), 0);
            va.setDuration(400L);
            va.addUpdateListener(new HeightAnimatorListener(this));
            va.start();
        }

        Logger.logError(this, "onBannerFailed error: " + errorCode);
        HashMap<String, Object> params = new HashMap<>();
        params.put(Utils.getResourceString(R.string.mopub), Utils.getResourceString(R.string.mopub_on_banner_failed));
        String temp = view.getAdUnitId();
        if(temp == null)
            temp = this.adUnitId;
        // Gives a string such as "onError error_code:CODE | error_message:CODE | adUnitId:ID".
        // String.valueOf prints a null code as "null".
        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder.append("onError error_code:");
        msgBuilder.append(String.valueOf(errorCode));
        msgBuilder.append(" | error_message:");
        msgBuilder.append(String.valueOf(errorCode));
        msgBuilder.append(" | adUnitId:");
        msgBuilder.append(temp);
        params.put("Mopub_Ad_Error", msgBuilder.toString());
        AnalyticsTracker.logEvent(Utils.getResourceString(R.string.mopub), params, Utils.getMetropolitanCity());
    }

    @Override
    public void onBannerClicked(MoPubView view) {
        Logger.logError(this, "onBannerClicked");
        HashMap<String, Object> params = new HashMap<>();
        params.put(Utils.getResourceString(R.string.mopub), Utils.getResourceString(R.string.mopub_on_banner_clicked));
        String adUnitId = view.getAdUnitId();
        if (adUnitId == null)
            adUnitId = this.adUnitId;
        params.put("Mopub_AdUnitId", adUnitId);
        AnalyticsTracker.logEvent(Utils.getResourceString(R.string.mopub), params, Utils.getMetropolitanCity());
    }

    @Override
    public void onBannerExpanded(MoPubView view) {
        Logger.logError(this, "onBannerExpanded");
        HashMap<String, Object> params = new HashMap<>();
        params.put(Utils.getResourceString(R.string.mopub), Utils.getResourceString(R.string.mopub_on_banner_expanded));
        String adUnitId = view.getAdUnitId();
        if (adUnitId == null)
            adUnitId = this.adUnitId;
        params.put("Mopub_AdUnitId", adUnitId);
        AnalyticsTracker.logEvent(Utils.getResourceString(R.string.mopub), params, Utils.getMetropolitanCity());
    }

    @Override
    public void onBannerCollapsed(MoPubView view) {
        Logger.logError(this, "onBannerCollapsed");
        HashMap<String, Object> params = new HashMap<>();
        params.put(Utils.getResourceString(R.string.mopub), Utils.getResourceString(R.string.mopub_on_banner_collapsed));
        String adUnitId = view.getAdUnitId();
        if (adUnitId == null)
            adUnitId = this.adUnitId;
        params.put("Mopub_AdUnitId", adUnitId);
        AnalyticsTracker.logEvent(Utils.getResourceString(R.string.mopub), params, Utils.getMetropolitanCity());
    }

    /**
     * adUnitId is the fallback when a callback's view reports no ad unit id. banner is the
     * container whose height and visibility change.
     */
    public MopubBannerListener(String mAdUnitId, View banner) {
        adUnitId = mAdUnitId;
        bannerView = banner;
    }
}
