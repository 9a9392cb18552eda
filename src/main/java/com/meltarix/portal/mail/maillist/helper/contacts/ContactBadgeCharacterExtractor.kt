package com.meltarix.portal.mail.maillist.helper.contacts

import android.text.TextUtils

class ContactBadgeCharacterExtractor {
    /**
     * @param senderName
     * This is the name, address or all information which can be shown as a name.
     * @return
     * Return a fallback String.
     */
    fun extract(senderName: String?): String {
        var fallbackText = DEFAULT_FALLBACK_STRING
        if (!senderName.isNullOrEmpty()) {
            // Remove characters which are not a character or a digit (e.g. "_" or "-")
            val rawText = senderName.replace(regex, "")

            // Strip leading and trailing whitespace and control characters.
            val candidate = rawText.trim { it <= ' ' }
            if (!TextUtils.isEmpty(candidate)) {
                // Takes one UTF-16 unit; every kept character lies in the BMP. Example: "  _jo
                // doe" becomes "jodoe", giving "j".
                fallbackText = candidate.substring(0, 1)
            }
        }
        return fallbackText
    }

    companion object {
        private const val DEFAULT_FALLBACK_STRING = "?"
        /**
         * Keeps ASCII letters, digits and code points U+00C0 to U+024F; everything else, spaces
         * included, is removed.
         */
        private val regex = Regex("[^a-zA-Z\\d\\u00C0-\\u024F]")
    }
}
