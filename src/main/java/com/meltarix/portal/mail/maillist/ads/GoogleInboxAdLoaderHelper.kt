/*
 * Wraps the Google Mobile Ads SDK for inbox native ads. initMobileAds registers a fixed list of
 * test device ids and starts the SDK, logging each mediation adapter's status. loadAd builds a
 * fresh AdLoader per request and forwards the loaded native ad, load failures and clicks to an
 * AdBuilderCallBack, tagged with the caller's uuid. Exceptions thrown while building or starting a
 * load go to the module adapter as handled crashes instead of propagating. provideInboxRead
 * creates a TrackInboxAdRead that shares this helper's DAO and background dispatcher.
 */
package com.meltarix.portal.mail.maillist.ads

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

@Reusable
class GoogleInboxAdLoaderHelper(
    private val context: Context,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val moduleAdapter: MailListModuleAdapter,
    private val backgroundDispatcher: CoroutineDispatcher,
) {
    /**
     * The DAO is taken once at construction and passed to every TrackInboxAdRead this helper
     * creates.
     */
    private val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    @SuppressLint("MissingPermission")
    fun initMobileAds() {
        // The SDK serves test ads to devices whose ids appear in this list.
        val testDeviceIds: MutableList<String> = ArrayList()
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
        testDeviceIds.add("C8CB4577AFB24E7EEDBD45C44F2F1CC9")
        testDeviceIds.add("777DBC5D2CF110D9F4C10B11BC5BAF18")
        testDeviceIds.add("DEECA44E2557EC9B73D139A9F8C59108")
        testDeviceIds.add("6BFF0914FB7FA3BCB4A30FF60B492F68")
        testDeviceIds.add("7E94C82709A92C1E835FABF8C71449A9")
        testDeviceIds.add("9D8EF02127B5CABB3E0C7FA510A0D0FE")
        testDeviceIds.add("B0336BA6889DB544BF55B79DAF0557AF")
        testDeviceIds.add("2C489EDB553339A4495224753E9DCC56")
        testDeviceIds.add("FFC2C56113D779B4EB1519D7D49D9FD9")

        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        MobileAds.setRequestConfiguration(configuration)

        // The completion listener only logs: each adapter's description and latency go to Timber
        // at debug level.
        MobileAds.initialize(context) { initializationStatus: InitializationStatus ->
            val statusMap = initializationStatus.adapterStatusMap
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]!!
                Timber.d(
                    "Adapter name: "
                        .plus(adapterClass)
                        .plus(", Description: ")
                        .plus(status.description)
                        .plus(
                            ", Latency: ",
                        )
                        .plus(status.latency),
                )
            }
        }
    }

    fun loadAd(
        uuid: String,
        adUnitId: String,
        adRequest: AdManagerAdRequest,
        ppid: String,
        callback: AdBuilderCallBack,
    ) {
        try {
            // uuid, adUnitId and ppid are captured by the callbacks so the receiver can match each
            // result to the request that started it.
            val builder = AdLoader.Builder(context, adUnitId)
                .forNativeAd { nativeAd: NativeAd ->
                    callback.onUnifiedAdLoaded(uuid, adUnitId, nativeAd, ppid)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callback.onAdFailedToLoad(uuid, loadAdError)
                    }

                    override fun onAdClicked() {
                        callback.onAdClicked(uuid)
                    }
                })

            // Places the AdChoices icon in the ad's top-right corner.
            val adOptions = NativeAdOptions
                .Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()

            builder.withNativeAdOptions(adOptions)
            val adLoader = builder.build()
            adLoader.loadAd(adRequest)
        } catch (exception: Exception) {
            // When building the loader or calling loadAd throws, the callback receives nothing for
            // this uuid; the exception is only reported here.
            moduleAdapter.submitHandledCrash(
                exception,
                "Possibly Google Ads SDK init failed!",
            )
        }
    }

    /**
     * Each call returns a new tracker for the given uuid.
     */
    fun provideInboxRead(uuid: String): TrackInboxAdRead {
        return TrackInboxAdRead(moduleAdapter, inboxAdDao, uuid, backgroundDispatcher)
    }

    /**
     * Implemented by callers of loadAd; every method receives the uuid that was passed to that
     * load.
     */
    interface AdBuilderCallBack {
        fun onAdClicked(uuid: String)

        fun onAdFailedToLoad(uuid: String, loadAdError: LoadAdError)

        fun onUnifiedAdLoaded(uuid: String, adUnitId: String, nativeAd: NativeAd, ppid: String)
    }
}
