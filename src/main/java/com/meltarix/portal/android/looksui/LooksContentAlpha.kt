package com.meltarix.portal.android.looksui

/**
 * Alpha values applied to content colors in the looks design system.
 */
object LooksContentAlpha {
    const val default = 1f
    const val disabled = 0.38f
    const val selection = 0.12f
}
