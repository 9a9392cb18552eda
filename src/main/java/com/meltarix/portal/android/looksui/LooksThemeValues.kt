/*
 * Gives composables the values LooksTheme provides: its getters read the colors, typography,
 * shapes and brand composition locals. Brand and content alpha fall back to WEBDE and full alpha,
 * while the other three locals throw outside the theme.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val localLooksBrand = staticCompositionLocalOf { LooksBrand.WEBDE }

val localLooksContentAlpha = staticCompositionLocalOf { LooksContentAlpha.default }

/**
 * The values that the LooksTheme composable provides to its content.
 */
object LooksTheme {
    val colors: LooksColors
        @Composable
        @ReadOnlyComposable
        get() = localLooksColors.current

    val typography: LooksTypography
        @Composable
        @ReadOnlyComposable
        get() = localLooksTypography.current

    val shapes: LooksShapes
        @Composable
        @ReadOnlyComposable
        get() = localLooksShapes.current

    val brand: LooksBrand
        @Composable
        @ReadOnlyComposable
        get() = localLooksBrand.current
}

/**
 * EUE's light mode draws some surfaces in the primary surface color.
 */
@Composable
fun isEueBrandLightMode() = !isSystemInDarkTheme() && LooksTheme.brand == LooksBrand.EUE

/**
 * Sets material's LocalContentColor for content, the color material Text and Icon use when given
 * none.
 */
@Composable
fun ProvideLocalContentColor(color: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides color, content = content)
}
