package com.meltarix.portal.android.onlinestorage.module.cloudcore.file

import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object FileSizeFormatter {

    /**
     * Binary units: 1 KB is 1024 bytes and 1 MB is 1,048,576 bytes.
     */
    private const val KB = 1024L
    private const val MB = KB * 1024
    private const val GB = MB * 1024

    @JvmOverloads
    @JvmStatic
    fun formatSize(bytes: Long, avoidDecimals: Boolean = false): String =
        when {
            // Negative values also fall into the Bytes branch. 1023 gives "1023 Bytes" and 1024
            // gives "1.0 KB".
            bytes < KB -> formatBytes(bytes)
            bytes < MB -> formatSizeKB(bytes, avoidDecimals)
            bytes < GB -> formatSizeMB(bytes, avoidDecimals)
            else -> formatSizeGB(bytes, avoidDecimals)
        }

    private fun formatBytes(bytes: Long) = String.format(Locale.getDefault(), "%d Bytes", bytes)

    private fun formatSizeKB(bytes: Long, avoidDecimals: Boolean) = "${formatNumber(bytes, KB, avoidDecimals)} KB"

    private fun formatSizeMB(bytes: Long, avoidDecimals: Boolean) = "${formatNumber(bytes, MB, avoidDecimals)} MB"

    private fun formatSizeGB(bytes: Long, avoidDecimals: Boolean) = "${formatNumber(bytes, GB, avoidDecimals)} GB"

    /**
     * The unit is picked before rounding to one decimal, so 1,048,575 bytes gives "1024.0 KB". The
     * separator follows the default locale, so 1536 gives "1.5 KB" or "1,5 KB".
     */
    private fun formatNumber(
        bytes: Long,
        bytesFactor: Long,
        avoidDecimals: Boolean
    ) = String.format(Locale.getDefault(), "%.1f", bytes.toFloat() / bytesFactor)
        .withoutDecimals(avoidDecimals)

    /**
     * In case provided String (presumably decimal number) ends with decimal separator provided by current locale
     * plus additional '0' (e.g. for English/Ireland locale is <-> ".0") and avoidDecimals flag is enabled,
     * the separator and preceded '0' are stripped off otherwise original source String is returned
     */
    private fun String.withoutDecimals(avoidDecimals: Boolean): String =
        if (avoidDecimals) {
            // With avoidDecimals, "2.0" becomes "2" while "2.5" stays unchanged.
            val separator = DecimalFormatSymbols(Locale.getDefault()).decimalSeparator + "0"
            if (this.endsWith(separator)) {
                this.substring(0, this.length - separator.length)
            } else {
                this
            }
        } else {
            this
        }

    /**
     * Formats according values ignoring and therefore losing their fraction part, so e.g.
     * 171,456,755 fall into "163 MB" but 172,456,755 fall directly to "164 MB" due to
     * the mentioned fraction removal from 163.51 and 164.47 values
     */
    @JvmStatic
    fun formatWholeSizeIgnoringFraction(bytes: Long): String {
        // This truncates instead of rounding, so 2047 bytes gives "1 KB".
        val fbytes = bytes.toFloat()
        return when {
            fbytes < KB -> String.format(Locale.getDefault(), "%d Bytes", bytes.toInt())
            fbytes < MB -> String.format(Locale.getDefault(), "%d KB", (fbytes / KB).toInt())
            fbytes < GB -> String.format(Locale.getDefault(), "%d MB", (fbytes / MB).toInt())
            else -> String.format(Locale.getDefault(), "%d GB", (fbytes / GB).toInt())
        }
    }
}
