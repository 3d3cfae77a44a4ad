/*
 * Plain stand-in for the MoPub ads SDK's banner view (an ad service, not served here and not
 * rebuilt): an empty view that holds its ad unit id and loads no ad, so that its listener is never
 * called. Only the members the app calls.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    private String adUnitId;
    private BannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public BannerAdListener getBannerAdListener() {
        return bannerAdListener;
    }

    /** No ad network is reached: nothing is loaded and no callback follows. */
    public void loadAd() {
    }

    public void destroy() {
        bannerAdListener = null;
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    public enum MoPubAdSize {
        HEIGHT_50(50);

        private final int height;

        MoPubAdSize(int height) {
            this.height = height;
        }

        public int toInt() {
            return height;
        }
    }
}
