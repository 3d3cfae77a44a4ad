/*
 * Abstract binding base for a loading overlay whose container is a NoClickThroughRelativeLayout.
 * The constructor receives the loading text, next-step text, progress bar, hint text and
 * container, and keeps only the container as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelvivex.angdimnetwork.ui.base.NoClickThroughRelativeLayout;

public abstract class LoadingBaseBinding extends ViewDataBinding {
  @NonNull
  public final NoClickThroughRelativeLayout containerLayout;

  public LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingTv, TextView nextStep, ProgressBar loadingProgressBar,
      TextView typeJobTitleHint, NoClickThroughRelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
