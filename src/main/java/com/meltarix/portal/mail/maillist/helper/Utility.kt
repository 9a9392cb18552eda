package com.meltarix.portal.mail.maillist.helper

import org.apache.commons.codec.binary.Base64
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.regex.Pattern

/**
 * Various commonly-used utility methods.
 */
object Utility {
    /**
     * 60 * 60 * 24 * 1000 = 86,400,000 fits in an Int, so multiplying before the Long conversion
     * cannot overflow.
     */
    const val ONE_DAY_IN_MS = (60 * 60 * 24 * 1000).toLong()
    /**
     * Every character must be an atom character or whitespace, and the + requires at least one, so
     * an empty string does not match and gets quoted.
     */
    private val ATOM: Pattern =
        Pattern.compile("^(?:[a-zA-Z0-9!#$%&'*+\\-/=?^_`{|}~]|\\s)+$")
    /**
     * Start of the current day in ms; the initial 0 forces isDateToday to compute it on the first
     * call.
     */
    private var todayStart: Long = 0

    /**
     * Check whether an element is contained in a specified array.
     * @param array to check
     * @param element to check for
     * @return true if element is contained in array, or false if array is empty or element is not contained.
     */
    @JvmStatic
    fun arrayContains(array: Array<Any>, element: Any): Boolean {
        // Compares with ==, that is equals(); an empty array yields false.
        var result = false
        for (arrayElement in array) {
            if (arrayElement == element) {
                result = true
                break
            }
        }
        return result
    }

    /**
     * Base64 decoding using Apache Commons Codec.
     * @param encoded the encoded String.
     * @return the decoded String, or null if encoded is null.
     */
    @JvmStatic
    fun base64Decode(encoded: String?): String? {
        if (encoded == null) {
            return null
        }
        val decoded = Base64().decode(encoded.toByteArray(Charsets.UTF_8))
        return String(decoded!!, Charsets.UTF_8)
    }

    /**
     * Base64 encoding using Apache Commons Codec.
     * @param toBeEncoded the String to encode.
     * @return the encoded String, or null if toBeEncoded is null.
     */
    @JvmStatic
    fun base64Encode(toBeEncoded: String?): String? {
        if (toBeEncoded == null) {
            return null
        }
        // The default codec does not split its output into lines, so the encoded result is a
        // single line.
        val encoded = Base64().encode(toBeEncoded.toByteArray(Charsets.UTF_8))
        return String(encoded!!, Charsets.UTF_8)
    }

    /**
     * Quote the given text unless it consists only of atom characters and whitespace.
     * @param text String holding an email address or display name
     * @return the text itself if it only contains atoms, otherwise the quoted text.
     */
    @JvmStatic
    fun quoteAtoms(text: String): String {
        // If the text contains a non-atom, quote the entire text.
        return if (!ATOM.matcher(text).matches()) {
            quoteString(text)
        } else text
    }

    /**
     * Remove leading and trailing quotes of the string and surround it with quotes.
     * If the original string has only one character, an additional quote is appended.
     * @param toQuote String holding the string to quote
     * @return String holding a quoted string, or an empty string if toQuote is null
     */
    @JvmStatic
    fun quoteString(toQuote: String?): String {
        val sb = StringBuilder()
        if (toQuote != null) {
            // All surrounding quotes are stripped before one pair is added, so "\"\"abc\"" becomes
            // "\"abc\"" rather than nesting quotes.
            var stripped = removeTrailingChars(toQuote, "\"")
            stripped = removeBeginningChars(stripped, "\"")
            sb.append("\"").append(stripped).append("\"")
            if (toQuote.length == 1) {
                sb.append("\"")
            }
        }
        return sb.toString()
    }

    private fun removeTrailingChars(string: String, toBeRemoved: String): String {
        var copy = string
        // Drops one character per match, so toBeRemoved is expected to be one character long;
        // recursion depth equals the number of matching characters.
        if (copy.endsWith(toBeRemoved)) {
            copy = copy.substring(0, copy.length - 1)
            copy = removeTrailingChars(copy, toBeRemoved)
        }
        return copy
    }

    private fun removeBeginningChars(string: String, toBeRemoved: String): String {
        var copy = string
        if (copy.startsWith(toBeRemoved)) {
            copy = copy.substring(1)
            copy = removeBeginningChars(copy, toBeRemoved)
        }
        return copy
    }

    /**
     * Check whether a datetime is from today.
     *
     * @param datetime The datetime to check in ms since 01.01.1970 UTC.
     * @return True if the datetime is from today.
     */
    @JvmStatic
    fun isDateToday(datetime: Long): Boolean {
        // Recomputed only once more than a day has passed since the cached midnight, that is after
        // the next midnight; otherwise the cached value is reused.
        if (System.currentTimeMillis() - todayStart > ONE_DAY_IN_MS) {
            with(GregorianCalendar()) {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                todayStart = timeInMillis
            }
        }
        // The window spans exactly ONE_DAY_IN_MS starting at the cached midnight.
        return datetime > todayStart && datetime < todayStart + ONE_DAY_IN_MS
    }
}
