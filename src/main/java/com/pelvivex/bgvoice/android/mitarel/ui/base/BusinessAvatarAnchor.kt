/*
 * Declares a plain RelativeLayout whose type alone lets avatar behaviors pick it as their
 * dependency.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.base

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class BusinessAvatarAnchor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
