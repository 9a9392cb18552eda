/*
 * Loads Google native inbox ads per ad uuid, keeps loaded ads in memory with an expiry, and tells
 * subscribers through a shared flow when a load has finished. A public load first reads the stored
 * inbox ad row on the injected dispatcher, then on the main thread registers a pending callback in
 * loadingAds and hands a built AdManagerAdRequest to the helper, passing this object as the
 * callback. The helper's success callback stores the ad in ads and runs the pending callback. The
 * failure callback clears the pending entry and, for no-fill or network errors, enables a stored
 * fallback. Clicks mark the ad read and reach the click tracker registered at load time.
 */
package com.meltarix.portal.mail.maillist.ads

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.tracking.MailListTrackerSections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class GoogleInboxAdLoader(
    private val adLoaderHelper: GoogleInboxAdLoaderHelper,
    private val moduleAdapter: MailListModuleAdapter,
    private val timeRetriever: TimeRetriever,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val tracker: Tracker,
    private val dispatcher: CoroutineDispatcher,
    private val adManagerBuilderExtension: AdManagerBuilderExtensionInterface,
    featureManagerModuleAdapter: FeatureManagerModuleAdapter,
) : GoogleInboxAdLoaderHelper.AdBuilderCallBack, InboxAdLoader {

    /**
     * The DAO is fetched once at construction and reused by every database step below.
     */
    private val inboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    init {
        // The SDK is initialised only when the feature is on and the customer is not ad-free; an
        // init failure is reported as a handled crash instead of being thrown, so construction
        // still completes.
        if (featureManagerModuleAdapter.isGoogleInboxAdFeatureEnabled() && !featureManagerModuleAdapter.isAdFreeCustomer()) {
            try {
                adLoaderHelper.initMobileAds()
            } catch (t: Exception) {
                moduleAdapter.submitHandledCrash(t, "Google Ads SDK init failed!")
            }
        }
    }

    /**
     * Keyed by ad uuid; an entry stays here after it expires until it is replaced or cleanUp runs.
     */
    private val ads: MutableMap<String, GoogleAdData> = mutableMapOf()
    /**
     * A key's presence marks a request in flight for that uuid; the value runs once with the
     * loaded ad and is then removed.
     */
    private val loadingAds: MutableMap<String, (NativeAd) -> Unit> = mutableMapOf()
    /**
     * Overwritten on every public loadAd for a uuid, even when the stored row turns out to be
     * missing.
     */
    private val inboxAdClickTrackers: MutableMap<String, InboxAdClickTracker?> = mutableMapOf()
    /**
     * The SupervisorJob keeps one failing click-tracking job from cancelling the others.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * The helper supplies a worker that marks this uuid's ad as read; errors are only logged.
     */
    private fun trackAdClicked(uuid: String) {
        MainScope().launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) } + dispatcher) {
            val inboxAdRead = adLoaderHelper.provideInboxRead(uuid = uuid)
            inboxAdRead.doWork()
            Timber.d("marked IBA as read")
        }
    }

    /**
     * Returns early while a load for this uuid is pending. If no stored row exists, nothing is
     * requested and no AdLoadFinished is emitted.
     */
    override fun loadAd(properties: PibaAdProperties, inboxAdClickTracker: InboxAdClickTracker?) {
        // already loading ad
        if (loadingAds.containsKey(properties.uuid)) return

        inboxAdClickTrackers[properties.uuid] = inboxAdClickTracker

        MainScope().launch(dispatcher + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            // This is a blocking lookup, which is why it runs on the injected dispatcher rather
            // than the main thread.
            inboxAdDao.getInboxAdByUuidBlocking(properties.uuid)?.let { inboxAd ->

                moduleAdapter.trackForAdRequestRatio(properties, AdRatioTrackerType.START_AD_LOADING)
                launch(Dispatchers.Main) {
                    Timber.d("Start loading ad for uuid: ${properties.uuid} with adUnitId ${properties.adUnitId}")
                    // Runs on Main because the private loadAd reads and writes loadingAds, which
                    // may still skip the request if a load started in the meantime.
                    loadAd(
                        uuid = properties.uuid,
                        adUnitId = properties.adUnitId,
                        accountUuid = inboxAd.accountUuid,
                        targetingMap = inboxAd.getTargeting(),
                        ppid = inboxAd.ppid.orEmpty(),
                    ) {
                        // The loaded-ratio tracking is moved off the main thread so the success
                        // callback is not held up.
                        MainScope().launch(Dispatchers.IO) {
                            moduleAdapter.trackForAdRequestRatio(properties, AdRatioTrackerType.AD_LOADED)
                        }
                        // tryEmit never suspends; with DROP_OLDEST it always succeeds, and if
                        // nobody is collecting, the event is lost.
                        onAdLoadedProcessor.tryEmit(AdLoadFinished)
                    }
                    Timber.i("Google ads loading finished")
                }
            }
        }
    }

    /**
     * Two independent effects: mark the ad read, and forward to the tracker stored by loadAd; with
     * no tracker or a null one, only the read marking happens.
     */
    override fun onAdClicked(uuid: String) {
        Timber.d("onAdClicked for $uuid")
        trackAdClicked(uuid)
        scope.launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            inboxAdClickTrackers[uuid]?.trackAdClicked(uuid)
        }
    }

    override fun onAdFailedToLoad(uuid: String, loadAdError: LoadAdError) {
        Timber.w("Ad with uuid $uuid failed to load ${loadAdError.code}")
        // Clearing the pending entry lets a later loadAd retry this uuid, whatever the error code.
        loadingAds.remove(uuid)
        // Only no-fill and network errors lead to tracking, fallback and an AdLoadFinished event;
        // any other code just ends the load silently.
        if (loadAdError.code == AdRequest.ERROR_CODE_NO_FILL || loadAdError.code == AdRequest.ERROR_CODE_NETWORK_ERROR) {
            MainScope().launch(dispatcher + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
                inboxAdDao.getInboxAdByUuidBlocking(uuid)?.let { adLoaded ->
                    moduleAdapter.getAccountId(adLoaded.accountUuid)?.let {
                        tracker.callTracker(it.toLong(), MailListTrackerSections.PROGRAMMATIC_INBOX_AD_NO_FILL)
                    }
                    Timber.d("Try to enable the fallback for $adLoaded")
                    // The account's inbox ads are refreshed only when the DAO reports that a
                    // fallback was enabled.
                    if (inboxAdDao.enableFallbackOf(adLoaded)) {
                        Timber.d("Enabled fallback")
                        moduleAdapter.refreshInboxAds(adLoaded.accountUuid)
                    }
                    // Emitted whether or not a fallback was enabled, so subscribers re-check after
                    // every no-fill or network failure that has a stored row.
                    launch(Dispatchers.Main) {
                        onAdLoadedProcessor.tryEmit(AdLoadFinished)
                    }
                }
            }
        }
    }

    override fun onUnifiedAdLoaded(uuid: String, adUnitId: String, nativeAd: NativeAd, ppid: String) {
        Timber.d("New Google ad: $nativeAd")
        // The previous ad for this uuid is destroyed before the new one is stored.
        ads[uuid]?.unifiedNativeAd?.destroy()
        MainScope().launch(dispatcher + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            // Stores 0f when the ad has no media content.
            inboxAdDao.updatePgaAspectRatio(uuid = uuid, aspectRatio = nativeAd.mediaContent?.aspectRatio ?: 0f)
            // Targeting is read back so preloading can reissue the request with the same
            // parameters; a missing row gives an empty map.
            val targetingMap = inboxAdDao.getInboxAdByUuidBlocking(uuid)?.getTargeting()
            launch(Dispatchers.Main) {
                val googleAdData = GoogleAdData(
                    nativeAd,
                    getGoogleAdExpiryTime(),
                    adUnitId,
                    targetingMap ?: mapOf(),
                    ppid,
                )
                ads[uuid] = googleAdData
                // remove-then-invoke runs the pending callback at most once; with no pending
                // entry, the ad is still cached but no callback runs.
                loadingAds.remove(uuid)?.invoke(nativeAd)
            }
        }
    }

    /**
     * Blank account uuids are ignored.
     */
    fun preloadGoogleAds(accountUuid: String) {
        if (accountUuid.isBlank()) return
        // preload ads only when not already preloaded
        var adsPreloadedCount = 0

        MainScope().launch(dispatcher + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            val googleAdsFromDB = getValidGoogleAdsFromDB(accountUuid = accountUuid)
            // The maps are used on the main thread only
            launch(Dispatchers.Main) {
                // On duplicate uuids the in-memory entry wins over the database one. Database
                // entries never hold an ad, so they are always reloaded unless a fresh in-memory
                // ad with the same unit id exists. For example, uuid A cached and unexpired is
                // skipped, while uuid B only in the database is loaded.
                val adsToCache = (googleAdsFromDB + ads).entries
                    .filterNot { (uuid, _) -> isLoadingAd(uuid) }
                    .filterNot { (_, googleAdData) -> googleAdData.isPreloaded(googleAdData.adUnitId) }
                Timber.d("[Google] preloading with $adsToCache")
                // The empty callback is enough: onUnifiedAdLoaded still stores the result in ads.
                adsToCache.forEach { (uuid, googleAdData) ->
                    loadAd(
                        accountUuid = accountUuid,
                        uuid = uuid,
                        adUnitId = googleAdData.adUnitId,
                        targetingMap = googleAdData.targetingParameter,
                        ppid = googleAdData.ppid,
                    ) {
                        // do nothing as cached
                    }
                    adsPreloadedCount++
                    Timber.d("Preloading new google ad for $uuid")
                }
                Timber.d("Preloading ended")
            }
        }
    }

    /**
     * Only the cached ads are released; pending loads and click trackers are kept, so an in-flight
     * load can still refill ads afterwards.
     */
    override fun cleanUp() {
        Timber.d("cleanUp existing ads")
        ads.entries.forEach { (_, googleAdData) ->
            googleAdData.unifiedNativeAd?.destroy()
        }
        ads.clear()
    }

    override fun isAdReady(uuid: String, adUnitId: String): Boolean {
        // True only for a loaded, unexpired ad requested with the same ad unit id.
        return ads[uuid]?.isPreloaded(adUnitId) ?: false
    }

    override fun isLoadingAd(uuid: String): Boolean = loadingAds.containsKey(uuid)

    override fun preloadAds(accountId: Long) {
        preloadGoogleAds(accountUuid = moduleAdapter.getAccountUUID(accountId = accountId))
    }

    fun getCached(uuid: String): NativeAd? {
        // Unlike isAdReady, this ignores the ad unit id; an expired entry yields null but is not
        // removed.
        return if (ads.containsKey(uuid) && ads[uuid]!!.isNotExpired()) {
            ads[uuid]!!.unifiedNativeAd
        } else {
            null
        }
    }

    private fun loadAd(
        uuid: String,
        adUnitId: String,
        accountUuid: String,
        targetingMap: Map<String, String>,
        ppid: String,
        googleInboxAdLoaded: (NativeAd) -> Unit,
    ) {
        // already loading ad
        if (loadingAds.containsKey(uuid)) return

        // Registering before calling the helper makes any later call for this uuid return early.
        // Only the first caller's callback is kept until the load ends.
        loadingAds[uuid] = googleInboxAdLoaded
        return adLoaderHelper.loadAd(uuid, adUnitId, createAdRequest(accountUuid, targetingMap, ppid), ppid, this)
    }

    /**
     * Steps run in this order: publisher id if present, shared targeting from the extension,
     * non-empty custom key-values, then the personalisation extras bundle for the AdMob adapter.
     */
    private fun createAdRequest(
        accountUuid: String,
        targetingParameter: Map<String, String>,
        ppid: String,
    ): AdManagerAdRequest {
        val adRequestBuilder: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()

        if (ppid.isNotEmpty()) {
            adRequestBuilder.setPublisherProvidedId(ppid)
        }

        adManagerBuilderExtension.addTargetMap(accountUuid, adRequestBuilder, "inline")
        // For example, {a=1, b=""} adds only a=1.
        targetingParameter.filterValues { it.isNotEmpty() }.forEach { (key, value) ->
            adRequestBuilder.addCustomTargeting(key, value)
        }
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, moduleAdapter.personalizedAdsBundle)
        return adRequestBuilder.build()
    }

    override fun subscribe(): Flow<AdLoadFinished> = onAdLoadedProcessor

    companion object {
        /**
         * 15 minutes, i.e. 900000 ms.
         */
        val GOOGLE_IBA_EXPIRY_TIME = TimeUnit.MINUTES.toMillis(15)

        /**
         * Lives in the companion, so every loader instance emits into and subscribe returns the
         * same flow. Replay 0 means late subscribers miss earlier events; one buffer slot with
         * DROP_OLDEST collapses bursts to the latest event.
         */
        private val onAdLoadedProcessor = MutableSharedFlow<AdLoadFinished>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }

    /**
     * Keeps only GOOGLE rows and uses each row's contentUrl as the ad unit id; entries carry no
     * ad, so isPreloaded is false for all of them.
     */
    private fun getValidGoogleAdsFromDB(accountUuid: String) =
        inboxAdDao.getAllInboxAdByAccountUuidBlocking(accountUuid).filter { adLoaderType ->
            adLoaderType.type == MessageType.GOOGLE
        }.associate { it.uuid to GoogleAdData(null, getGoogleAdExpiryTime(), it.contentUrl.orEmpty(), it.getTargeting(), it.ppid.orEmpty()) }

    /**
     * An inner class so the expiry checks can use the loader's timeRetriever.
     */
    private inner class GoogleAdData(
        val unifiedNativeAd: NativeAd?,
        val expiresAt: Long,
        val adUnitId: String,
        val targetingParameter: Map<String, String>,
        val ppid: String = "",
    ) {

        /**
         * An ad counts as expired from exactly expiresAt onward.
         */
        fun isExpired() = timeRetriever.currentTimeMillis >= expiresAt

        fun isNotExpired() = !isExpired()

        fun isPreloaded(adUnitId: String): Boolean = unifiedNativeAd != null && this.isNotExpired() &&
            this.adUnitId == adUnitId
    }

    /**
     * Measured from the moment of the call, so each stored ad gets 15 minutes from when its entry
     * was built.
     */
    private fun getGoogleAdExpiryTime() = timeRetriever.currentTimeMillis + GOOGLE_IBA_EXPIRY_TIME
}
