/*
 * Defines the color sets the looks theme hands out and builds them: createLooksColors copies the
 * material colors and derives the looks-only slots from a brand palette, and looksContentColorFor
 * maps a background to a readable foreground. Both the builder's result and the lookup meet in
 * localLooksColors, which must be provided before LooksTheme.colors or looksContentColorFor is
 * read.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import com.meltarix.portal.android.looksui.system.Palette

/**
 * Colors used by lottie illustrations, keyed by the layer names of the animations.
 */
@Immutable
data class LooksIllustrationColors(
    val visualOutline: Color,
    val visualFill: Color,
    val elementsOutline: Color,
    val elementsShadow: Color,
    val elementsFill: Color,
)

/**
 * The material colors of the theme plus the looks-only slots (text colors, status colors).
 */
@Immutable
data class LooksColors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color,
    val isLight: Boolean,
    val primarySurface: Color,
    val textColorPrimary: Color,
    val textColorSecondary: Color,
    val textColorTertiary: Color,
    val accentColorPrimary: Color,
    val success: Color,
    val warning: Color,
    val illustrationColors: LooksIllustrationColors,
)

/**
 * These alphas are not kept as transparency: each tinted color is laid over the surface and
 * flattened into an opaque color.
 */
private const val SECONDARY_TEXT_ALPHA = 0.74f
private const val TERTIARY_TEXT_ALPHA = 0.6f
private const val PRIMARY_SURFACE_ALPHA = 0.08f

/**
 * primarySurface is b1 at 8% over the surface, per channel 0.08 × b1 + 0.92 × surface; a b1
 * channel of 0 over a surface channel of 1 gives 0.92. Secondary and tertiary text do the same
 * with onSurface at 74% and 60%.
 */
fun createLooksColors(materialColors: Colors, looksPalette: Palette): LooksColors {
    val text = materialColors.onSurface
    return LooksColors(
        primary = materialColors.primary,
        primaryVariant = materialColors.primaryVariant,
        secondary = materialColors.secondary,
        background = materialColors.background,
        surface = materialColors.surface,
        error = materialColors.error,
        onPrimary = materialColors.onPrimary,
        onSecondary = materialColors.onSecondary,
        onBackground = materialColors.onBackground,
        onSurface = materialColors.onSurface,
        onError = materialColors.onError,
        isLight = materialColors.isLight,
        primarySurface = looksPalette.b1.copy(alpha = PRIMARY_SURFACE_ALPHA).compositeOver(materialColors.surface),
        textColorPrimary = text,
        textColorSecondary = text.copy(alpha = SECONDARY_TEXT_ALPHA).compositeOver(materialColors.surface),
        textColorTertiary = text.copy(alpha = TERTIARY_TEXT_ALPHA).compositeOver(materialColors.surface),
        accentColorPrimary = looksPalette.a1,
        success = looksPalette.success,
        warning = looksPalette.warning,
        illustrationColors = LooksIllustrationColors(
            visualOutline = looksPalette.c,
            visualFill = looksPalette.b2,
            elementsOutline = looksPalette.c,
            elementsShadow = looksPalette.a2,
            elementsFill = looksPalette.WH_01,
        ),
    )
}

/**
 * The color that reads well on [backgroundColor]: the matching on* color of the theme, or the
 * primary text color for other backgrounds.
 */
@Composable
fun looksContentColorFor(backgroundColor: Color): Color {
    val colors = LooksTheme.colors
    // Matches by exact Color equality, so a background only near a theme color, such as one with
    // another alpha, falls through to the luminance check.
    return when (backgroundColor) {
        // The first matching branch wins, so if two theme colors are equal the earlier pairing
        // decides.
        colors.primary, colors.primaryVariant -> colors.onPrimary
        colors.secondary -> colors.onSecondary
        colors.background -> colors.onBackground
        colors.surface, colors.primarySurface -> colors.onSurface
        colors.error -> colors.onError
        else -> if (backgroundColor.luminance() > LUMINANCE_THRESHOLD) Color.Black else Color.White
    }
}

/**
 * Relative luminance above 0.5 gets black content: 0.6 gives black, exactly 0.5 gives white.
 */
private const val LUMINANCE_THRESHOLD = 0.5f

/**
 * The default throws, so reading the colors outside LooksTheme fails at once instead of yielding
 * placeholder colors.
 */
val localLooksColors = staticCompositionLocalOf<LooksColors> { error("LooksColors are only available inside LooksTheme") }

/** The color that reads well on this background color (see [looksContentColorFor]). */
@Composable
@JvmName("looksContentColorForReceiver")
fun Color.looksContentColorFor(): Color = looksContentColorFor(this)
