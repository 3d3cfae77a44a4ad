/*
 * Holds the views of an article item (title, subtitle, hero image and timeline text) as final
 * fields that subclasses fill from their mapped bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ArticleItemBindingBase extends ViewDataBinding {
    // views
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    public final android.widget.ImageView heroImage;
    public final android.widget.TextView timelineView;

    public ArticleItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView articleSubtitle
        , android.widget.TextView articleTitle
        , android.widget.ImageView heroId
        , androidx.constraintlayout.widget.ConstraintLayout heroIdWrapper
        , android.widget.TextView timelineId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are stored under new names: articleSubtitle becomes subtitleView,
        // articleTitle becomes titleView, heroId becomes heroImage and timelineId becomes
        // timelineView.
        this.subtitleView = articleSubtitle;
        this.titleView = articleTitle;
        this.heroImage = heroId;
        this.timelineView = timelineId;
    }
}
