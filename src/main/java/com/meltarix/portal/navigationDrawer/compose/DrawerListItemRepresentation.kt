package com.meltarix.portal.navigationDrawer.compose

import androidx.annotation.DrawableRes

/**
 * What a drawer list row shows: its label, its icon and how deep it is indented.
 */
class DrawerListItemRepresentation(
    title: String,
    @DrawableRes icon: Int,
    val depth: Int = 0,
) {
    val name: String = title

    @DrawableRes
    val iconResId: Int = icon
}
