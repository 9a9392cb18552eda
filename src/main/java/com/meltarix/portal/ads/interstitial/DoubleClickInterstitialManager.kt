/*
 * Builds an ad request from the user's personalised-ads bundle and the account's targeting, loads
 * the interstitial ad unit, and shows the ad as soon as it arrives. All outcomes are reported
 * through DoubleClickInterstitialCallback. The fields are filled in init, so they are ready before
 * displayInterstitial runs. Loading is asynchronous: displayInterstitial returns at once and the
 * SDK calls back later. A placement with zero or negative probability fails immediately, without
 * any request.
 */
package com.meltarix.portal.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.meltarix.portal.ads.AdManagerBuilderExtension
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.ads.AditionPlacements
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider
import com.meltarix.portal.debug.AdvertisementModule
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads the mail list's interstitial from the programmatic ad network with the account's
 * targeting and the user's personalised-ads choice, and shows it over [Activity]; the callback
 * hears whether it was shown, closed or could not be loaded.
 */
class DoubleClickInterstitialManager {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var googlePersonalizedAdsStatusProvider: GooglePersonalizedAdsStatusProvider

    @Inject
    lateinit var adManagerBuilderExtension: AdManagerBuilderExtension

    @Inject
    lateinit var advertisementModule: AdvertisementModule

    /**
     * Injection runs in the constructor, so every new instance has its lateinit fields set before
     * any method can use them.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    fun displayInterstitial(
        activity: Activity,
        callback: DoubleClickInterstitialCallback,
        adPlacement: AdPlacement,
        accountId: Long,
    ) {
        // A probability of 0 or less turns the placement off. The failure callback then runs
        // synchronously on the caller's thread and nothing is loaded.
        if (adPlacement.probability <= 0) {
            callback.onInterstitialFailedToLoad()
            return
        }
        // An unknown account id gives a null uuid, which is handed to addTargetMap unchanged.
        val accountUuid = ComponentProvider.getApplicationComponent().preferences.getAccount(accountId)?.uuid
        val builder = AdManagerAdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, googlePersonalizedAdsStatusProvider.getPersonalizedAdsBundle())
        val request = adManagerBuilderExtension.addTargetMap(accountUuid, builder, AditionPlacements.TAGID_INTERSTITIAL).build()
        AdManagerInterstitialAd.load(
            activity,
            context.getString(R.string.interstitial_ad_unit_id),
            request,
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    // The dismiss listener is attached before show, so closing this ad reaches
                    // callback.onInterstitialDismiss.
                    interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() = callback.onInterstitialDismiss()
                    })
                    interstitialAd.show(activity)
                    // Display is reported right after show is called, not when the SDK itself
                    // reports the ad as shown.
                    callback.onInterstitialDisplay()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Timber.d("Interstitial not loaded: %s", loadAdError.message)
                    callback.onInterstitialFailedToLoad()
                }
            },
        )
    }
}
