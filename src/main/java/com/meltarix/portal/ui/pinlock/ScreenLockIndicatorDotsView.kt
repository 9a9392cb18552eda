/*
 * Draws a horizontal row of circles, one per PIN digit, with the first `filledCount` circles
 * filled and the rest drawn as outlines, and can shake the row sideways. Setting `pinLength` asks
 * for a new layout because the measured width depends on it. Setting `filledCount` clamps the
 * value and asks for a redraw. Sizes are dp constants multiplied by the screen density, and the
 * color is read from the theme on every draw.
 */
package com.meltarix.portal.ui.pinlock

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** One dot per PIN digit; the dots of the digits typed so far are filled. */
class ScreenLockIndicatorDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Pixels per dp. It converts every dp constant below and the stroke width, so 2dp becomes 4px
     * at density 2.
     */
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = density * 2 }

    /**
     * The measured width grows with the digit count, so a change needs a layout pass and not just
     * a redraw.
     */
    var pinLength: Int = PinPadView.PIN_LENGTH
        set(value) {
            field = value
            requestLayout()
        }

    var filledCount: Int = 0
        set(value) {
            // Keeps the count between 0 and `pinLength`. With a length of 4, a value of 6 is
            // stored as 4 and a value of -1 as 0.
            field = value.coerceIn(0, pinLength)
            invalidate()
        }

    /** Shakes the dots sideways, after a wrong PIN. */
    fun shake() {
        // The keyframes are raw pixel offsets with no density scaling, spread evenly over 400 ms,
        // and the animation ends back at 0 so the row returns to rest.
        ObjectAnimator.ofFloat(this, "translationX", 0f, 20f, -20f, 15f, -15f, 6f, -6f, 0f)
            .setDuration(SHAKE_DURATION_MS)
            .start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With density 2 and 4 digits, the width is 4 × 26dp × 2 = 208px and the height is 2 ×
        // 14dp × 2 = 56px. `resolveSize` then fits each value to the parent's limits.
        val width = (pinLength * (DOT_SIZE_DP + DOT_GAP_DP) * density).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((DOT_SIZE_DP * 2 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The theme's primary text color is looked up on every draw, so the dots always follow the
        // current theme.
        paint.color = currentTextColor()
        val radius = DOT_SIZE_DP * density / 2
        // Each dot takes one step of 26dp. Its center sits at `step * i + step / 2`, so half the
        // gap falls on each side of the dot.
        val step = (DOT_SIZE_DP + DOT_GAP_DP) * density
        for (i in 0 until pinLength) {
            // Dots with an index below `filledCount` are filled and the rest are outlined with the
            // 2dp stroke.
            paint.style = if (i < filledCount) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(step * i + step / 2, height / 2f, radius, paint)
        }
    }

    private fun currentTextColor(): Int {
        // The `finally` recycles the typed array even when reading the color throws.
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        return try {
            attrs.getColor(0, DEFAULT_COLOR)
        } finally {
            attrs.recycle()
        }
    }

    private companion object {
        const val DOT_SIZE_DP = 14f
        const val DOT_GAP_DP = 12f
        const val SHAKE_DURATION_MS = 400L
        /**
         * The color used when the theme has no value for the attribute. `toInt()` is needed
         * because a hex literal with the top bit set is a `Long` in Kotlin.
         */
        const val DEFAULT_COLOR = 0xFF202124.toInt()
    }
}
