package com.meltarix.portal.android.lib.string

/**
 * Null-safe string helpers for the Java and Kotlin callers.
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun areEqual(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun join(separator: CharSequence, parts: Iterable<*>): String = parts.joinToString(separator)
}
