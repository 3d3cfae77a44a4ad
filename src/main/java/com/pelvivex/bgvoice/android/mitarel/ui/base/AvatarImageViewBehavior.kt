/*
 * Drives the position and size of an ImageView avatar in a CoordinatorLayout from the movement of
 * a BusinessAvatarAnchor sibling. Starting geometry is cached in fields on the first callbacks,
 * with zero meaning unread. The ratio of the anchor's current y to its starting y picks one of two
 * cases. Near the start the avatar keeps its full size and follows the anchor. Past a threshold it
 * shrinks toward startHeight and glides toward a center derived from action bar dimensions,
 * staying square.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.mitarel.di.ThemeAttributes
import com.pelvivex.bgvoice.android.mitarel.R

/**
 * The [ImageView] indicates the avatar of Business and applies the
 * [CoordinatorLayout.Behavior]. This utility class helps to transform the height, width, position.
 * In fact, this Behavior runs based on the position of the [BusinessAvatarAnchor] view.
 */
class AvatarImageViewBehavior(private val mContext: Context, attrs: AttributeSet?) :
        CoordinatorLayout.Behavior<ImageView>() {

    /**
     * Minimum side in pixels, taken from index 0 of the styled attributes; it is 0 when attrs is
     * null.
     */
    private var startHeight: Float = 0f
    /**
     * Shifts the avatar up by this amount times yAxis, so the shift fades out as the anchor nears
     * y 0.
     */
    private val translateY: Float
    private var centerX: Int = 0
    /**
     * First anchor y seen, used as the divisor for yAxis.
     */
    private var dependencyY: Float = 0.toFloat()
    private var anchorTop: Int = 0

    private var anchorHalfHeight: Int = 0
    private var childHeight: Int = 0
    private var collapsedWidth: Int = 0
    /**
     * Threshold for yAxis, fixed on the first callback from the avatar's height at that moment.
     */
    private var transitionRatio: Float = 0.toFloat()

    init {
        if (attrs != null) {
            val array = mContext.obtainStyledAttributes(attrs, ThemeAttributes.THEME_ATTRS)
            val expandedTitleMarginStart = array.getDimension(1, 0f)
            val expandedTitleMarginEnd = array.getDimension(4, 0f)
            val expandedTitleMarginTop = array.getDimension(3, 0f)
            val expandedTitleMarginBottom = array.getDimension(2, 0f)

            startHeight = array.getDimension(0, 0f)
            // The TypedArray is read fully before being recycled, since it must not be touched
            // afterwards.
            array.recycle()
        }

        val imageWidth = mContext.resources.getDimension(R.dimen.image_width)
        translateY = mContext.resources.getDimension(R.dimen.avatar_translate_y)
        val spacing = mContext.resources.getDimension(R.dimen.spacing_normal)
    }

    @Override
    override fun layoutDependsOn(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean {
        // Matching on the anchor type makes CoordinatorLayout call onDependentViewChanged whenever
        // the anchor changes.
        return dependency is BusinessAvatarAnchor
    }

    @Override
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean {
        // Start values are cached lazily; any that measure 0 are retried on later calls.
        if (anchorTop == 0) {
            anchorTop = dependency.y.toInt()
        }
        if (anchorHalfHeight == 0) {
            anchorHalfHeight = dependency.height / 2
        }
        if (childHeight == 0) {
            childHeight = child.height
        }

        if (centerX == 0) {
            centerX = (child.x + child.width / 2).toInt()
        }


        if (collapsedWidth == 0) {
            val baseStartRightContentInset = mContext.resources.getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material)
            // The collapsed avatar is centered this many pixels from the left: the action bar
            // content inset plus the minimum action button width plus half of startHeight.
            collapsedWidth = baseStartRightContentInset + mContext.resources.getDimensionPixelOffset(R.dimen.abc_action_button_min_width_material) + startHeight.toInt() / 2
        }

        var yAxis: Float
        var dx: Float
        var dy: Float
        var s: Float

        if (dependencyY == 0f) {
            dependencyY = dependency.y
        }
        if (transitionRatio == 0f) {
            // With height 100, startHeight 20, anchorTop 300 and anchorHalfHeight 100, this gives
            // 80 / 400 = 0.2.
            transitionRatio = (child.height - startHeight) / (2f * (anchorTop - anchorHalfHeight))
        }

        // For example, an anchor starting at 300 and now at 30 yields 0.1.
        yAxis = dependency.y / dependencyY.toInt()
        if (yAxis < transitionRatio) {
            // With threshold 0.2 and yAxis 0.1, s = 0.5; s reaches 1 when yAxis hits 0.
            s = (transitionRatio - yAxis) / transitionRatio
            dx = child.height / 2 + s * (centerX - collapsedWidth)
            dy = child.height / 2 + (anchorTop - anchorHalfHeight) * (1f - yAxis) + translateY * yAxis
            // Interpolates the center from centerX (s 0) to collapsedWidth (s 1), using the
            // current height as the width.
            child.x = (centerX - dx)
            val anchorTopDy = (anchorTop - dy)
            // Negative results are clamped to 0, keeping the avatar inside the parent's top.
            child.y = if (anchorTopDy < 0f) 0f else anchorTopDy

            val translateS = (childHeight - startHeight) * s
            val lp = (child.layoutParams as CoordinatorLayout.LayoutParams)
            // With the example numbers, the side is 100 - 80 * 0.5 = 60, and it reaches
            // startHeight at s 1.
            lp.height = (childHeight - translateS).toInt()
            lp.width = lp.height
            child.layoutParams = lp
        } else {
            // Full-size case: the cached childHeight is restored, x recenters on centerX, and only
            // y tracks the anchor.
            dy = childHeight / 2 + (anchorTop - anchorHalfHeight) * (1f - yAxis) + translateY * yAxis
            child.x = (centerX - child.width / 2).toFloat()
            child.y = (anchorTop - dy)

            val lp = (child.layoutParams as CoordinatorLayout.LayoutParams)
            lp.height = childHeight
            lp.width = lp.height
            child.layoutParams = lp
        }

        // Returning true reports that the child's layout changed.
        return true
    }
}
