package com.meltarix.portal.ads.interstitial

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.injection.ComponentProvider

/**
 * Counts the interstitials shown in the current frequency period: the period starts with the
 * first interstitial shown after the previous period ended.
 */
object InterstitialController {

    private const val FILE_NAME = "interstitial"
    private const val KEY_SHOWN_COUNT = "shownCount"
    private const val KEY_PERIOD_START = "periodStart"

    private val storage: SharedPreferences
        get() = ComponentProvider.getApplicationComponent().applicationContext
            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun incrementInterstitialShownCount() {
        storage.edit().putInt(KEY_SHOWN_COUNT, storage.getInt(KEY_SHOWN_COUNT, 0) + 1).apply()
    }

    /** Starts a new period at [currentTimeMillis] unless one is running. */
    fun setInterstitialShownTimestamp(currentTimeMillis: Long) {
        if (storage.getLong(KEY_PERIOD_START, 0L) == 0L) {
            storage.edit().putLong(KEY_PERIOD_START, currentTimeMillis).apply()
        }
    }

    /**
     * How many interstitials were shown in the period running at [now]; a period older than
     * [periodMillis] is over, which starts the count again.
     */
    fun shownCountInPeriod(now: Long, periodMillis: Long): Int {
        val start = storage.getLong(KEY_PERIOD_START, 0L)
        if (start != 0L && now - start >= periodMillis) {
            storage.edit().putInt(KEY_SHOWN_COUNT, 0).putLong(KEY_PERIOD_START, 0L).apply()
        }
        return storage.getInt(KEY_SHOWN_COUNT, 0)
    }
}
