package com.meltarix.portal.android.lib.string

/**
 * Null-safe string helpers for Java and Kotlin callers.
 */
object StringUtils {

    /**
     * True for null and for "".
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /**
     * True when both are null or both hold the same characters.
     */
    @JvmStatic
    fun areEqual(first: CharSequence?, second: CharSequence?): Boolean = first?.toString() == second?.toString()

    /**
     * The items' texts with delimiter between them, e.g. join(",", [1, 2]) gives "1,2".
     */
    @JvmStatic
    fun join(delimiter: CharSequence, items: Iterable<*>): String = items.joinToString(delimiter)
}
