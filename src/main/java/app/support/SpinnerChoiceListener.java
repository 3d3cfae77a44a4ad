/*
 * Tells data binding that a spinner's selection changed: every selection calls the callback,
 * clearing the selection does nothing, and the callback must be non-null.
 */
package app.support;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.InverseBindingListener;

public final class SpinnerChoiceListener implements AdapterView.OnItemSelectedListener {
  public final InverseBindingListener callback;

  public SpinnerChoiceListener(InverseBindingListener callback) {
    this.callback = callback;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    this.callback.onChange();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
