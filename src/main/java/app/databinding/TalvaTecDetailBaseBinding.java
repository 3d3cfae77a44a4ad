/*
 * Holds typed references to views of a CoordinatorLayout-based layout that TalvaTecDetailBinding
 * locates: app bar, banner frame, title frame, logo image, toolbar and its text views. The
 * subclass passes twelve views in parameter order, and this constructor copies the ones it keeps
 * into public final fields. setViewModel is declared for a SavedStateViewModel, but the class
 * holds no model field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TalvaTecDetailBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    /**
     * Parameter order must stay in step with the super call in TalvaTecDetailBinding, which passes
     * slots 1, 12, 2, 7, 4, 5, 3, 6, 8, 10, 11 and 9 in that order.
     */
    public TalvaTecDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.FrameLayout bannerFrame
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , android.widget.TextView description
        , android.widget.FrameLayout framelayoutTitle
        , android.widget.LinearLayout linearlayoutTitle
        , android.widget.ImageView talvaTecLogo
        , com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView talvaTecTitle
        , androidx.appcompat.widget.Toolbar toolbar
        , com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView toolbarCategory
        , android.widget.TextView toolbarSubcategory
        , android.widget.LinearLayout toolbarView
    ) {
        // _localFieldCount is the number of observed fields the subclass registers.
        // TalvaTecDetailBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bannerFrame = bannerFrame;
        // framelayoutTitle is exposed as titleFrame. collapsingToolbar, description,
        // linearlayoutTitle and talvaTecTitle get no field.
        this.titleFrame = framelayoutTitle;
        this.talvaTecLogo = talvaTecLogo;
        this.toolbar = toolbar;
        this.toolbarCategory = toolbarCategory;
        this.toolbarSubcategory = toolbarSubcategory;
        this.toolbarView = toolbarView;
    }

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.FrameLayout bannerFrame;
    public final android.widget.FrameLayout titleFrame;
    public final android.widget.ImageView talvaTecLogo;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Typed as PelvivexFontFitTextView while toolbarSubcategory is a plain TextView; the
     * subclass's casts must match these types, or construction throws ClassCastException.
     */
    public final com.pelvivex.angdimnetwork.ui.base.PelvivexFontFitTextView toolbarCategory;
    public final android.widget.TextView toolbarSubcategory;
    public final android.widget.LinearLayout toolbarView;

    /**
     * TalvaTecDetailBinding leaves this body empty, so the model is neither stored nor bound.
     */
    public abstract void setViewModel(app.viewmodel.SavedStateViewModel ViewModel);
}
