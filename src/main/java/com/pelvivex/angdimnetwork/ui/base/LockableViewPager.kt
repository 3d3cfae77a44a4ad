/*
 * A ViewPager whose swiping can be switched off: while pagingEnabled is false, both touch hooks
 * return false without calling the superclass, so drags are neither intercepted nor consumed. The
 * flag is read from index 0 of the styled attributes, defaulting to true, and setPagingEnabled
 * changes it later.
 */
package com.pelvivex.angdimnetwork.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.network.AttrIds

class LockableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
  private var pagingEnabled: Boolean = true
  init {
    var typedArray: TypedArray
    // With null attrs, paging stays enabled.
    attrs?.let {
      typedArray = context.obtainStyledAttributes(attrs, AttrIds.fourthAttrIds, 0, 0)
      pagingEnabled = typedArray.getBoolean(0, true)
      typedArray.recycle()
    }
  }

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return if (this.pagingEnabled) {
      super.onInterceptTouchEvent(event)
    } else false
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    return if (this.pagingEnabled) {
      super.onTouchEvent(event)
    } else false
  }

  fun setPagingEnabled(enabled: Boolean) {
    pagingEnabled = enabled
  }
}
