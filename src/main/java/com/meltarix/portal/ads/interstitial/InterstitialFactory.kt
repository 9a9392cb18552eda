package com.meltarix.portal.ads.interstitial

import android.content.Context
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.ConfigHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Decides whether the mail list may show an interstitial, and gives the manager that shows it.
 */
class InterstitialFactory {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var configHandler: ConfigHandler

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Allowed while the configuration has interstitials on, the user is not ad-free and fewer
     * than the configured number were shown within the configured period (hours).
     */
    @Suppress("UnusedParameter")
    fun isInterstitialAllowed(accountId: Long): Boolean {
        if (!configHandler.isInterstitialEnabled || AdController.isAdfree) return false
        val period = TimeUnit.HOURS.toMillis(configHandler.interstitialFrequencyPeriod.toLong())
        return InterstitialController.shownCountInPeriod(System.currentTimeMillis(), period) <
            ConfigHandler.getInterstitialFrequency()
    }

    /** The manager that loads and shows the interstitial; null while none may be shown. */
    fun getInterstitial(): DoubleClickInterstitialManager? =
        if (configHandler.isInterstitialEnabled && !AdController.isAdfree) DoubleClickInterstitialManager() else null
}
