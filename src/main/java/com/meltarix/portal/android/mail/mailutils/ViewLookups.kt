package com.meltarix.portal.android.mail.mailutils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes

/**
 * The child view with [id], looked up on first use (after the layout is inflated); [init] runs
 * once on it then.
 */
fun <T : View> View.lazyBindView(@IdRes id: Int, init: T.() -> Unit = {}): Lazy<T> =
    lazyUnsync { findViewById<T>(id).apply(init) }

/**
 * The activity's view with [id], looked up on first use (after setContentView).
 */
fun <T : View> Activity.lazyBindView(@IdRes id: Int, init: T.() -> Unit = {}): Lazy<T> =
    lazyUnsync { findViewById<T>(id).apply(init) }

/**
 * The color the theme gives [attr]; 0 (transparent) when the theme does not set it.
 */
@ColorInt
fun Context.resolveColorAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return 0
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

/**
 * [resolveColorAttribute], resolved on first use.
 */
fun Context.lazyResolveColorAttribute(@AttrRes attr: Int): Lazy<Int> = lazyUnsync { resolveColorAttribute(attr) }
