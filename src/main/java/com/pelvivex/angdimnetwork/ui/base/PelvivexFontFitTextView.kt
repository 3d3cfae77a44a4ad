/*
 * Shrinks a text view's font so the measured width of its text fits the view. The constructor
 * keeps the inflated size as originalTextSize, the ceiling for every fit, and fitTextToWidth
 * measures with a private Paint copied from the view's, then sets the size in pixels. onMeasure,
 * onSizeChanged and onTextChanged all call it, so any change in width or text triggers a refit.
 */
package com.pelvivex.angdimnetwork.ui.base

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class PelvivexFontFitTextView : AppCompatTextView {
  private var paint: Paint? = Paint()
  private var originalTextSize: Float
  constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
    paint!!.set(getPaint())
    originalTextSize = getTextSize()
  }

  // Shrinks the text size by binary search until the text fits the available width.
  fun fitTextToWidth(text: String, width: Int) {
    if (width > 0 && !text.isEmpty()) {
      val maxWidth = width - getPaddingLeft() - getPaddingRight() - 0
      if (maxWidth <= 2) {
        return
      }
      paint!!.set(getPaint())
      paint!!.setTextSize(originalTextSize)
      val retSize: Float
      val textWidth = paint!!.measureText(text)
      if (textWidth <= maxWidth) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
        return
      }
      var lo = 2f
      var hi = originalTextSize
      val threshold = .5f

      while ((hi - lo) > threshold) {
        val size = (hi + lo) / 2
        paint?.textSize = size
        if (paint!!.measureText(text) >= maxWidth) {
          hi = size
        } else {
          lo = size
        }
      }
      // Taking lo, the last size found narrower than maxWidth or else the 2px floor, errs toward
      // fitting; for example, a 2..40 range narrows to under 0.5px after seven halvings.
      retSize = lo
      setTextSize(TypedValue.COMPLEX_UNIT_PX, retSize)
    }
  }

  protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val parentWidth = View.MeasureSpec.getSize(widthMeasureSpec)
    val h = getMeasuredHeight()
    fitTextToWidth(getText().toString(), parentWidth)
    // The width is forced to the spec size whatever its mode, so the width used for fitting and
    // the final width agree.
    setMeasuredDimension(parentWidth, h)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    if (w != oldw || h != oldh) {
      fitTextToWidth(getText().toString(), w)
    }
  }

  override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
    fitTextToWidth(text.toString(), getWidth())
  }
}
