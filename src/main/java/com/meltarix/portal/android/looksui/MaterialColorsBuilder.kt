/*
 * Maps each brand to a light and dark palette and turns the chosen palette into a Material Colors
 * set. buildFor fills Colors from the base mapping in initColors, then overrides slots per brand;
 * the theme also calls getPalette to pass the same palette on.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.system.DarkPalette
import com.meltarix.portal.android.looksui.system.EueDarkPalette
import com.meltarix.portal.android.looksui.system.EueLightPalette
import com.meltarix.portal.android.looksui.system.GmxDarkPalette
import com.meltarix.portal.android.looksui.system.GmxLightPalette
import com.meltarix.portal.android.looksui.system.LightPalette
import com.meltarix.portal.android.looksui.system.MailcomDarkPalette
import com.meltarix.portal.android.looksui.system.MailcomLightPalette
import com.meltarix.portal.android.looksui.system.Palette
import com.meltarix.portal.android.looksui.system.WebdeDarkPalette
import com.meltarix.portal.android.looksui.system.WebdeLightPalette

@SuppressWarnings("MagicNumber")
object MaterialColorsBuilder {

    /**
     * Holds one light and dark pair per brand; getPalette takes first for light and second for
     * dark.
     */
    private val palettes: Map<LooksBrand, Pair<LightPalette, DarkPalette>> = mapOf(
        LooksBrand.GMX to Pair(GmxLightPalette, GmxDarkPalette),
        LooksBrand.WEBDE to Pair(WebdeLightPalette, WebdeDarkPalette),
        LooksBrand.EUE to Pair(EueLightPalette, EueDarkPalette),
        LooksBrand.MAILCOM to Pair(MailcomLightPalette, MailcomDarkPalette)
    )

    @Composable
    fun getPalette(brand: LooksBrand, isDarkTheme: Boolean): Palette {
        val palettePair = palettes[brand]
        // The !! throws if a brand has no entry; the map covers the four brands that the
        // exhaustive when in buildFor handles.
        return palettePair!!.let { if (isDarkTheme) it.second else it.first }
    }

    @Composable
    fun buildFor(brand: LooksBrand, isDarkTheme: Boolean): Colors {
        val palette = getPalette(brand, isDarkTheme)
        val initColors = initColors(palette)
        return when (brand) {
            // These two brands keep the base mapping unchanged.
            LooksBrand.GMX, LooksBrand.MAILCOM ->
                initColors
            // Both primary slots take b1 and both secondary slots take b2, in place of the base
            // b2, b1 and a1; only the light case also sets onSecondary to c.
            LooksBrand.WEBDE ->
                if (isDarkTheme) {
                    initColors.copy(
                        primary = palette.b1,
                        primaryVariant = palette.b1,
                        secondary = palette.b2,
                        secondaryVariant = palette.b2
                    )
                } else {
                    initColors.copy(
                        primary = palette.b1,
                        primaryVariant = palette.b1,
                        secondary = palette.b2,
                        secondaryVariant = palette.b2,
                        onSecondary = palette.c
                    )
                }
            // Only secondaryVariant changes, from a1 to a2, so secondary and secondaryVariant
            // differ for this brand.
            LooksBrand.EUE ->
                initColors.copy(
                    secondaryVariant = palette.a2,
                )
        }
    }

    /**
     * Base mapping for every brand: background and surface use WH_01, their on-colors use c, and
     * isLight comes from the palette, not from the dark flag.
     */
    private fun initColors(palette: Palette) =
        Colors(
            primary = palette.b2,
            primaryVariant = palette.b1,
            secondary = palette.a1,
            secondaryVariant = palette.a1,
            background = palette.WH_01,
            surface = palette.WH_01,
            error = palette.h2,        // TODO: check colors and don't forget to check darkTheme :-)
            onPrimary = palette.WH_01,
            onSecondary = palette.WH_01,
            onBackground = palette.c,
            onSurface = palette.c,
            onError = palette.WH_01,
            isLight = palette.isLight() // Is this right? Isn't dark/light mode handled by BaseTheme/LooksTheme?
        )
}
