package com.meltarix.portal.iap

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import kotlinx.coroutines.runBlocking

class IapWrapper  {

    suspend fun isEntryPointAvailable(entrypoint: String): Boolean =
        InAppPurchaseLibInitializer.iapComponent.provideApi()
            .isEntryPointAvailable(entrypoint)

    // Blocks the calling thread until the IAP library answers.
    fun isEntryPointAvailableBlocking(entrypoint: String): Boolean = runBlocking {
        InAppPurchaseLibInitializer.iapComponent.provideApi()
            .isEntryPointAvailable(entrypoint)
    }

    suspend fun getTrackingInfoForEntryPoint(account: Account, entryPoint: EntryPoint): TrackingInfo? =
        InAppPurchaseLibInitializer.iapComponent.provideApi()
            .getTrackingInfoForEntryPoint(
                EntryPoint.getEntryPointForAccount(
                    account.isGMXCom,
                    entryPoint
                )
            )

    // Blocks the calling thread until the IAP library answers.
    fun getTrackingLabelsForEntryPoint(
        isGMXCom: Boolean,
        entryPoint: EntryPoint
    ): String = runBlocking {
        // If the API or its tracking info is null, the result is an empty string instead of null.
        InAppPurchaseLibInitializer.iapComponent.provideApi()
            ?.getTrackingInfoForEntryPoint(
                EntryPoint.getEntryPointForAccount(
                isGMXCom,
                entryPoint
            ))?.let {
            convertToLabelString(it)
        } ?: ""
    }

    /**
     * Campaign is always written before variant, because mapOf keeps insertion order.
     */
    internal fun convertToLabelString(
        trackingInfo: TrackingInfo
    ) = createLabelString(
        mapOf(
            "campaign" to trackingInfo.campaign,
            "variant" to trackingInfo.variant
        )
    )

    companion object {

        /**
         * Convert non-empty entries to a label string with the format 'key1=value1&key2=value2' .
         * @param map the [Map] of label entries. Values which are null or blank will be filtered out.
         * @return the converted label string
         */
        fun createLabelString(map: Map<String, String?>) : String {
            // Entries keep the map's order. For example, campaign "spring" with variant "b" gives
            // "campaign=spring&variant=b". With variant null it gives "campaign=spring". If every
            // value is blank, the result is "".
            return map.filterValues { !it.isNullOrBlank() }
                .entries.map { (key, value) -> "$key=$value" }
                .joinToString(prefix = "", separator = "&", postfix = "")
        }
    }

}
