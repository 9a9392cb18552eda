package com.meltarix.portal.android.onlinestorage.shares.picker

import android.graphics.drawable.Drawable

/**
 * A row of the sharing picker's app grid: a section header or an app (activity) to send to.
 */
sealed class PickerItem {

    data class Header(val title: String) : PickerItem()

    data class AppItem(
        val label: CharSequence,
        val icon: Drawable?,
        val packageName: String,
        val className: String
    ) : PickerItem()
}
