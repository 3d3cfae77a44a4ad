/*
 * An image view that becomes square when exactly one side has an exact size, giving the other side
 * that same size.
 */
package com.pelvivex.angdimnetwork.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PelvivexSquareImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)

        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // For example, a width of EXACTLY 300 and a height of AT_MOST 500 measure as 300 by 300.
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSpecSize, widthSpecSize)
        } else if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(heightSpecSize, heightSpecSize)
        } else {
            // When both sides are exact or neither is, the normal image view measurement runs, so
            // the result need not be square.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
