package app.radio.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the text of an EditTextImeMultiline on one logical line: the field wraps like a
 * multi-line one but stays single-line for the keyboard, so it shows its IME action instead of an
 * Enter key. A line break that still arrives (pasted text) becomes a space.
 */
public final class ImeMultilineTextWatcher implements TextWatcher {
   public final EditText view;

   public ImeMultilineTextWatcher(EditText view) {
      this.view = view;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      // Each replace calls the watchers again, and the nested call replaces the breaks left; the
      // length never changes, so the outer loop stays in range.
      for (int i = s.length() - 1; i >= 0; i--) {
         if (s.charAt(i) == '\n') {
            s.replace(i, i + 1, " ");
         }
      }
   }
}
