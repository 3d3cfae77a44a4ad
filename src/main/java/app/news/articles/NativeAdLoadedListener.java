package app.news.articles;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import g.j.b.c.i.a.f30;

import app.base.Placeholder;
import app.databinding.TemplateBindingBase;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class NativeAdLoadedListener implements g.j.b.c.a.c0.b.c {

    public final TemplateBindingBase binding;


    @Override
    public final void a(g.j.b.c.a.c0.b nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        FrameLayout adTemplate = binding.newsArticleAdTemplate;
        Intrinsics.checkNotNullExpressionValue(adTemplate, "bind.newsArticleAdTemplate");
        Context context = adTemplate.getContext();
        // Only an Activity context can report destruction. Any other context counts as alive, and
        // the ad is shown.
        Activity activity = (Activity) (!(context instanceof Activity) ? null : context);

        boolean isDestroyed = false;
        if (activity != null) {
            isDestroyed = activity.isDestroyed();
        }

        // The host is gone, so release the ad instead of showing it
        if (isDestroyed) {
            final f30 nativeAdImpl = (f30) nativeAd;

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAdImpl.a.k();
            } catch (RemoteException e) {
                // A RemoteException from the release is reported here and not rethrown.
                g.j.b.c.c.c.d.R2("", e);
            }
        }
        else {
            // A fresh default Placeholder style is applied before the ad is bound to the template.
            final Placeholder placeholder = new Placeholder();
            binding.newsArticleAdTemplate.setStyles(placeholder);
            binding.newsArticleAdTemplate.setNativeAd(nativeAd);
        }

    }


    public NativeAdLoadedListener(TemplateBindingBase binding) {
        this.binding = binding;
    }
}
