/*
 * Base binding that exposes two TextViews as final fields; its constructor passes component, root
 * and observed-field count to ViewDataBinding, then stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDualTextBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final TextView firstText;

  public final TextView secondText;

  public AbstractDualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
