package com.meltarix.portal.util.logging

/**
 * Hides the mail addresses in a log line: each address keeps the first character of its local part
 * and its domain, so a log still shows which account a line is about without naming the user.
 */
object EmailAddressScrambler {

    private val EMAIL_ADDRESS = Regex("""([A-Za-z0-9._%+\-])[A-Za-z0-9._%+\-]*@([A-Za-z0-9.\-]+\.[A-Za-z]{2,})""")

    fun scrambleEmailAddresses(text: String): String {
        return EMAIL_ADDRESS.replace(text) { match ->
            "${match.groupValues[1]}***@${match.groupValues[2]}"
        }
    }
}
