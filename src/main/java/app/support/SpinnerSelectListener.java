/*
 * Forwards each spinner selection to a data-binding callback so the bound value is read back;
 * clearing the selection does nothing, and the callback must be non-null.
 */
package app.support;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.InverseBindingListener;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
  public final InverseBindingListener callback;

  public SpinnerSelectListener(InverseBindingListener callback) {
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
