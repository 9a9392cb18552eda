package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of the cloud drawer: an icon and a title, taken from the layout's android:src and android:text.
 * Selecting it highlights the row (through the selected state of its background and children).
 */
class DrawerMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val title = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        values.getDrawable(0)?.let { icon.setImageDrawable(it) }
        title.text = values.getText(1)
        values.recycle()
        addView(icon)
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = (16 * resources.displayMetrics.density).toInt() })
    }

    fun setText(text: CharSequence) {
        title.text = text
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        icon.isSelected = selected
        title.isSelected = selected
    }
}
