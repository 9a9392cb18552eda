package com.meltarix.portal.ui.settings.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

/**
 * A settings row with a title, an optional subtitle and an icon at its end that signals a state
 * (for example an available update); the icon may be animated.
 */
class SettingsItemWithIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val subtitleView = TextView(context).apply { isVisible = false }

    /** The state icon; null only before the row is built. */
    val indicatorIcon: ImageView? = ImageView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            subtitleView.isVisible = !value.isNullOrEmpty()
        }

    /** A colour resource the icon is tinted with. */
    @ColorRes
    var indicatorIconTint: Int = 0
        set(value) {
            field = value
            indicatorIcon?.imageTintList = if (value == 0) null else ColorStateList.valueOf(ContextCompat.getColor(context, value))
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        isClickable = true
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val iconSize = (ICON_SIZE_DP * resources.displayMetrics.density).toInt()
        addView(indicatorIcon, LayoutParams(iconSize, iconSize))
    }

    fun setIndicatorIcon(@DrawableRes drawableRes: Int) {
        indicatorIcon?.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    }

    /** Starts the icon's animation where the icon is an animated drawable. */
    fun startIndicatorIconAnimation() {
        (indicatorIcon?.drawable as? Animatable)?.start()
    }

    private companion object {
        const val PADDING_DP = 16
        const val ICON_SIZE_DP = 24
    }
}
