package com.meltarix.portal.helper

import java.util.Locale

/**
 * Locale checks for pages that exist in a German and a localized version.
 */
object LocalesHelper {

    private val GERMAN_SPEAKING_COUNTRIES = setOf("DE", "AT", "CH")

    /** German language, in a German-speaking country or without a country. */
    @JvmStatic
    fun isGermanLocale(language: String, country: String): Boolean =
        language.equals("de", ignoreCase = true) &&
            (country.isEmpty() || country.uppercase(Locale.ROOT) in GERMAN_SPEAKING_COUNTRIES)
}
