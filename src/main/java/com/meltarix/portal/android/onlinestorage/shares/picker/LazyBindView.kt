package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * The fragment's view [id], looked up on first use (after the view was created).
 */
internal fun <V : View> Fragment.lazyBindView(@IdRes id: Int): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<V>(id) }
