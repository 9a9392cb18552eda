/*
 * Parses ISO 8601 period strings either into a coarse PricingPeriod or into an approximate day
 * count. Both functions use the same regex. Because of its ^ anchor, find() matches at most once,
 * at the start of the string, and any content after the day part is ignored. A string that does
 * not start with P never matches.
 */
package com.meltarix.portal.android.inapppurchase.helper

import com.meltarix.portal.android.inapppurchase.data.PricingPeriod
import java.util.regex.Pattern

object PeriodHelper {

  private const val ISO_8601_PERIOD_REGEX = "^P((\\d*)Y)?((\\d*)M)?((\\d*)W)?((\\d*)D)?"

  /**
   * Transforms a string formatted in ISO 8601 period format into our internal enum.
   */
  internal fun String.toPricingPeriod(): PricingPeriod {
    val pattern = Pattern.compile(ISO_8601_PERIOD_REGEX)
    val matcher = pattern.matcher(this)

    var yearCount = 0
    var monthCount = 0
    var weekCount = 0

    while (matcher.find()) {
      if (matcher.group(1) != null) {
        yearCount = matcher.group(2)!!.toInt()
      }
      if (matcher.group(3) != null) {
        monthCount = matcher.group(4)!!.toInt()
      }
      if (matcher.group(5) != null) {
        weekCount = matcher.group(6)!!.toInt()
      }
    }

    // Units are checked from largest to smallest, so P1Y2M gives YEAR. Month counts other than 3
    // or 6 give MONTH, so P12M gives MONTH, and a day-only period such as P7D throws.
    return when {
      yearCount > 0 -> PricingPeriod.YEAR
      monthCount > 0 -> {
        when (monthCount) {
          3 -> PricingPeriod.MONTH_3
          6 -> PricingPeriod.MONTH_6
          else -> PricingPeriod.MONTH
        }
      }

      weekCount > 0 -> PricingPeriod.WEEK
      else -> {
        throw IllegalArgumentException("Invalid period")
      }
    }
  }

  /**
   * Transforms a string formatted in ISO 8601 period format into number of days
   */
  internal fun String.toDays(): Int {
    // Empty input returns 0, and so does a non-empty string that does not start with P, because
    // nothing matches.
    if (isEmpty()) return 0

    val pattern = Pattern.compile(ISO_8601_PERIOD_REGEX)
    val matcher = pattern.matcher(this)

    var periodDays = 0

    while (matcher.find()) {
      if (matcher.group(1) != null) {
        // Days are approximated with 365-day years and 30-day months, so P1Y1M2W3D gives 365 + 30
        // + 14 + 3 = 412.
        periodDays += matcher.group(2)!!.toInt() * 365
      }
      if (matcher.group(3) != null) {
        periodDays += matcher.group(4)!!.toInt() * 30
      }
      if (matcher.group(5) != null) {
        periodDays += matcher.group(6)!!.toInt() * 7
      }
      if (matcher.group(7) != null) {
        periodDays += matcher.group(8)!!.toInt()
      }
    }

    return periodDays
  }
}
