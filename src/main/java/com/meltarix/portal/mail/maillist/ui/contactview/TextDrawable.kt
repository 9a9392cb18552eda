/*
 * Builder gathers the text color, upper-case flag and intrinsic size, and buildRound fixes them,
 * with the background color it is passed, into a drawable whose state never changes afterwards.
 * Each draw works out the circle and the text size again from the current bounds, so one instance
 * fits any size it is given. Alpha and color filter always reach both paints together.
 */
package com.meltarix.portal.mail.maillist.ui.contactview

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A round badge with a text (the first letter of a contact) on a colored background. A size of -1
 * takes the bounds the drawable is given.
 */
class TextDrawable private constructor(
    private val text: String,
    private val backgroundColor: Int,
    textColor: Int,
    private val width: Int,
    private val height: Int,
) : Drawable() {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Half the shorter side, so 40 by 30 bounds give a radius of 15 around the center, and the
        // text is drawn at size 15.
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, backgroundPaint)
        textPaint.textSize = radius
        // Ascent is negative and descent positive, so taking half their sum away centers the
        // glyphs vertically: ascent -12 and descent 4 put the baseline 4 px below the center.
        val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint)
    }

    /**
     * Stays -1 unless the builder set a width, and then the badge takes its size from its bounds.
     */
    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        private var textColor = android.graphics.Color.WHITE
        private var upperCase = false
        private var width = -1
        private var height = -1

        fun beginConfig(): Builder = this

        fun textColor(color: Int): Builder = apply { textColor = color }

        fun toUpperCase(): Builder = apply { upperCase = true }

        fun width(width: Int): Builder = apply { this.width = width }

        fun height(height: Int): Builder = apply { this.height = height }

        fun endConfig(): Builder = this

        /**
         * Upper case is applied once here, so the drawable keeps the text as it was built.
         */
        fun buildRound(text: String, color: Int): TextDrawable =
            TextDrawable(if (upperCase) text.uppercase() else text, color, textColor, width, height)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
