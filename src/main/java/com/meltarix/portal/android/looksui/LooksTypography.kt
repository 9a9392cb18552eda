/*
 * Builds the theme's text styles in two steps: MaterialTypographyBuilder makes material's default
 * scale with brand title weights, and createLooksTypography copies those styles and adds the body3
 * variants. The result is meant to go into localLooksTypography, whose default throws outside
 * LooksTheme.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.material.Typography
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The material text styles plus the looks-only body3 styles.
 */
@Immutable
data class LooksTypography(
    val h4: TextStyle,
    val h6: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val body3Light: TextStyle,
    val button: TextStyle,
    val caption: TextStyle,
    val overline: TextStyle,
)

fun createLooksTypography(materialTypography: Typography): LooksTypography {
    /**
     * body3 keeps body2's font and weight at 13 sp on an 18 sp line; body3Light then changes only
     * the weight to light.
     */
    val body3 = materialTypography.body2.copy(fontSize = 13.sp, lineHeight = 18.sp)
    return LooksTypography(
        h4 = materialTypography.h4,
        h6 = materialTypography.h6,
        subtitle1 = materialTypography.subtitle1,
        subtitle2 = materialTypography.subtitle2,
        body1 = materialTypography.body1,
        body2 = materialTypography.body2,
        body3 = body3,
        body3Light = body3.copy(fontWeight = FontWeight.Light),
        button = materialTypography.button,
        caption = materialTypography.caption,
        overline = materialTypography.overline,
    )
}

object MaterialTypographyBuilder {

    /**
     * Material's default scale; EUE sets its titles in medium weight, the other brands in bold.
     */
    fun buildFor(brand: LooksBrand): Typography {
        // Only h4 and h6 change: EUE gets medium, GMX, WEBDE and MAILCOM get bold.
        val titleWeight = if (brand == LooksBrand.EUE) FontWeight.Medium else FontWeight.Bold
        val defaults = Typography()
        return defaults.copy(
            h4 = defaults.h4.copy(fontWeight = titleWeight),
            h6 = defaults.h6.copy(fontWeight = titleWeight),
        )
    }
}

val localLooksTypography = staticCompositionLocalOf<LooksTypography> { error("LooksTypography is only available inside LooksTheme") }
