/*
 * Receives a loaded native ad for the news article slot and either shows it in the binding's
 * template or destroys it. It finds the host activity through the template view's context. If that
 * activity is already destroyed, the ad is released; otherwise the template gets fresh styles and
 * then the ad.
 */
package app.news.articles;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import app.base.Placeholder;
import app.databinding.TemplateBindingBase;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class NativeAdLoadedListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    public final TemplateBindingBase binding;


    @Override
    public final void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        FrameLayout adTemplate = binding.newsArticleAdTemplate;
        Intrinsics.checkNotNullExpressionValue(adTemplate, "bind.newsArticleAdTemplate");
        Context context = adTemplate.getContext();
        // A context that is not an Activity, such as a ContextWrapper, gives null here, and the ad
        // is then shown rather than destroyed.
        Activity activity = (Activity) (!(context instanceof Activity) ? null : context);

        boolean isDestroyed = false;
        if (activity != null) {
            isDestroyed = activity.isDestroyed();
        }

        // The host is gone, so release the ad instead of showing it
        if (isDestroyed) {
            nativeAd.destroy();
        }
        else {
            // A new Placeholder is built for each loaded ad, so no style object is shared between
            // loads.
            final Placeholder placeholder = new Placeholder();
            binding.newsArticleAdTemplate.setStyles(placeholder);
            binding.newsArticleAdTemplate.setNativeAd(nativeAd);
        }

    }


    public NativeAdLoadedListener(TemplateBindingBase binding) {
        this.binding = binding;
    }
}
