package com.meltarix.portal.android.mail.mailutils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** The color a theme attribute points to, either a color resource or a color value. */
@ColorInt
fun Context.resolveColorAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

@ColorInt
@JvmName("resolveColorAttributeOf")
fun resolveColorAttribute(context: Context, @AttrRes attr: Int): Int = context.resolveColorAttribute(attr)

/** Resolves the color on first use, when the view's theme is set up. */
fun Context.lazyResolveColorAttribute(@AttrRes attr: Int): Lazy<Int> = lazyUnsync { resolveColorAttribute(attr) }

@JvmName("lazyResolveColorAttributeOf")
fun lazyResolveColorAttribute(context: Context, @AttrRes attr: Int): Lazy<Int> = context.lazyResolveColorAttribute(attr)

/** The resource a theme attribute points to (e.g. a brand's string), 0 when the theme has none. */
@AnyRes
fun Context.resolveAttributeRes(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
