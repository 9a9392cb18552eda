/*
 * Accepts autocomplete input only when the entire text matches one email-address regular
 * expression, and replaces rejected input with empty text.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.widget.AutoCompleteTextView

import java.util.regex.Pattern

class EmailAddressValidator : AutoCompleteTextView.Validator {

    private val EMAIL_ADDRESS_PATTERN = Pattern.compile(
        "[a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef#&~!^'`\u2019{}/=\$*?|+._%\\-]{1,256}" +
            "@" +
            "[a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef]" +
            "[a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef" +
            "\\-\u00e4\u00c4\u00f6\u00d6\u00fc\u00dc\u00df]{0,64}" +
            "(\\.{0,1}[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})*" +
            "\\.([A-Za-z][a-zA-Z0-9\\-]*){2,}",
    )

    override fun fixText(invalidText: CharSequence): CharSequence {
        // Invalid text is cleared rather than corrected.
        return ""
    }

    override fun isValid(text: CharSequence) = isValidAddressOnly(text)

    /**
     * The empty check short-circuits before matching; matches() requires the whole text, not a
     * substring, to fit the pattern.
     */
    private fun isValidAddressOnly(text: CharSequence) = text.isNotEmpty() && EMAIL_ADDRESS_PATTERN.matcher(text).matches()
}
