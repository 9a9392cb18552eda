/*
 * Turns a storage stage and a rounded usage percentage into a PCLMessage through
 * LocalPCLMessageBuilder. The display filter ties the message to one account on the mail list. The
 * stage picks the text, campaign and emphasis, and the message id comes from the given
 * StorageQuotaPclIdProvider.
 */
package com.meltarix.portal.pcl.local

import android.content.Context
import androidx.annotation.StringRes
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.pcl.MailStorageQuotaRange
import com.meltarix.portal.pcl.PCLDisplayFilter
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.pcl.actions.PCLActions
import de.web.mobile.android.mail.R

/**
 * Builds the local in-app message that tells an account its mail storage is filling up, with
 * the words of its stage and an offer of more storage. It shows on the mail list of that account
 * while the usage stays in [MailStorageQuotaRange].
 */
class StorageQuotaLocalPclCreator(private val context: Context) {

    fun createStorageQuotaPcl(
        accountUuid: String,
        roundedPercentage: Int,
        pclIdProvider: StorageQuotaPclIdProvider,
        storageFullStage: StorageFullStage,
        mailStorageQuotaRange: MailStorageQuotaRange,
    ): PCLMessage {
        // The filter is serialized as JSON by GenericDisplayFilterProvider below and stored with
        // the message, carrying the account, the mail-list location and the quota range.
        val displayFilter = PCLDisplayFilter(
            accountUuid = accountUuid,
            location = PclLocation.MAIL_LIST.locationName,
            mailStorageQuotaRange = mailStorageQuotaRange,
        )
        return LocalPCLMessageBuilder(context, pclIdProvider)
            .setTitle(context.getString(R.string.local_pcl_storage_quota_title, roundedPercentage))
            .setMessage(messageOf(storageFullStage))
            .setFirstAction("action://${PCLActions.IAP_LANDING_PAGE}?entrypoint=$ENTRY_POINT&campaign=$CAMPAIGN_PREFIX${storageFullStage.name.lowercase()}")
            .setFirstActionString(R.string.local_pcl_storage_quota_action)
            .setFirstActionHighlight(storageFullStage != StorageFullStage.INFORMATIVE)
            .setSecondAction("close://")
            .setSecondActionString(R.string.close)
            .setImportant(storageFullStage == StorageFullStage.STRICT)
            .setCampaign(CAMPAIGN_PREFIX + storageFullStage.name.lowercase())
            .setDisplayFilterProvider(GenericDisplayFilterProvider(displayFilter))
            .build()
    }

    @StringRes
    private fun messageOf(storageFullStage: StorageFullStage): Int = when (storageFullStage) {
        StorageFullStage.INFORMATIVE -> R.string.local_pcl_storage_quota_informative
        StorageFullStage.PUSHY -> R.string.local_pcl_storage_quota_pushy
        StorageFullStage.STRICT -> R.string.local_pcl_storage_quota_strict
    }

    private companion object {
        const val ENTRY_POINT = "storage_full"
        const val CAMPAIGN_PREFIX = "storagequota_"
    }
}
