/*
 * Declares the views and bindable variables of the home layout and leaves the three setters to a
 * subclass. HomeFragmentBindingImpl implements them by storing the value in mVisible, mTitle or
 * mViewModel and scheduling a rebind. The getters read those fields directly, so each returns null
 * until its setter has run. inflate builds the layout through ViewDataBinding.inflateInternal and
 * returns the result typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.home.viewModel.HomeFragmentViewModel;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class AbstractHomeFragmentBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Backing field for the visible variable. The subclass's setVisible writes it and its
   * executeBindings reads it, treating null as false.
   */
  public Boolean mVisible;

  public String mTitle;

  public HomeFragmentViewModel mViewModel;

  public final FrameLayout banner;

  public final FrameLayout categoriesBody;

  public final ImageView map;

  public final SmoothProgressBar progressBar;

  public final FrameLayout progressBarBody;

  public final FrameLayout progressBarWrapped;

  public final FrameLayout radioStub;

  public final Spinner spinner;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  public final TextView titleView;

  public final ImageView userAdImage;

  /**
   * Receives the views in the order HomeFragmentBindingImpl casts them from its bindings array;
   * only the views assigned below become fields.
   */
  public AbstractHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, FrameLayout banner, ConstraintLayout body, FrameLayout categoriesBody,
      ImageView map, SmoothProgressBar progressBar, FrameLayout progressBarBody,
      FrameLayout progressBarWrapped, FrameLayout radioStub, ConstraintLayout rightBtnGroups,
      Spinner spinner, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, TextView titleView,
      ImageView userAdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.categoriesBody = categoriesBody;
    this.map = map;
    this.progressBar = progressBar;
    this.progressBarBody = progressBarBody;
    this.progressBarWrapped = progressBarWrapped;
    this.radioStub = radioStub;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.userAdImage = userAdImage;
  }

  public abstract void setVisible(Boolean visible);

  public abstract void setTitle(String title);

  public abstract void setViewModel(HomeFragmentViewModel viewModel);

  public Boolean getVisible() {
    return mVisible;
  }

  public String getTitle() {
    return mTitle;
  }

  public HomeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /** Inflates home_layout and binds it through the app's binder mapper. */
  public static AbstractHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated layout is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_layout, root, attachToRoot, null);
  }
}
