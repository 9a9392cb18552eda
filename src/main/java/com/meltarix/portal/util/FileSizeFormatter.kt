package com.meltarix.portal.util

import java.util.Locale
import kotlin.ranges.coerceAtLeast

object FileSizeFormatter {
    private const val MB = 1048576L
    private const val GB = 1073741824L
    private const val MB_FLOATING_POINT = MB.toFloat()
    private const val GB_FLOATING_POINT = GB.toFloat()

    /**
     * Formats given size into string with size measurement unit.
     * When removeDecimalIfPossible is respected, if there is a remainder decimal
     * part it is returned with maximum one digit precision after the comma.
     *
     * If there is no remainder part and removeDecimalIfPossible is true all digits after
     * the comma are cut. In that case
     * 8MB returned as 8MB instead of 8.0MB;
     * 8.1GB remains as it is.
     *
     * If size of a file is less than 1MB returned result looks like 0.1MB
     *
     * @param bytes size in bytes
     * @param removeDecimalIfPossible is useful for cases when
     * a user should see only integer part as a result
     * if decimal does not have any value for a user.
     * for example 15.0 MB is actually represented with 15MB
     */
    @JvmStatic
    fun formatSize(bytes: Float, removeDecimalIfPossible: Boolean): String {
        // Negative input is clamped to zero, so it is shown as "0 MB" or "0.0 MB".
        val size = bytes.coerceAtLeast(0F)

        // Anything below 1 GB stays in MB, e.g. 900 MB gives "900.0 MB" and not "0.9 GB".
        val (measureUnit, measureValue) = getMeasureUnit(bytes)
        // Example: 1572864 bytes / 1048576 = 1.5, giving "1.5 MB".
        val decimal = size / measureValue

        return formatDecimal(decimal, measureUnit, removeDecimalIfPossible)
    }

    private fun getMeasureUnit(bytes: Float): Pair<String, Long> =
        if (bytes < GB_FLOATING_POINT) "MB" to MB else "GB" to GB

    private fun formatDecimal(value: Float, unit: String, removeDecimalIfPossible: Boolean): String {
        val integerPart = value.toInt()
        // Only an exact whole value drops the decimal: 8.0 gives "8 MB", while 8.1 keeps "8.1 GB".
        return if (integerPart.toFloat() == value && removeDecimalIfPossible) {
            "$integerPart $unit"
        } else {
            // The default locale sets the decimal separator, so output can be "1,5 MB".
            String.format(Locale.getDefault(), "%.1f $unit", value)
        }
    }

    @JvmStatic
    fun formatWholeSizeIgnoringFraction(bytes: Float): String {
        val size = bytes.coerceAtLeast(0F)

        return if (size < GB_FLOATING_POINT) {
            // Truncates instead of rounding: 1.9 MB gives "1 MB".
            String.format(Locale.getDefault(), "%d MB", (size / MB_FLOATING_POINT).toInt())
        } else {
            // Example: 1.9 GB gives "1 GB".
            String.format(Locale.getDefault(), "%d GB", (size / GB_FLOATING_POINT).toInt())
        }
    }
}
