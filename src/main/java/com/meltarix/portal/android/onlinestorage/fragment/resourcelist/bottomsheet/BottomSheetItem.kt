package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * One row of a bottom sheet: a caption and an icon at its end. The selected state reaches the caption and the
 * icon through the framework's selection dispatch, so their state lists mark the chosen row.
 */
class BottomSheetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val caption: TextView
    private val icon: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.cloud_bottom_sheet_item, this, true)
        caption = findViewById(R.id.bottom_sheet_item_caption)
        icon = findViewById(R.id.bottom_sheet_item_icon)
        isClickable = true
        isFocusable = true
    }

    fun setCaption(text: CharSequence) {
        caption.text = text
    }

    fun setDrawable(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
    }

    /**
     * An invisible icon keeps its room, so captions stay aligned whether a row shows its icon or not.
     */
    fun setIconVisible(visible: Boolean) {
        icon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setIconRotation(degrees: Float) {
        icon.rotation = degrees
    }
}
