/*
 * Triggers inbox-ad downloads per folder and clears stored ads when ads are switched off.
 * retrieveInboxAdsForAllFolders chooses which IMAP folder to load from the one-inbox and spam
 * settings, then adds each virtual folder that passes doesFolderSupportAds. Each folder goes
 * through retrieveInboxAdsForFolderType, which checks the config block, then loadInboxAd, which
 * checks the ad controller and calls the downloader. Either check failing deletes ads from both
 * the mail repository and the inbox-ad DAO.
 */
package com.meltarix.portal.ads.inboxad

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.account.Account
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.exception.FolderNotAllowedToShowAdsException
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.trackingcrashes.CrashManager
import timber.log.Timber

@Suppress("TooManyFunctions")
@StabilityInferred(parameters = 0)
class UimInboxAdLoader(
    private val mailRepository: MailRepository,
    private val inboxAdDownloader: InboxAdDownloader,
    private val inboxAdDao: InboxAdDao,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val adController: AdController,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val crashManager: CrashManager,
) {
    @Throws(FolderNotAllowedToShowAdsException::class, RequestException::class)
    fun retrieveInboxAdsForAllFolders(account: Account) {
        val isOneInboxEnabledAndActive =
            account.isOneInboxActive && account.isOneInboxChosen
        val isThreeWaySpam: Boolean =
            account.isWEBDE && account.spamSettingMode == SpamSetting.SpamMode.THREE_WAY
        // Without an active, chosen one inbox the Inbox is loaded; with it, Unknown is loaded only
        // for a WEBDE account in three-way spam mode, and otherwise no IMAP folder is loaded at
        // all.
        if (!isOneInboxEnabledAndActive) {
            val folderType = FolderType.ImapFolder.Inbox
            retrieveInboxAdsForFolderType(account, folderType)
        } else {
            if (isThreeWaySpam) {
                val folderType = FolderType.ImapFolder.Unknown
                retrieveInboxAdsForFolderType(account, folderType)
            }
        }
        // Types of the virtual folders stored for this account, matched by name in
        // doesFolderSupportAds.
        val virtualFoldersInDb = virtualFolderRepository
            .getVirtualFolders(account.uuid)
            .map { it.type }
        val allSupportedFolders = FolderType.VirtualFolder.all
            .filter { folder ->
                doesFolderSupportAds(
                    folder,
                    account,
                    virtualFoldersInDb,
                )
            }
        allSupportedFolders
            .forEach { folder ->
                retrieveInboxAdsForFolderType(account, folder)
            }
    }

    private fun doesFolderSupportAds(
        folder: FolderType.VirtualFolder,
        account: Account,
        virtualFolderTypesInDb: List<String?>,
    ): Boolean {
        // A folder qualifies only if it is neither undefined nor Unread, is not Favorites shown as
        // its own folder (one inbox not selected), and its name is among the stored types; e.g.
        // Favorites with one inbox selected and present in the database passes.
        val undefinedFolders = listOf(FolderType.SmartFolder.UndefinedSmartFolder, FolderType.Filter.Unread)
        val isUndefinedFolder = undefinedFolders.contains(folder)
        val isOneInboxSelected = account.isOneInboxChosen && account.isOneInboxActive
        val isFavoritesDisplayedAsSeparateFolder =
            folder == FolderType.Filter.Favorites && !isOneInboxSelected
        val isFolderAvailable = virtualFolderTypesInDb.contains(folder.name)
        return !isUndefinedFolder && !isFavoritesDisplayedAsSeparateFolder && isFolderAvailable
    }

    @Throws(FolderNotAllowedToShowAdsException::class, RequestException::class)
    fun retrieveInboxAdsForFolderType(
        account: Account,
        folderType: FolderType,
        isOnDemandAbTestEnabled: Boolean = false,
        forceSmAdiCall: Boolean = false,
        isDebug: Boolean = false,
    ) {
        // This check runs outside loadInboxAd's try, so failures in these deletions reach the
        // caller; from retrieveInboxAdsForAllFolders the deletion repeats once per folder.
        if (advertisementConfigBlock.isInboxAdEnabled) {
            loadInboxAd(account, folderType, isOnDemandAbTestEnabled, forceSmAdiCall, isDebug)
        } else {
            Timber.d("Inbox ads disabled from CoCos, all inbox ads removed")
            mailRepository.deleteAllInboxAds()
            inboxAdDao.deleteAllMessagesBlocking()
        }
    }

    @Throws(Exception::class, RequestException::class)
    private fun loadInboxAd(
        account: Account,
        folderType: FolderType,
        isOnDemandAbTestEnabled: Boolean,
        forceSmAdiCall: Boolean = false,
        isDebug: Boolean = false,
    ) {
        try {
            if (adController.shouldShowAds()) {
                Timber.d("Request Inbox Ads download for folderType %s $forceSmAdiCall", folderType)

                inboxAdDownloader.downloadInboxAdsBlocking(
                    account,
                    folderType,
                    isOnDemandAbTestEnabled,
                    forceSmAdiCall,
                )
            } else {
                Timber.d("No Inbox ad allowed, all inbox ads removed")
                mailRepository.deleteAllInboxAds()
                inboxAdDao.deleteAllMessagesBlocking()
            }
        } catch (requestException: RequestException) {
            // A RequestException is only logged: it is not submitted to the crash manager and is
            // never rethrown, even in debug.
            Timber.e(requestException, "RequestException while loading Inbox Ads")
        } catch (e: Exception) {
            Timber.e(e, "Exception while loading Inbox Ads")
            crashManager.submitHandledCrash(e, "Exception while loading Inbox Ads")
            // Other exceptions are reported and rethrown only when isDebug is set;
            // retrieveInboxAdsForAllFolders uses the default false, so there they never propagate.
            if (isDebug) throw e
        }
    }
}
