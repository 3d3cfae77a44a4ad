package com.pelvivex.angdimnetwork.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import app.radio.widgets.ImeMultilineTextWatcher;
import app.radio.widgets.MultilineAutoScroller;

public class EditTextImeMultiline extends TextInputEditText {
	
	public EditTextImeMultiline( Context c, AttributeSet attrs ) {
		
		super( c, attrs );
		
		addTextChangedListener( new ImeMultilineTextWatcher( this ) );
		
		// Single line keeps the IME action button; wrapping is allowed by disabling horizontal scrolling
		setSingleLine();
		
		// Must come after setSingleLine(), which turns horizontal scrolling on. In the other order
		// the text stays on one scrolling line instead of wrapping.
		setHorizontallyScrolling( false );
		
		getViewTreeObserver().addOnGlobalLayoutListener( new MultilineAutoScroller( this ) );
		
	}
	
}
