/*
 * Abstract binding base for the new-ad submission screen. It holds the coordinator, content,
 * header and progress-wrapper layouts, the progress bar, the toolbar and a nested form binding as
 * final fields, plus a view model field that subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.viewModel.MitaRelSubmitNewAdViewModel;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class SubmitNewAdBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * The last model given to setViewModel; null until one is set.
   */
  public MitaRelSubmitNewAdViewModel mViewModel;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Binding of an included form layout; SubmitNewAdBinding passes the view model to it and runs
   * the form's pass inside its own.
   */
  @NonNull
  public final SubmitNewAdFormBaseBinding talteRoBinding;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final FrameLayout progressWrapper;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Of the nine views passed in, the buttons layout and the toolbar title are not stored as
   * fields.
   */
  public SubmitNewAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, CoordinatorLayout coordinatorLayout, RelativeLayout headerLayout,
      SubmitNewAdFormBaseBinding talteRoBinding, SmoothProgressBar progressBar,
      FrameLayout progressWrapper, RelativeLayout buttonsLayouts, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.headerLayout = headerLayout;
    this.talteRoBinding = talteRoBinding;
    this.progressBar = progressBar;
    this.progressWrapper = progressWrapper;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MitaRelSubmitNewAdViewModel viewModel);
}
