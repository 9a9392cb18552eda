/*
 * Rewrites the domain of e-mail-like text when it holds characters other than DNS letters, digits,
 * '-', '.' and some German, French and Spanish accented letters. Such domains are converted to
 * ASCII through IDN, or, if IDN rejects them, have each disallowed character replaced by U+FFFD.
 */
package com.meltarix.portal.ui.main

import java.net.IDN

object FishyDomainModifier {

    /**
     * No special characters and no '@'.
     */
    private const val DNS_DOMAIN_CHARS =
            "-0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ."

    private const val FRENCH_SPECIAL_CHARS =
            "àâäéèêëîïôöùûüÿçæœÀÂÄÉÈÊËÎÏÔÖÙÛÜŸÇÆŒ"

    private const val GERMAN_SPECIAL_CHARS =
            "äöüÄÖÜß"

    private const val SPANISH_SPECIAL_CHARS =
            "áéíóúñüÁÉÍÓÚÑÜ"

    /**
     * FFFD is "REPLACEMENT CHARACTER" used in Unicode, encoding and compression, to replace
     * an unknown,unrecognized, or unrepresentable character.
     */
    private const val WARNING_CHAR = '\uFFFD'

    /**
     * The set drops letters shared by several languages, such as 'ä' or 'é', and keeps first-seen
     * order before joining.
     */
    private val SPECIAL_CHARS = LinkedHashSet<Char>().let { chars ->
        chars.apply {
            addAll(GERMAN_SPECIAL_CHARS.toList())
            addAll(FRENCH_SPECIAL_CHARS.toList())
            addAll(SPANISH_SPECIAL_CHARS.toList())
        }

        chars.joinToString("")
    }

    /**
     * "REPLACEMENT CHARACTER" is excluded.
     */
    internal val ALLOWED_DOMAIN_CHARS =
            "$DNS_DOMAIN_CHARS$SPECIAL_CHARS"

    /**
     * Because of the '+', an empty domain never matches and so is treated as needing change.
     */
    private val ALLOWED_DOMAIN_REGEX = "^[$ALLOWED_DOMAIN_CHARS]+\$".toRegex()

    @JvmStatic
    fun modifyDomainIfNeeded(text: String?): String? {
        return if (text.isNullOrEmpty()) null
        else if (isEmailAddress(text) && shouldBeModified(text)) {
            toAddressWithModifiedDomain(text)
        } else {
            text
        }
    }

    internal fun isEmailAddress(text: String?): Boolean {
        return if (text == null) false
        else {
            text.count { it == '@' } == 1 &&
                    !text.startsWith("@") &&
                    !text.contains(" ")
        }
    }

    private fun shouldBeModified(emailAddress: String): Boolean {
        val domain = emailAddress.substringAfterLast('@')
        return !ALLOWED_DOMAIN_REGEX.matches(domain)
    }

    private fun toAddressWithModifiedDomain(emailAddress: String): String {
        // isEmailAddress has already ensured exactly one '@', so split yields exactly these two
        // parts.
        val parts = emailAddress.split("@")
        val local = parts[0]
        var domain = parts[1]

        domain = try {
            // A domain with, for example, a Cyrillic letter becomes an ASCII label starting with
            // "xn--".
            IDN.toASCII(domain, IDN.ALLOW_UNASSIGNED)
        } catch (e: IllegalArgumentException) {
            replaceSuspiciousCharsWithSpecialChar(domain)
        }

        return "$local@$domain"
    }

    private fun replaceSuspiciousCharsWithSpecialChar(domain: String): String {
        // remove allowed chars (i.e. squeeze to suspicious chars only)
        val suspiciousChars = with(StringBuilder()) {
            domain.forEach { char ->
                if (char !in ALLOWED_DOMAIN_CHARS) {
                    append(char)
                }
            }

            toString().toSet()
        }

        // replace evil ones with warning char
        var modified = domain
        suspiciousChars.forEach { char ->
            modified = modified.replace(char, WARNING_CHAR)
        }

        // The exception is not caught by modifyDomainIfNeeded and reaches its caller.
        if (!modified.contains(WARNING_CHAR)) {
            throw IllegalArgumentException(
                    """Replacement domain "$modified" does not contain any '$WARNING_CHAR' """ +
                            """marking it as suspicious. Input domain was: "$domain""""
            )
        }

        return modified
    }
}
