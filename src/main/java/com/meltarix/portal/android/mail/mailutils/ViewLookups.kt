package com.meltarix.portal.android.mail.mailutils

import android.app.Activity
import android.view.View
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
