/*
 * Fetches inbox ads for one account and folder once a stored per-section time limit has passed (or
 * when forced), then saves them in Room and records the current time for that section.
 * downloadInboxAdsBlocking decides whether to fetch and whether a Criteo pre-bid comes first.
 * Every fetch goes through callSmadiAndSaveResponse, which uses either the older query-parameter
 * SmAdi call or the SmAdi2 request and then calls persistInboxAds. The extra-parameter map carries
 * the pre-bidding ad unit and price from one step to the next. The ad unit comes from each
 * response and is stored per account and category, and the next download reads it back.
 */
package com.meltarix.portal.ads.inboxad

import android.database.sqlite.SQLiteConstraintException
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.ads.AdCommandHelper
import com.meltarix.portal.ads.AditionTargetingProvider
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.mail.smadi2.model.PreBiddingInfo
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.Smadi2PermissionProvider
import com.meltarix.portal.helper.AdvertisementHelper
import com.meltarix.portal.helper.AdvertisementHelperProvider
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@StabilityInferred(parameters = 0)
class InboxAdDownloader(
    private val advertisementHelperProvider: AdvertisementHelperProvider,
    private val inboxAdPreferences: InboxAdPreferences,
    private val mailAppMonProxy: MailAppMonProxy,
    private val mailRepository: MailRepository,
    private val smAdiCommunicator: SmAdiCommunicator,
    private val aditionTargetingProvider: AditionTargetingProvider,
    private val inboxAdResponseConverter: InboxAdResponseConverter,
    private val inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val timeRetriever: TimeRetriever,
    private val featureManager: FeatureManager,
    private val crashManager: CrashManager,
    private val criteoWrapper: CriteoWrapper,
    private val smadi2PermissionProvider: Smadi2PermissionProvider,
    private val smAdi2Communicator: SmAdi2Communicator,
    private val adRequestRatioTracking: AdRequestRatioTracking,
    private val targetSectionProvider: TargetSectionProvider,
) {

    /**
     * Blocks the calling thread until the whole download and save finish. Nothing is fetched and
     * the timeout is not touched when no targeting section exists for the folder.
     */
    @Suppress("TooGenericExceptionCaught")
    fun downloadInboxAdsBlocking(
        account: Account, folderType: FolderType, onDemandTestEnabled: Boolean = false, forceSmAdiCall: Boolean = false,
    ) = runBlocking {
        val targetingSection = targetSectionProvider.getTargetSection(folderType, account.uuid) ?: return@runBlocking
        val limit = inboxAdPreferences.getInboxAdTimeOut(account.uuid, targetingSection)
        // Example: with a stored limit of 1000 and a current time of 900, nothing happens unless
        // forceSmAdiCall is true.
        if ((timeRetriever.currentTimeMillis > limit) || forceSmAdiCall) {
            val extraParams = mutableMapOf<String, String>()
            if (onDemandTestEnabled) {
                extraParams[SPECIAL] = ON_DEMAND_TEST_AD
            }

            // Without the pre-bidding feature, the request carries no Criteo parameters at all.
            if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.CRITEO_INBOX_AD_PRE_BIDDING)) {
                callSmadiAndSaveResponse(account, extraParams, folderType)
                return@runBlocking
            }

            val preBiddingAdUnitDao =
                inboxAdRoomDatabase.accountPreBiddingAdUnitDao()
            // The category is the section without its "app_and/" prefix, so "app_and/inbox"
            // becomes "inbox". This is the same key persistPreBiddingAdUnit writes, so it finds
            // the unit saved from an earlier response.
            val criteoPrebiddingAdUnit =
                preBiddingAdUnitDao.getPreBiddingAdUnitByAccountUuidAndCategory(
                    accountUuid = account.uuid,
                    category = targetingSection.removePrefix("app_and/"),
                ) ?: ""
            // The key is set even when the unit is empty, so the legacy call sends an empty ad
            // unit value. No Criteo bid is requested in that case.
            extraParams[PREBIDDING_ADUNIT_PARAM] = criteoPrebiddingAdUnit
            if (criteoPrebiddingAdUnit.isEmpty()) {
                callSmadiAndSaveResponse(
                    account,
                    extraParams,
                    folderType,
                )
            } else {
                handleCriteoPreBidding(
                    account,
                    criteoPrebiddingAdUnit,
                    extraParams,
                    folderType,
                )
            }
        }
    }

    /**
     * Tries to get a Criteo bid for the ad unit and then calls SmAdi in every case. A failed or
     * missing bid only means the request carries no price.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun handleCriteoPreBidding(
        account: Account,
        criteoPrebiddingAdUnit: String,
        extraParams: MutableMap<String, String>,
        folderType: FolderType,
    ) {
        try {
            runBlocking {
                criteoWrapper.getBid(criteoPrebiddingAdUnit)?.also {
                    // Stores the bid in CriteoInboxAdLoader's shared map under the ad unit key
                    // before the ad request is sent.
                    CriteoInboxAdLoader.adUnitBidMap[criteoPrebiddingAdUnit] = it
                    // The bid price is multiplied by CENTS and shown with at most one decimal, so
                    // a price of 1.234 is sent as "123.4" and 2.0 as "200". The decimal separator
                    // is always a dot, whatever the device locale.
                    extraParams[PREBIDDING_PRICE_PARAM] =
                        DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT)).format(it.price * CENTS)
                }
            }
        } catch (e: Exception) {
            // The exception is reported as handled and logged. The price key then stays absent, so
            // SmAdi2 gets no pre-bidding info.
            crashManager.submitHandledCrash(CriteoLoadBidException(e), "Loading the Criteo bid threw an exception")
            Timber.e(e, "A problem occurred during Criteo bid loading")
        }
        callSmadiAndSaveResponse(account, extraParams, folderType)
    }

    /**
     * Computes the targeting section again and returns silently if it is null. The request is
     * tracked before the download, so a failed download still counts as sent.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun callSmadiAndSaveResponse(
        account: Account, extraProfileParameters: Map<String, String> = emptyMap(), folderType: FolderType
    ) {
        val targetingSection = targetSectionProvider.getTargetSection(folderType, account.uuid) ?: return
        val category = targetingSection.removePrefix("app_and/")
        adRequestRatioTracking.track(account.id, folderType, AdRatioTrackerType.SEND_SMADI_REQUEST)

        // The Smadi2 permission picks the older query-parameter SmAdi call or the SmAdi2 request.
        // Both yield the same converted ad list.
        val convertedInboxAds = if (!smadi2PermissionProvider.isSmadi2Enabled()) {
            val advertisementHelper = advertisementHelperProvider.provideAdvertisementHelper(account.uuid)
            val queryParameters =
                compileSmAdiQueryParams(advertisementHelper, account, extraProfileParameters, targetingSection)
            Timber.d("SmAdi Query Params: %s", queryParameters)

            val receivedInboxAds = smAdiCommunicator.downloadInboxAds(account.toAccountId(), queryParameters)
            inboxAdResponseConverter.convertInboxAdResponses(receivedInboxAds.inboxAds, account.uuid, category).also {
                // The ad unit from the response's Criteo config is stored on every successful
                // legacy call, for the next pre-bid.
                persistPreBiddingAdUnit(account, category, receivedInboxAds.criteoConfig.prebiddingAdUnit)
            }
        } else {
            val preBiddingInfo = getBiddingInfoOrNull(extraProfileParameters)

            val request = smAdi2Communicator.buildRequest(account, targetingSection, preBiddingInfo)
            val receivedInboxAds = smAdi2Communicator.downloadInboxAds(account.toAccountId(), request)
            val convertedAds =
                inboxAdResponseConverter.convertInboxAds(receivedInboxAds.body()?.ads, account.uuid, category).also {
                    receivedInboxAds.body()?.preBiddingInfo?.adunit?.let { adUnitId ->
                        persistPreBiddingAdUnit(account, category, adUnitId)
                    }
                }
            // The body is logged only for successful responses. Failed ones log just the response
            // line.
            val logMessage = if (receivedInboxAds.isSuccessful) receivedInboxAds.body()?.toString() else ""
            Timber.d("SMADI2 response: $receivedInboxAds $logMessage")
            convertedAds
        }

        // The stripped category, not the FolderType, is used as the folder key for stored ads.
        persistInboxAds(
            account = account,
            validInboxAdsResponses = convertedInboxAds,
            folderType = category,
        )
        // Reached only if download and storage did not throw. After an exception the old limit
        // stays, so the next call tries again.
        inboxAdPreferences.saveInboxAdTimeout(account.uuid, timeRetriever.currentTimeMillis, targetingSection)
    }

    /**
     * Builds pre-bidding info only when both the ad unit and the price are present. For example,
     * unit "abc" and price "123.4" give PreBiddingInfo("criteo", "abc", "123.4"). A map with only
     * the unit gives null.
     */
    private fun getBiddingInfoOrNull(extraProfileParameters: Map<String, String>): PreBiddingInfo? {
        val prebiddingAdUnit = extraProfileParameters[PREBIDDING_ADUNIT_PARAM]
        val prebiddingPrice = extraProfileParameters[PREBIDDING_PRICE_PARAM]

        return when {
            extraProfileParameters.containsKey(PREBIDDING_ADUNIT_PARAM) &&
                extraProfileParameters.containsKey(PREBIDDING_PRICE_PARAM) &&
                prebiddingAdUnit != null &&
                prebiddingPrice != null -> {
                PreBiddingInfo("criteo", prebiddingAdUnit, prebiddingPrice)
            }

            else -> null
        }
    }

    private val adHelper = AdCommandHelper()

    /**
     * Builds the legacy SmAdi query. The section defaults to "app_and/inbox" when null.
     */
    private fun compileSmAdiQueryParams(
        advertisementHelper: AdvertisementHelper,
        account: Account,
        extraProfileParameters: Map<String, String>,
        targetingSection: String? = null,
    ): Map<String, String> {
        val aditionTargeting = advertisementHelper.getAdTargeting(
            targetingSection ?: "app_and/inbox",
            "inline",
            "list",
        )
        val adTargeting = aditionTargetingProvider.provideAditionTargetingMap(aditionTargeting)

        // In extraProfileParameters + adTargeting, targeting entries override extra parameters
        // that have the same key.
        return InboxAdQueryBuilder().setWi(adHelper.wi)
            .setExternalUid(account.hashedAccountId)
            .setTcString(account.tcString ?: "")
            .setAcString(account.acString ?: "")
            .putAllProfileParameters(extraProfileParameters + adTargeting)
            .build()
    }

    /**
     * Replaces the account's stored ads for this folder with the new list and stores each ad's
     * images under its new id.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun persistInboxAds(
        account: Account,
        validInboxAdsResponses: List<InboxAdResponseConverter.InboxAdDataWithImages>,
        folderType: String,
    ) {

        // An empty response keeps existing ads unless the preferences allow removing those older
        // than the deletion interval. Swiped-ad cleanup is skipped either way.
        if (validInboxAdsResponses.isEmpty()) {
            if (inboxAdPreferences.canDeleteOldInboxAdIfResponseIsEmpty()) {
                inboxAdRoomDatabase.inboxAdDao().deleteInboxAdsOlderThanDeletionInterval(
                    timeRetriever.currentTimeMillis, inboxAdPreferences.oldInboxAdDeletionTimeOut,
                )
            }

            return
        }
        // Images are matched to ads by index. This relies on the returned ids following the order
        // of the ad list passed in.
        val insertedInboxAdIds = inboxAdRoomDatabase.inboxAdDao().clearExistingInboxAdsAndInsertNewOnes(
            account.uuid,
            validInboxAdsResponses.map { it.adData },
            folderType,
        )

        insertedInboxAdIds.forEachIndexed { index, adId ->
            val inboxAdImages = (validInboxAdsResponses[index].images.map {
                InboxAdImage(
                    parentAdId = adId,
                    url = it.imageUrl ?: "",
                    clickUrl = it.clickUrl,
                    clickTrackingUrls = it.trackingUrls,
                    width = it.width,
                    height = it.height,
                )
            })
            try {
                inboxAdRoomDatabase.inboxAdImageDao().insertInboxAdImages(inboxAdImages)
            } catch (e: SQLiteConstraintException) {
                if (e.message?.contains("SQLITE_CONSTRAINT_FOREIGNKEY") == true) {
                    // the referenced inbox ad no longer exists; log it instead of failing the whole update
                    Timber.e("Trying to store InboxAdImages for non-existing InboxAd: $e")
                } else {
                    // Any other constraint failure propagates. The remaining images, the swiped-ad
                    // cleanup and the caller's timeout update are then skipped.
                    throw e
                }
            }
        }



        // Swiped ads of the account are removed after the new ads are stored. The monitoring event
        // is sent only when something was actually deleted.
        val hasDeletedParameter = mailRepository.deleteAllSwipedInboxAdsForAccount(account.id)
        if (hasDeletedParameter) {
            mailAppMonProxy.sendEvent(AppMonEvents.INBOX_AD_DELETED_HIDDEN_INBOX_AD_WHILE_UPDATING)
        }
    }

    /**
     * Stores the ad unit per account uuid and category, blocking the calling thread.
     * downloadInboxAdsBlocking reads it back with the same pair.
     */
    private fun persistPreBiddingAdUnit(account: Account, category: String, preBiddingAdUnit: String) {
        inboxAdRoomDatabase.accountPreBiddingAdUnitDao().insertBlocking(
            AccountPreBiddingAdUnitEntity(account.uuid, category, preBiddingAdUnit),
        )
    }

    companion object {
        @VisibleForTesting
        const val SPECIAL = "special"

        @VisibleForTesting
        const val ON_DEMAND_TEST_AD = "22"

        /**
         * These keys name entries in the extra-parameter map. The legacy call sends them as
         * profile parameters, and getBiddingInfoOrNull reads them for SmAdi2.
         */
        private const val PREBIDDING_ADUNIT_PARAM = "criteo_prebidding_adunit"
        private const val PREBIDDING_PRICE_PARAM = "criteo_prebidding_price"

        /**
         * Factor applied to the Criteo bid price before it is formatted into the price parameter.
         */
        @VisibleForTesting
        const val CENTS = 100
    }
}
