package app.network

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Binding adapters the form bindings call for their two-way text fields (the same work as
 * NetworkUtilsKt.bindTextWatcher/getTextString, which waits for the radio and the navigation parts
 * of that file).
 */

/**
 * Replaces the watcher this adapter put on the view before with one that reports every edit to
 * onTextChanged, afterTextChanged and the two-way listener (each may be null).
 */
fun bindTextWatcher(
    view: TextView,
    onTextChanged: TextViewBindingAdapter.OnTextChanged?,
    afterTextChanged: TextViewBindingAdapter.AfterTextChanged?,
    textAttrChanged: InverseBindingListener?
) {
    TextViewBindingAdapter.setTextWatcher(view, null, onTextChanged, afterTextChanged, textAttrChanged)
}

/** The view's text as a String, what the two-way listeners write back into the view model. */
fun TextView.getTextString(): String = text.toString()
