/*
 * Joins an optional text-changed listener, a data-binding change callback and an optional
 * after-text listener into one TextWatcher; any of the three may be null and is then skipped.
 */
package app.support;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CompositeTextWatcher implements TextWatcher {
  public final TextViewBindingAdapter.OnTextChanged textChangedListener;
  public final InverseBindingListener callback;
  public final TextViewBindingAdapter.AfterTextChanged afterTextListener;

  public CompositeTextWatcher(TextViewBindingAdapter.OnTextChanged textChangedListener, InverseBindingListener callback,
      TextViewBindingAdapter.AfterTextChanged afterTextListener) {
    this.textChangedListener = textChangedListener;
    this.callback = callback;
    this.afterTextListener = afterTextListener;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (this.afterTextListener != null) {
      this.afterTextListener.afterTextChanged(editable);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // The text-changed listener runs before the callback, so it sees each edit before data binding
    // is told that the value changed.
    if (this.textChangedListener != null) {
      this.textChangedListener.onTextChanged(text, start, before, count);
    }

    if (this.callback != null) {
      this.callback.onChange();
    }
  }
}
