/*
 * Gathers the account count, per-account settings, purchases, folder sync state, screen size and
 * UI variants into one ordered map, then flattens that map into a single string. Values come from
 * the passed account array and tracking info plus the injected stores. The smart inbox store is
 * resolved lazily, on the first call.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import dagger.Lazy
import javax.inject.Inject

/**
 * The label of the index pixel (sent at each start): how the app is set up on this device, as
 * "key=value" pairs joined by "&".
 */
class IndexPixelParameters @Inject constructor(
    private val crashTrackingOptOutPreferences: CrashTrackingOptOutPreferences,
    private val smartInboxPermissionStore: Lazy<SmartInboxPermissionStore>,
    private val payMailManager: PayMailManager,
    private val billingUserInventory: BillingUserInventory,
    private val folderRepository: FolderRepository,
    private val uiVariantsGenerator: UiVariantsGenerator,
) {

    fun getIndexPixelParameters(
        accounts: Array<Account>,
        accountInfo: TrackingAccountInfo,
        deviceInfo: TrackingDeviceInfo,
    ): String {
        // Matched by uuid. This is null when the tracked account isn't in the array, and that null
        // is passed on to the UI variant list.
        val account = accounts.firstOrNull { it.uuid == accountInfo.uuid }
        // Read on every call. A missing permission counts as not valid and gives smartinbox=0.
        val permission = smartInboxPermissionStore.get().readPermission(accountInfo.uuid, PermissionType.SI_SMART_INBOX)
        // A linked map keeps insertion order, so the keys always come out in the order written
        // here. syncedfolders counts sync-enabled folders other than the inbox; for example,
        // inbox, sent and drafts all synced gives 2.
        val parameters = linkedMapOf(
            "accounts" to accounts.size.toString(),
            "push" to flag(accountInfo.isUsePushActivated),
            "paymail" to flag(payMailManager.isPayMailAccount(accountInfo.id)),
            "adfree" to flag(billingUserInventory.hasProduct(BillingProduct.ADFREE)),
            "crashtracking" to flag(crashTrackingOptOutPreferences.isCrashTrackingAllowed),
            "smartinbox" to flag(permission?.state == PermissionStatus.VALID),
            "syncedfolders" to folderRepository.getSyncEnabledFolderList(accountInfo.id)
                .count { it.type != FolderType.ImapFolder.Inbox }.toString(),
            "screen" to "${deviceInfo.screenWidth}x${deviceInfo.screenHeight}",
            "uivariant" to uiVariantsGenerator.getUiVariantList(account, accountInfo.isCloudAutoUploadActivated)
                .joinToString(","),
        )
        // Gives something like
        // accounts=2&push=1&paymail=0&adfree=0&crashtracking=1&smartinbox=0&syncedfolders=2&screen=1080x2400&uivariant=
        // followed by the variants joined by commas.
        return parameters.entries.joinToString("&") { "${it.key}=${it.value}" }
    }

    /**
     * Booleans become 1 or 0 to keep the label short.
     */
    private fun flag(value: Boolean) = if (value) "1" else "0"
}
