/*
 * A frame that builds its own vertical layout in code, a headline text over a body text, and fills
 * both from a native ad. Setting a new ad destroys the one shown before, so the view owns the ad
 * it holds; setStyles only stores the template style.
 */
package com.pelvivex.angdimnetwork.core.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import app.base.Placeholder;

/**
 * Frame that shows a native ad: its headline over its body. setStyles keeps the template style,
 * setNativeAd shows the ad and releases the one shown before.
 */
public class TemplateView extends FrameLayout {
    private final TextView headlineView;
    private final TextView bodyView;
    private Placeholder styles;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        headlineView = new TextView(context);
        // The headline uses the platform's medium text appearance, while the body keeps the
        // default.
        headlineView.setTextAppearance(android.R.style.TextAppearance_Medium);
        bodyView = new TextView(context);
        content.addView(headlineView);
        content.addView(bodyView);
        addView(content);
    }

    public void setStyles(Placeholder styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // The identity check stops a re-set of the same ad from destroying the ad being shown.
        if (this.nativeAd != null && this.nativeAd != nativeAd) {
            this.nativeAd.destroy();
        }
        this.nativeAd = nativeAd;
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
    }
}
