package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * The colour the theme gives the attribute [attr], whether it holds a colour or points at a colour resource.
 *
 * @throws IllegalArgumentException when the theme does not set the attribute
 */
@ColorInt
fun Context.resolveColorAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    require(theme.resolveAttribute(attr, value, true)) { "Theme attribute not set: $attr" }
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

@ColorInt
fun View.resolveColorAttribute(@AttrRes attr: Int): Int = context.resolveColorAttribute(attr)
