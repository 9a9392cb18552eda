/*
 * Trims a string, then deletes every tab, carriage return and newline left inside it.
 */
package com.meltarix.portal.ads

import kotlin.jvm.JvmStatic

object HeaderStringSanitizer {
    @JvmStatic
    fun removeLineBreaks(string: String): String {
        return string
            .trim()
            .replace("\t", "")
            .replace("\r", "")
            .replace("\n", "")
    }
}
