package com.meltarix.portal.util.logging

/**
 * Hides the mail addresses in a log line: the local part keeps its first character, the rest of
 * it becomes "***"; the domain stays readable, e.g. "jane.doe@example.org" gives "j***@example.org".
 */
object EmailAddressScrambler {

    private val EMAIL_ADDRESS = Regex("([A-Za-z0-9._%+-])[A-Za-z0-9._%+-]*@([A-Za-z0-9.-]+\\.[A-Za-z]{2,})")

    @JvmStatic
    fun scrambleEmailAddresses(text: String?): String =
        text?.replace(EMAIL_ADDRESS) { "${it.groupValues[1]}***@${it.groupValues[2]}" }.orEmpty()
}
