/*
 * A RelativeLayout that marks every touch its children leave unhandled as consumed, so those
 * touches stop here instead of reaching views behind it.
 */
package com.pelvivex.angdimnetwork.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class NoClickThroughRelativeLayout(context: Context?, attrs: AttributeSet?) :
        RelativeLayout(context, attrs) {
  override fun onTouchEvent(event: MotionEvent): Boolean {
    return true
  }
}
