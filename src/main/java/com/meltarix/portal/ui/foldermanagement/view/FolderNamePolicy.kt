/*
 * Pairs a maximum folder-name length with a regex of allowed characters for each brand, and
 * ofBrand picks the pair from a brand string.
 */
package com.meltarix.portal.ui.foldermanagement.view

private const val EUE_MAX_NAME_LENGTH = 128

private const val GMX_MAX_NAME_LENGTH = 60

private const val WEBDE_MAX_NAME_LENGTH = 128

private const val COMMON_MAX_NAME_LENGTH = 60

private val EUE_VALIDATION_REGEX = "[a-zA-Z0-9äöüÄÖÜß@ _\\-.]+".toRegex()

/**
 * Allows ASCII letters, digits, space, dot, hyphen, underscore and @, plus the characters from
 * U+00A1 to U+00FF.
 */
private val GMX_VALIDATION_REGEX = "[a-zA-Z0-9\\u00a1-\\u00ff .\\-_@]+".toRegex()

/**
 * Matches any text without line breaks, so for WEBDE only the length limit constrains the
 * characters.
 */
private val WEBDE_VALIDATION_REGEX = ".*".toRegex()

private val COMMON_VALIDATION_REGEX = "[a-zA-Z0-9äöüÄÖÜß@ _\\-.]+".toRegex()

enum class FolderNamePolicy(val maxLength: Int, val validChars: Regex) {
    EUE(EUE_MAX_NAME_LENGTH, EUE_VALIDATION_REGEX),
    GMX(GMX_MAX_NAME_LENGTH, GMX_VALIDATION_REGEX),
    WEBDE(WEBDE_MAX_NAME_LENGTH, WEBDE_VALIDATION_REGEX),
    COMMON(COMMON_MAX_NAME_LENGTH, COMMON_VALIDATION_REGEX);

    companion object {
        @JvmStatic
        @Suppress("ComplexMethod")
        fun ofBrand(brand: String): FolderNamePolicy = when (brand) {
            "eue" -> EUE
            "gmxcom", "gmxde", "mailcom" -> GMX
            "webde" -> WEBDE
            else -> COMMON
        }
    }
}
