/*
 * Abstract binding base for a layout rooted in a NoClickThroughRelativeLayout. The constructor
 * takes the progress bar, loading text, container and next-step text, and stores only the
 * container as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.ui.base.NoClickThroughRelativeLayout;

public abstract class NoClickThroughBaseBinding extends ViewDataBinding {
  @NonNull
  public final NoClickThroughRelativeLayout containerLayout;

  public NoClickThroughBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingProgressBar, TextView loadingTv,
      NoClickThroughRelativeLayout containerLayout, TextView nextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
