/*
 * Decides which folders get inbox ads loaded on a sync, when a folder is opened, and on an expiry
 * check. The sync and on-demand paths both turn on the fetchAdsOnEnteringSmartCategory config
 * flag. An on-demand load is followed by refreshInboxAds for the same account. Expiry checks go to
 * the renew use case only for folders that FolderHelper allows.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.manager.AdvertisementConfigBlock

class InboxAdsRetriever(
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val uimInboxAdLoader: UimInboxAdLoader,
    private val inboxAdDbInserter: InboxAdDbInserter,
    private val renewAdsIfAtLeastOneExpiredForFolderUseCase: RenewAdsIfAtLeastOneExpiredForFolderUseCase
) {

    fun retrieveInboxAdsOnSync(account: Account) {
        val fetchAdsOnEnteringSmartCategory = advertisementConfigBlock.fetchAdsOnEnteringSmartCategory()
        val isOneInboxFeatureEnabled = account.isOneInboxActive && account.isOneInboxChosen
        val isThreeWaySpamModeSelected = account.isWEBDE && account.spamSettingMode == SpamSetting.SpamMode.THREE_WAY

        // With the flag off, a sync loads ads for all folders at once. With it on, a sync loads
        // only the main inbox view, and smart folders are loaded when opened.
        if (fetchAdsOnEnteringSmartCategory) {
            if (isOneInboxFeatureEnabled) {
                if (isThreeWaySpamModeSelected) {
                    // Only for WEB.DE accounts in three-way spam mode.
                    uimInboxAdLoader.retrieveInboxAdsForFolderType(account, FolderType.ImapFolder.Unknown)
                }
                // In One Inbox mode the General smart folder takes the place of the IMAP inbox, so
                // it is the one loaded on sync.
                uimInboxAdLoader.retrieveInboxAdsForFolderType(account, FolderType.SmartFolder.General)
            } else {
                uimInboxAdLoader.retrieveInboxAdsForFolderType(account, FolderType.ImapFolder.Inbox)
            }
        } else {
            uimInboxAdLoader.retrieveInboxAdsForAllFolders(account)
        }
    }

    fun retrieveInboxAdsOnDemand(account: Account, folderType: FolderType) {
        val isOneInboxFeatureEnabled = account.isOneInboxActive && account.isOneInboxChosen
        // With the flag off, every folder was already loaded on sync, so nothing is fetched here.
        if (!advertisementConfigBlock.fetchAdsOnEnteringSmartCategory()) {
            return
        }
        val smartFolderTypes = FolderType.SmartFolder.all.toMutableSet()
        if (isOneInboxFeatureEnabled) {
            // In One Inbox mode General is already loaded on sync, so opening it does not load it
            // again.
            smartFolderTypes.remove(FolderType.SmartFolder.General)
        }

        // Folders outside the remaining smart set are ignored here.
        if (smartFolderTypes.contains(folderType)) {
            uimInboxAdLoader.retrieveInboxAdsForFolderType(account, folderType, true)
            inboxAdDbInserter.refreshInboxAds(account)
        }
    }

    fun retrieveInboxAdsOnExpiryAdCheck(accountId: Long, folderType: FolderType) {
        if (FolderHelper.isInboxAdAllowed(folderType)) {
            renewAdsIfAtLeastOneExpiredForFolderUseCase.execute(accountId, folderType)
        }
    }
}
