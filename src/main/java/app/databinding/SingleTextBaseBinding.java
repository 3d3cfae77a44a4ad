package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with one text view and no variables; it only exposes the view.
 */
public abstract class SingleTextBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public SingleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
