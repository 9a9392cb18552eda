/*
 * Reduces an exception and its description to a short hex CRC32 string so repeats of the same
 * error can be grouped. The text is normalized before hashing so that numbers in messages and
 * spacing differences do not produce distinct fingerprints.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.Checksum

class StacktraceFingerprint {

    fun calculateFingerprint(throwable: Throwable, description: String): String {
        // Digits and punctuation are stripped from the description and the first stack-trace line
        // (exception class and message), so "timeout 500ms" and "timeout 30ms" produce the same
        // fingerprint. The remaining frame lines are kept apart from their whitespace.
        val stringForFingerprint = withoutWhiteSpaces(
            keepOnlyLetters(description) + throwable.stackTraceToString().mapFirstLineOfString {
                keepOnlyLetters(it)
            }
        )
        return calculateChecksum(stringForFingerprint ?: "")
    }

    private fun calculateChecksum(string: String): String {
        val bytes = string.toByteArray(StandardCharsets.UTF_8)
        val checksum: Checksum = CRC32()
        checksum.update(bytes, 0, bytes.size)

        val checksumValue = checksum.value
        // The hex string has no leading zeros: a checksum of 0x0ABC1234 yields "ABC1234".
        return java.lang.Long.toHexString(checksumValue).uppercase(Locale.US)
    }

    private fun String?.mapFirstLineOfString(transform: (String) -> String): String? =
        this?.lines()?.fold("") { acc, next ->
            if (acc.isEmpty()) transform(next) else acc.plus("\n$next")
        }

    private fun keepOnlyLetters(text: String?): String =
        text?.filter { it.isLetter() } ?: ""

    private fun withoutWhiteSpaces(text: String?): String? = text?.filterNot { it.isWhitespace() }
}
