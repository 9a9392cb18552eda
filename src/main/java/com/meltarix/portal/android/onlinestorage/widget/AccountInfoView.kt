/*
 * Lays out its views in code: a horizontal row with a vertical pair of single-line texts and a
 * trailing icon. setText fills both texts; setRightIcon sets the icon and makes it visible, as it
 * is gone until then.
 */
package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * One account in a row: its name above its address, with an optional icon at the end (the switcher's arrow).
 */
class AccountInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * One line with an end ellipsis, so a long name or address is cut instead of growing the row.
     */
    private val titleView = TextView(context).apply { setSingleLine(); ellipsize = TextUtils.TruncateAt.END }
    private val subtitleView = TextView(context).apply { setSingleLine(); ellipsize = TextUtils.TruncateAt.END }
    private val rightIconView = ImageView(context).apply { visibility = View.GONE }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        }
        // Width 0 with weight 1 gives the texts all the width the icon leaves, keeping the icon at
        // the end.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(title: String, subtitle: String) {
        titleView.text = title
        subtitleView.text = subtitle
    }

    /**
     * Nothing here hides the icon again once it is shown.
     */
    fun setRightIcon(@DrawableRes iconRes: Int) {
        rightIconView.setImageResource(iconRes)
        rightIconView.visibility = View.VISIBLE
    }
}
