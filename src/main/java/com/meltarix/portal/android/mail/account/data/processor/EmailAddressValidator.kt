/*
 * Decides whether text looks like an email address, and doubles as an AutoCompleteTextView
 * validator.
 */
package com.meltarix.portal.android.mail.account.data.processor

import android.widget.AutoCompleteTextView

import java.util.regex.Pattern

object EmailAddressValidator : AutoCompleteTextView.Validator {
    private val EMAIL_ADDRESS_PATTERN = Pattern.compile(
        "[a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF#&~!^'`’{}/=$*?|+._%\\-]{1,256}" +
                "@" +
                "[a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF]" +
                "[a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF\\-äÄöÖüÜß]{0,64}" +
                "(\\.{0,1}[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})*" +
                "\\." +
                "([A-Za-z][a-zA-Z0-9\\-]*){2,}"
    )

    /**
     * Empty text is rejected before the matcher runs.
     */
    private fun isValidAddressOnly(text: CharSequence) =
        text.isNotEmpty() && EMAIL_ADDRESS_PATTERN.matcher(text).matches()

    override fun isValid(text: CharSequence): Boolean = isValidAddressOnly(text)

    /**
     * Invalid text is replaced by an empty string when the widget asks for a fix.
     */
    override fun fixText(invalidText: CharSequence): CharSequence = ""
}
