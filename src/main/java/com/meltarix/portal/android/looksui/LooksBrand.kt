package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The brands the looks design system can be themed for. Each needs a palette pair in
 * MaterialColorsBuilder.
 */
enum class LooksBrand {
    GMX,
    WEBDE,
    EUE,
    MAILCOM;

    companion object {

        /**
         * The brand of the running app, read from its application package.
         */
        @Composable
        fun getBrand(): LooksBrand = forPackage(LocalContext.current.packageName)

        fun forPackage(packageName: String): LooksBrand = when {
            packageName.contains(".web.") -> WEBDE
            packageName.contains("mailcom") || packageName.contains("mail.com") -> MAILCOM
            packageName.contains("gmx") -> GMX
            else -> EUE
        }
    }
}
