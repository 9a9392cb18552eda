/*
 * Builds Material colors, shapes and typography for the brand and the system dark setting,
 * installs them with MaterialTheme, then derives the Looks colors, typography and shapes and
 * provides them to content through composition locals.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun LooksTheme(brand: LooksBrand = LooksBrand.getBrand(), content: @Composable () -> Unit) {

    val materialColors = MaterialColorsBuilder.buildFor(brand, isSystemInDarkTheme())
    val materialShapes = MaterialShapesBuilder.build()
    val materialTypography = MaterialTypographyBuilder.buildFor(brand)

    MaterialTheme(
        colors = materialColors,
        typography = materialTypography,
        shapes = materialShapes
    ) {
        // Reading MaterialTheme.colors inside the theme block returns the colors just installed;
        // the palette is looked up again with the same brand and dark flag.
        val looksColors = createLooksColors(
            materialColors = MaterialTheme.colors,
            looksPalette = MaterialColorsBuilder.getPalette(brand, isSystemInDarkTheme())
        )
        val looksTypography = createLooksTypography(materialTypography = MaterialTheme.typography)
        val looksShapes = createLooksShapes()
        // LocalTextStyle is set to body1 so that text without an explicit style uses it.
        CompositionLocalProvider(
            localLooksBrand provides brand,
            localLooksContentAlpha provides LooksContentAlpha.default,
            localLooksColors provides looksColors,
            localLooksTypography provides looksTypography,
            localLooksShapes provides looksShapes,
            LocalTextStyle provides looksTypography.body1
        ) {
            content()
        }
    }
}
