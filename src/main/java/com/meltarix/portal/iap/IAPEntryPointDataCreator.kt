/*
 * Builds the in-app purchase launch request for one account and entry point, choosing a Facade
 * request when the facade toggle is on and the entry point is not MAIL_TRACK_FREE, and a Cocos
 * request otherwise. Every successful call also sets the account's advertisement status.
 */
package com.meltarix.portal.iap

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider
import com.meltarix.portal.manager.PayMailManager
import de.web.mobile.android.mail.R

/**
 * Creates the IAP launch request for an entry point of an account.
 */
class IAPEntryPointDataCreator (
    private val payMailManager: PayMailManager,
    private val featureManager: FeatureManager,
    private val resourceProvider: ResourceProvider,) {

    /**
     * Builds the IAP launch request for the given [Account] and updates its advertisement status.
     * Fails if the account has no obfuscated user id for IAP.
     */
    fun createEntryPointData(
        account: Account,
        entryPointId: String,
        activeProductId: String = "freeMail",
        campaign: String? = null,
        variant: String? = null,
    ): Result<IapLaunchRequest> {
        // Throws IllegalStateException rather than returning a failure when IAP upselling is off
        // for the account, so callers must check the toggle first.
        check(
            featureManager.isFeatureActivatedForAccount(
                account,
                FeatureEnum.IAP_UPSELLING
            )
        )

        val obfuscatedUserIdForIAP = account.obfuscatedUserIdForIAP
        if (obfuscatedUserIdForIAP.isNullOrEmpty()) {
            // A null or empty id returns here, before any advertisement status is written.
            return Result.failure(IapLaunchFailure.ObfuscatedUuidNotAvailable())
        }

        val shouldUseFacadeService = shouldUseFacadeService(entryPointId)

        val brand = resourceProvider.getString(R.string.brand)
        val iapLaunchRequest = if (shouldUseFacadeService) {
            // The facade request also needs the account uuid; a null uuid throws
            // NullPointerException here. A missing email becomes an empty display name in both
            // request types.
            IapLaunchRequest.Facade(
                accountUuid = account.uuid!!,
                displayName = account.email ?: "",
                entryPointId = entryPointId,
                obfuscatedAccountId = obfuscatedUserIdForIAP,
                brandName = brand,
                activeProductId = activeProductId,
                campaign = campaign,
                variant = variant
            )
        } else {
            IapLaunchRequest.Cocos(
                displayName = account.email ?: "",
                entryPointId = entryPointId,
                obfuscatedAccountId = obfuscatedUserIdForIAP,
                brandName = brand,
                activeProductId = activeProductId,
                campaign = campaign,
                variant = variant
            )
        }

        // Only reached once a request is built, so the failures above leave the status untouched.
        payMailManager.setAdvertisementStatus(2, account)

        return Result.success(iapLaunchRequest)
    }

    private fun shouldUseFacadeService(entryPointId: String): Boolean {
        // MAIL_TRACK_FREE always goes to Cocos, even with IAP_FACADE_SERVICE enabled.
        return entryPointId != EntryPoint.MAIL_TRACK_FREE.entryPointId &&
                featureManager.isFeatureEnabled(FeatureEnum.IAP_FACADE_SERVICE)
    }

}
