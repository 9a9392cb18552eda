/*
 * Loads Criteo native inbox ads for mail-list rows, caches them in memory per inbox ad uuid and
 * reports each finished load through a shared flow. A load starts from loadAd or preloadAds,
 * checks the inbox ad row in the Room database off the main thread, then creates a
 * CriteoNativeLoader on the main thread and keeps a callback in loadingAds. When Criteo answers,
 * cacheCriteoAdData stores the ad in ads with a fresh expiry and runs that callback, which emits
 * AdLoadFinished to subscribers. Failures with no fill or a network error enable the row's
 * fallback and also emit. Product media aspect ratios arrive through the image loader set in init
 * and are written back to the database.
 */
package com.meltarix.portal.mail.maillist.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.criteo.publisher.Bid
import com.criteo.publisher.CriteoErrorCode
import com.criteo.publisher.advancednative.CriteoNativeAd
import com.criteo.publisher.advancednative.CriteoNativeAdListener
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.criteo.publisher.advancednative.CriteoNativeRenderer
import com.criteo.publisher.advancednative.RendererHelper
import com.criteo.publisher.model.NativeAdUnit
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListCriteoNativeInboxItemBinding
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.tracking.MailListTrackerSections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class CriteoInboxAdLoader(
    internal val moduleAdapter: MailListModuleAdapter,
    private val timeRetriever: TimeRetriever,
    private val tracker: Tracker,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val dispatcher: CoroutineDispatcher,
    internal val productMediaHelper: CriteoProductMediaHelper,
    criteoWrapper: CriteoWrapper,
) : InboxAdLoader {

    private val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    /**
     * In-memory ads keyed by inbox ad uuid; entries are written on the main thread inside
     * cacheCriteoAdData and cleared by cleanUp.
     */
    internal val ads: MutableMap<String, CriteoAdData> = mutableMapOf()
    /**
     * Holds the completion callback of each uuid whose load is in flight; its keys are what
     * isLoadingAd and the guard in loadAd check.
     */
    internal val loadingAds: MutableMap<String, (CriteoNativeAd) -> Unit> = mutableMapOf()
    /**
     * The SupervisorJob keeps one failing coroutine from cancelling the others, and every launch
     * below also logs its own exception.
     */
    internal val scope = CoroutineScope(dispatcher + SupervisorJob())
    /**
     * Keeps each created loader referenced until cleanUp.
     */
    private val nativeLoadersList =  mutableListOf<CriteoNativeLoader>()

    private val criteoNativeRenderer = object : CriteoNativeRenderer {
        override fun createNativeView(context: Context, parent: ViewGroup?): View {
            return LayoutInflater.from(context).inflate(R.layout.mail_list_criteo_native_inbox_item, parent, false)
        }

        override fun renderNativeView(rendererHelper: RendererHelper, nativeView: View, nativeAd: CriteoNativeAd) {
            // Uses the advertiser domain when it is non-empty, otherwise the advertiser
            // description.
            val advertiserNameOrDomainUrl = if (nativeAd.advertiserDomain.isNotEmpty()) {
                nativeAd.advertiserDomain
            } else {
                nativeAd.advertiserDescription
            }
            MailListCriteoNativeInboxItemBinding.bind(nativeView).apply {
                txtAdFrom.text = advertiserNameOrDomainUrl
                txtAdSubject.text = nativeAd.title
                txtAdBody.text = nativeAd.description

                rendererHelper.setMediaInView(nativeAd.advertiserLogoMedia, contactBadge)

                // Product media is only set when the layout already shows the media image view.
                if (mediaImage.isVisible) {
                    rendererHelper.setMediaInView(nativeAd.productMedia, mediaImage)
                }
            }
        }
    }

    init {

        // The image loader gets the aspect ratio and URL of product media; URLs that the helper
        // cannot map to a uuid are ignored.
        criteoWrapper.setImageLoader(CriteoImageLoader { aspectRatio, productMediaUrl ->
            productMediaHelper.getUUID(productMediaUrl)
                ?.let {
                    saveAspectRatio(it, aspectRatio)
                }
        })
    }

    private fun preloadCriteoAds(skaAccountUuid: String) {
        if (skaAccountUuid.isBlank()) {
            return
        }

        // Counts successful loads in this preload run; the callbacks run on the main thread, so
        // the count is updated from one thread.
        var adsPreloadedCount = 0
        // Reads the database on the injected dispatcher, then switches to the main thread to start
        // the loads.
        scope.launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            val criteoAdsFromDB = getValidCriteoAdsFromDB(skaAccountUuid)
            // Continue on the main thread
            launch(Dispatchers.Main) {
            // Ads already held in memory take precedence over the database entries
            val criteoAdsToLoad: Map<String, CriteoAdData> = (criteoAdsFromDB + ads)
                .filter { (uuid, value) ->
                    !isLoadingAd(uuid) && (value.unifiedNativeAd == null || value.isExpired)
                }

            // AdLoadFinished is emitted once, when the counter reaches the number of ads to load;
            // with three ads it fires on the third success. A failed ad does not count, and
            // handleOnAdFailedToLoad emits on its own for no fill and network errors.
            criteoAdsToLoad
                .forEach { (uuid, data) ->
                    loadCriteoAd(
                        uuid,
                        data.adUnitId,
                        criteoInboxAdLoaded = {
                            adsPreloadedCount++
                            if (adsPreloadedCount == criteoAdsToLoad.size) {
                                onAdLoadedProcessor.tryEmit(AdLoadFinished)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs the TrackInboxAdRead work in the scope to mark the inbox ad as read.
     */
    private fun trackAdClicked(uuid: String) {
        scope.launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            TrackInboxAdRead(moduleAdapter, inboxAdDao, uuid, dispatcher).doWork()
            Timber.d("marked IBA as read")
        }
    }

    /**
     * Stores a received ad only if its inbox ad row still exists in the database; without a row
     * nothing is cached and the loading callback is not run.
     */
    fun cacheCriteoAdData(nativeAd: CriteoNativeAd, uuid: String, adUnitId: String) {
        scope.launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            val inboxAdDB: InboxAdData? = inboxAdDao.getInboxAdByUuidBlocking(uuid)

            inboxAdDB?.run {
                // Continue on the main thread
                launch(Dispatchers.Main) {
                    try {
                        // The expiry is measured from the time the ad is received, 15 minutes
                        // ahead.
                        ads[uuid] = CriteoAdData(nativeAd, getCriteoAdExpiryTime(), adUnitId)

                        productMediaHelper.registerUrl(
                            uuid,
                            nativeAd.productMedia
                        )

                        // The callback runs before its entry is removed, so isLoadingAd is still
                        // true while it runs.
                        loadingAds[uuid]?.invoke(nativeAd)
                        loadingAds.remove(uuid)

                        // Without visuals the product media loading is finished right away
                        if (!inboxAdDB.showVisuals) {
                            productMediaHelper.finishedLoading(uuid)
                        }
                    } catch (e: Exception) {
                        timber.log.Timber.e(e, "Unable to do stuff in UnifiedAdLoaded")
                    }
                }
            }
        }
    }

    /**
     * Removing the entry first lets a later loadAd for the same uuid start again, whatever the
     * error code.
     */
    fun handleOnAdFailedToLoad(uuid: String, errorCode: CriteoErrorCode) {
        loadingAds.remove(uuid)

        // Only no fill and network errors lead to tracking, the fallback and an emission; other
        // codes only end the loading state.
        if (listOf(
                CriteoErrorCode.ERROR_CODE_NO_FILL,
                CriteoErrorCode.ERROR_CODE_NETWORK_ERROR
            ).contains(errorCode)
        ) {
            scope.launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
                // Stops when the inbox ad row is gone.
                val failedInboxAd = inboxAdDao.getInboxAdByUuidBlocking(uuid) ?: return@launch

                moduleAdapter.getAccountId(failedInboxAd.accountUuid)?.let {
                    tracker.callTracker(it.toLong(), MailListTrackerSections.CRITEO_INBOX_AD_NO_FILL)
                }

                Timber.d("Try to enable the fallback for $failedInboxAd")
                // The inbox ads are refreshed only when the DAO reports that the fallback was
                // enabled.
                if (inboxAdDao.enableFallbackOf(failedInboxAd)) {
                    Timber.d("Enabled fallback")
                    moduleAdapter.refreshInboxAds(failedInboxAd.accountUuid)
                }

                // Subscribers are told the load finished even when no fallback was enabled.
                launch(Dispatchers.Main) {
                    onAdLoadedProcessor.tryEmit(AdLoadFinished)
                }
            }
        }
    }

    override fun loadAd(
        properties: PibaAdProperties,
        inboxAdClickTracker: InboxAdClickTracker?
    ) {
        // Skips a uuid that already has a load in flight.
        if (loadingAds.containsKey(properties.uuid)) return

        scope.launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            val inboxAdDB = inboxAdDao.getInboxAdByUuidBlocking(properties.uuid)

            // Nothing is loaded or tracked when the inbox ad row is missing.
            inboxAdDB?.run {
                moduleAdapter.trackForAdRequestRatio(
                    properties,
                    AdRatioTrackerType.START_AD_LOADING
                )

                launch(Dispatchers.Main) {
                    Timber.d("Start loading Criteo ad for uuid: ${properties.uuid} with adUnitId ${properties.adUnitId}")
                    loadCriteoAd(properties.uuid, properties.adUnitId, inboxAdClickTracker) {
                        // The AD_LOADED tracking call runs on the IO dispatcher while the emission
                        // below stays on the main thread.
                        scope.launch(Dispatchers.IO) {
                            moduleAdapter.trackForAdRequestRatio(
                                properties,
                                AdRatioTrackerType.AD_LOADED
                            )
                        }
                        onAdLoadedProcessor.tryEmit(AdLoadFinished)
                    }
                    Timber.i("Criteo ads loading finished")
                }
            }
        }
    }

    /**
     * Saves the product media aspect ratio for the uuid, then marks its media loading as finished.
     */
    internal fun saveAspectRatio(uuid: String, aspectRatio: Float) {
        scope.launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            inboxAdDao.updatePgaAspectRatio(uuid, aspectRatio)
            productMediaHelper.finishedLoading(uuid)
        }
    }

    /**
     * Entries in loadingAds are kept, so loads already started still reach cacheCriteoAdData and
     * their callbacks.
     */
    override fun cleanUp() {
        Timber.d("cleanUp existing ads")
        ads.clear()
        nativeLoadersList.clear()
    }

    /**
     * False when nothing is cached for the uuid; otherwise decided by isPreloaded for the given ad
     * unit.
     */
    override fun isAdReady(uuid: String, adUnitId: String): Boolean {
        val adData = ads[uuid] ?: return false
        return adData.isPreloaded(adUnitId)
    }

    override fun isLoadingAd(uuid: String): Boolean {
        return loadingAds.containsKey(uuid)
    }

    override fun subscribe(): Flow<AdLoadFinished> = onAdLoadedProcessor

    /**
     * A blank account uuid makes preloadCriteoAds return without loading.
     */
    override fun preloadAds(accountId: Long) {
        val accountUuid = moduleAdapter.getAccountUUID(accountId)
        preloadCriteoAds(accountUuid)
    }

    /**
     * Builds placeholders for the account's Criteo rows, with no native ad and the row's
     * contentUrl as ad unit id, so preloadCriteoAds treats each of them as needing a load.
     */
    private fun getValidCriteoAdsFromDB(skaAccountUuid: String): Map<String, CriteoAdData> =
        inboxAdDao.getAllInboxAdByAccountUuidBlocking(skaAccountUuid)
            .filter { it.type == MessageType.CRITEO }
            .associateBy(
                keySelector = { inboxAdData -> inboxAdData.uuid },
                valueTransform = { inboxAdData ->
                    CriteoAdData(null, getCriteoAdExpiryTime(), inboxAdData.contentUrl.orEmpty())
                }
            )

    /**
     * Returns null when the uuid is not cached, when its entry has expired, or when the entry
     * holds no native ad yet.
     */
    fun getCached(uuid: String): CriteoNativeAd? {
        return when {
            ads.containsKey(uuid) && ads[uuid]!!.isNotExpired -> ads[uuid]!!.unifiedNativeAd
            else -> null
        }
    }

    fun addProductMediaLoadedListener(uuid: String, listener: () -> Unit) {
        productMediaHelper.registerLoadedListener(uuid, listener)
    }

    private fun loadCriteoAd(
        uuid: String,
        adUnitId: String,
        inboxAdClickTracker: InboxAdClickTracker? = null,
        criteoInboxAdLoaded: (CriteoNativeAd) -> Unit,
    ) {
        // Registered before the loader exists, so isLoadingAd is already true when loadAd is
        // called on the loader.
        loadingAds[uuid] = criteoInboxAdLoaded

        val unifiedAdLoader = CriteoNativeLoader(NativeAdUnit(adUnitId), object : CriteoNativeAdListener {
                override fun onAdReceived(nativeAd: CriteoNativeAd) {
                    cacheCriteoAdData(nativeAd, uuid, adUnitId)
                }

                // Reports the click to the optional tracker and also marks the inbox ad as read.
                override fun onAdClicked() {
                    scope.launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
                        inboxAdClickTracker?.trackAdClicked(uuid)
                    }
                    trackAdClicked(uuid)
                }

                override fun onAdFailedToReceive(errorCode: CriteoErrorCode) {
                    super.onAdFailedToReceive(errorCode)

                    handleOnAdFailedToLoad(uuid, errorCode)
                }
            }, criteoNativeRenderer)
        
        // A bid stored for this ad unit is used for the request; without one the loader requests
        // an ad on its own.
        val adUnitBid: Bid? = adUnitBidMap[adUnitId]

        if(adUnitBid!=null) {
            unifiedAdLoader.loadAd(adUnitBid)
        }else{
            unifiedAdLoader.loadAd()
        }
        nativeLoadersList.add(unifiedAdLoader)
    }

    private fun getCriteoAdExpiryTime(): Long {
        return timeRetriever.currentTimeMillis + CRITEO_IBA_EXPIRY_TIME
    }

    /**
     * Inner so that its expiry checks use the outer timeRetriever.
     */
    internal inner class CriteoAdData(
        val unifiedNativeAd: CriteoNativeAd?,
        val expiresAt: Long,
        val adUnitId: String
    ) {
        /**
         * True only for a present, unexpired ad of the same ad unit; an ad received at time
         * 1,000,000 ms expires at 1,900,000 ms and from then on is no longer preloaded.
         */
        fun isPreloaded(adUnitId: String): Boolean =
            unifiedNativeAd != null && isNotExpired && this@CriteoAdData.adUnitId == adUnitId
        /**
         * Expired from the expiry instant itself, so isExpired and isNotExpired are never both
         * true.
         */
        val isExpired: Boolean
            get() = timeRetriever.currentTimeMillis >= expiresAt
        val isNotExpired: Boolean get() = timeRetriever.currentTimeMillis < expiresAt
    }

    companion object {
        const val CRITEO_PUBLISHER_ID = "CRITEO_PUBLISHER_ID_PLACEHOLDER"

        /**
         * Shared by all loader instances and read in loadCriteoAd for each ad unit id.
         */
        val adUnitBidMap:HashMap<String, Bid> = HashMap()

        /**
         * Fifteen minutes, 900,000 ms, added to the current time for each cached ad.
         */
        val CRITEO_IBA_EXPIRY_TIME: Long = TimeUnit.MINUTES.toMillis(15)

        // The extra buffer lets tryEmit succeed while a subscriber is still busy
        private val onAdLoadedProcessor = MutableSharedFlow<AdLoadFinished>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
