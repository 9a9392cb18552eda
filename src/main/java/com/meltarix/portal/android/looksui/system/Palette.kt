/*
 * Provides a light and a dark palette per brand as singleton objects. LightPalette and DarkPalette
 * fix the four shared slots h2, WH_01, success and warning per mode, so each brand object passes
 * only a1, a2, b1, b2 and c, in that order; isLight tells the two modes apart.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

/**
 * The named colors of a brand palette: a* accents, b* brand colors, c the text color, h2 the error
 * color and WH_01 the base (white in light mode).
 */
@Suppress("PropertyName")
sealed class Palette(
    val a1: Color,
    val a2: Color,
    val b1: Color,
    val b2: Color,
    val c: Color,
    val h2: Color,
    val WH_01: Color,
    val success: Color,
    val warning: Color,
) {
    abstract fun isLight(): Boolean
}

sealed class LightPalette(
    a1: Color, a2: Color, b1: Color, b2: Color, c: Color,
) : Palette(a1, a2, b1, b2, c, h2 = Color(0xFFD32F2F), WH_01 = Color(0xFFFFFFFF),
    success = Color(0xFF2E7D32), warning = Color(0xFFF57C00)) {
    override fun isLight() = true
}

sealed class DarkPalette(
    a1: Color, a2: Color, b1: Color, b2: Color, c: Color,
) : Palette(a1, a2, b1, b2, c, h2 = Color(0xFFEF9A9A), WH_01 = Color(0xFF121212),
    success = Color(0xFF81C784), warning = Color(0xFFFFB74D)) {
    override fun isLight() = false
}

/**
 * For GMX, EUE and MAILCOM a1 and b1 are the same color, while WEBDE uses different ones. All
 * light palettes share one c and all dark palettes another, so text and illustration outlines
 * match across brands within a mode.
 */
object GmxLightPalette : LightPalette(Color(0xFF1C449B), Color(0xFF0F2F75), Color(0xFF1C449B), Color(0xFF2D5BC1), Color(0xFF333333))
object GmxDarkPalette : DarkPalette(Color(0xFF8AA9EB), Color(0xFF6E8FD6), Color(0xFF8AA9EB), Color(0xFFA7C0F2), Color(0xFFE6E6E6))
object WebdeLightPalette : LightPalette(Color(0xFF333333), Color(0xFF1A1A1A), Color(0xFFFFD800), Color(0xFFFFE54D), Color(0xFF333333))
object WebdeDarkPalette : DarkPalette(Color(0xFFE6E6E6), Color(0xFFCCCCCC), Color(0xFFFFD800), Color(0xFFFFE54D), Color(0xFFE6E6E6))
object EueLightPalette : LightPalette(Color(0xFF003D8F), Color(0xFF00265A), Color(0xFF003D8F), Color(0xFF1B5FC1), Color(0xFF333333))
object EueDarkPalette : DarkPalette(Color(0xFF84A9E0), Color(0xFF6A91CC), Color(0xFF84A9E0), Color(0xFFA3C0EA), Color(0xFFE6E6E6))
object MailcomLightPalette : LightPalette(Color(0xFF004788), Color(0xFF002F5B), Color(0xFF004788), Color(0xFF1867B3), Color(0xFF333333))
object MailcomDarkPalette : DarkPalette(Color(0xFF7FAEDB), Color(0xFF6594C4), Color(0xFF7FAEDB), Color(0xFF9FC3E6), Color(0xFFE6E6E6))
