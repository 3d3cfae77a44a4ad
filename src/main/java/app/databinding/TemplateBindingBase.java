/*
 * Abstract binding base for an ad template layout. It stores the ad TemplateView and its
 * LinearLayout container as final fields, which concrete bindings fill from their mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.core.ads.nativetemplates.TemplateView;

public abstract class TemplateBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TemplateView newsArticleAdTemplate;
    public final LinearLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    public TemplateBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TemplateView adTemplate, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsArticleAdTemplate = adTemplate;
        this.container = container;
    }
}
