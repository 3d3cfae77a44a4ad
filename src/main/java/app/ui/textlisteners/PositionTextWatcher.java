/*
 * Data binding AfterTextChanged handler tied to a fixed position. Each edit is passed on with that
 * position and the edited text to a callback, so one callback can serve many input fields and
 * still tell them apart.
 */
package app.ui.textlisteners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PositionTextWatcher implements TextViewBindingAdapter.AfterTextChanged
{
    public final PositionTextCallback listener;
    public final int position;
    
    public PositionTextWatcher(final PositionTextCallback listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        this.listener.onPositionTextChanged(this.position, editable);
    }

    public interface PositionTextCallback
    {
        void onPositionTextChanged(final int p0, final Editable p1);
    }
}
