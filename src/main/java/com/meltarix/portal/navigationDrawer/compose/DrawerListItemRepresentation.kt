package com.meltarix.portal.navigationDrawer.compose

import androidx.annotation.DrawableRes

/**
 * What a drawer list row shows: its label, its icon and how deep it is indented.
 */
data class DrawerListItemRepresentation(
    val name: String,
    @DrawableRes val iconResId: Int,
    val depth: Int = 0,
)
