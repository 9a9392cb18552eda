/*
 * Wraps material's TopAppBar with looks defaults: the background is the theme surface and the
 * content color follows from whichever background is passed. For example, passing the theme's
 * primary yields onPrimary, and an unthemed light color yields black through looksContentColorFor.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * The top app bar of the looks design system, on the theme's surface color.
 */
@Composable
fun LooksTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = LooksTheme.colors.surface,
    contentColor: Color = looksContentColorFor(backgroundColor),
) {
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
}
