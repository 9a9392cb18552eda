/*
 * Copies stored inbox ad records into the mail table so that ads sit among real mails in inbox ad
 * folders, permitted smart categories and the orders list. refreshInboxAds drives
 * refreshInboxAdsInMailDB once per target. That method checks the hide flag and the insert
 * permission, calls removeOldInboxAdsForFolder, lets InboxAdMailListInserter derive timestamps
 * from the existing timeline, and writes the rows in one transaction. Orders go a separate way:
 * ads first become placeholder orders in the track-and-trace store, then mail rows carrying those
 * placeholders' sort times. Smart-category rows are also linked to their virtual folder through
 * cross-reference rows.
 */
package com.meltarix.portal.ads.inboxad

import android.content.OperationApplicationException
import android.os.RemoteException

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType

import dagger.Lazy
import dagger.Reusable

import java.util.Date

import timber.log.Timber

/**
 * Holds no mutable state of its own, so the Reusable scope can share an instance freely; all state
 * lives in the injected repositories and databases.
 */
@Reusable
class InboxAdDbInserter(
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val inboxAdMailListInserter: InboxAdMailListInserter,
    private val mailAppMonProxy: MailAppMonProxy,
    private val inboxAdPreferences: InboxAdPreferences,
    private val inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val smartCategoriesForInboxAdProvider: SmartCategoriesForInboxAdProvider,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailSyncRepository: MailSyncRepository,
    private val trackAndTraceRepo: Lazy<TrackAndTraceRepo>,
    private val preferences: Preferences,
) {
    /**
     * Runs one refresh per inbox ad folder of the account, then one per smart category allowed to
     * show ads, each with the shared sentinel folder id and the category name as folderType.
     */
    fun refreshInboxAds(account: Account) {
        folderRepository.getInboxAdFoldersForAccount(account.uuid).forEach { folder ->
            refreshInboxAdsInMailDB(account, folder)
        }
        smartCategoriesForInboxAdProvider.getSmartCategoriesAllowedToDisplayAds().forEach {
            // DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES, together with a category name other than
            // "inbox" or "shopping", makes isSmartCategory true.
            refreshInboxAdsInMailDB(account, Folder.ImapFolder(DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES), it)
        }
    }

    /**
     * Targets without a folderType argument are treated as "inbox".
     */
    private fun refreshInboxAdsInMailDB(account: Account, folder: Folder.ImapFolder, folderType: String = "inbox") {
        Timber.d("Refresh InboxAds for folder id %s of account %s", folder.folderId, account.uuid)
        // The hidden check comes first, so the app monitoring event is sent even when inserting
        // would also be disallowed.
        if (mailRepository.areInboxAdsHidden(account.uuid)) {
            mailAppMonProxy.sendEvent(AppMonEvents.INBOX_AD_HIDDEN_WHILE_COPYING)
            return
        }
        if (!inboxAdPreferences.isInsertInboxAdToMailDbAllowed(account.uuid)) {
            Timber.w("refreshInboxAdsInMailDB not allowed!")
            return
        }
        // When the folderType equals the Orders name, the orders path replaces the whole
        // folder-based flow below, including the removal step.
        if (folderType == FolderType.SmartFolder.Orders.name) {
            handleOrderAds(account.uuid)
            return
        }

        val inboxAdsList = inboxAdData(account.uuid, folderType)
        Timber.d("Refresh InboxAd amount %s", inboxAdsList.size)

        // The existing ad rows are found differently for each kind of target. A smart category
        // reads all mails in its virtual folder and keeps every row whose type is not EMAIL. A
        // real folder asks the repository for its inbox ads.
        val mailsList = when (isSmartCategory(folder.folderId, folderType)) {
            true -> {
                getAllMailsForSmartCategory(account, folderType).filter {
                    it.mailType != MessageType.EMAIL.text
                }
            }
            false -> {
                mailRepository.getInboxAdsByFolder(account.id, folder)
            }
        }
        mailRepository.removeOldInboxAdsForFolder(
            inboxAdsList,
            folder,
            mailsList
        )

        // Only these two exception types are caught and logged; any other exception leaves
        // refreshInboxAds, and the remaining folders and categories are not refreshed.
        try {
            if (inboxAdsList.isNotEmpty()) {
                inboxAdsList
                    .sortedWith { first, second -> first.position.compareTo(second.position) }
                    .run {
                        val allMailsList = when (isSmartCategory(folder.folderId, folderType)) {
                            true -> getAllMailsForSmartCategory(account, folderType)
                            false -> mailRepository.getMailsByFolderIdAndAccountUid(folder, account.uuid)
                        }
                        // Turns the folder's contents into a timeline of dates, with EMAIL rows as
                        // MailItem and every other type as InboxAdItem, from which the inserter
                        // picks the dates for the new ads.
                        val mailAndAds = allMailsList.map { mail ->
                            when (MessageType.fromString(mail.mailType)) {
                                MessageType.EMAIL -> MailItem(mail.internalDate)
                                else -> InboxAdItem(mail.internalDate)
                            }
                        }.toMutableList()
                        inboxAdMailListInserter.createListOfInboxAdsAndTimestamp(mailAndAds, inboxAdsList)
                            .run {
                                insertAdsToMailTable(this, folder, account, folderType)
                            }
                    }
            }
        } catch (e: OperationApplicationException) {
            Timber.e(e, "InboxAd", "failed to add InboxAd ")
        } catch (e: RemoteException) {
            Timber.e(e, "InboxAd", "failed to add InboxAd ")
        }
    }

    /**
     * Returns the stored ads for the account, filtered by folderType, for example "inbox",
     * "shopping" or a category name.
     */
    private fun inboxAdData(accountUid: String, folderType: String): List<InboxAdData> =
        inboxAdRoomDatabase.inboxAdDao().getAllInboxAdByAccountUuidBlocking(accountUid, folderType).toMutableList()

    private fun insertAdsToMailTable(
        allInboxAdItemsToInsert: List<InboxAdItem>,
        folder: Folder.ImapFolder,
        account: Account,
        folderType: String,
    ) {
        // Mail rows and cross-references are written in one transaction, so a smart-category ad is
        // never left without its virtual folder link when the transaction completes.
        mailRepository.runInTransaction {
            val insertedMails = allInboxAdItemsToInsert
                .map { inboxAdItem ->
                    val mailFolder = folderRepository.getMailFolder(folder)
                    // A folder of Unknown type prefixes the ad uuid, so uuid "a1" becomes remote
                    // uid "unknown_a1". Subject, from and preview are set only for "shopping" and
                    // stay null otherwise, while sender falls back to an empty string.
                    MailEntity(
                        remoteMailUid = "${with(mailFolder) { if (this?.type is FolderType.ImapFolder.Unknown) "unknown_" else "" }}${inboxAdItem.inboxAdResponse!!.uuid}",
                        folderId = folder.folderId,
                        accountUid = account.uuid,
                        accountId = account.id,
                        subject = inboxAdItem.inboxAdResponse.subject.takeIf { folderType == "shopping" },
                        sender = if (folderType == "shopping") inboxAdItem.inboxAdResponse.sender.orEmpty() else "",
                        from = inboxAdItem.inboxAdResponse.sender.takeIf { folderType == "shopping" },
                        replyTo = null, to = null, cc = null, bcc = null, priority = null,
                        internalDate = inboxAdItem.internalDate,
                        date = inboxAdItem.internalDate,
                        bodyUri = null, textBody = null, mailBodyUri = null, pgpType = null,
                        preview = inboxAdItem.inboxAdResponse.preview.takeIf { folderType == "shopping" },
                        syncStatus = MailSyncState.SYNCED.ordinal,
                        isVisible = true, isHidden = 0, bodyDownloaded = 0, previewDownloaded = null,
                        mailType = inboxAdItem.inboxAdResponse.type.text,
                    )
                }.run {
                    // The result of insertList is treated as the new row ids, which become mailId
                    // in the cross-references below.
                    mailRepository.insertList(this)
                }
            // Links are made only for smart categories. If no virtual folder exists for the
            // category, the mails stay inserted but unlinked.
            if (isSmartCategory(folder.folderId, folderType)) {
                val virtualFolder = virtualFolderRepository.getVirtualFolderBlocking(account.id, folderType)
                if (virtualFolder != null) {
                    insertedMails.map { id ->
                        MailVirtualFolderXRefEntity(
                            mailId = id,
                            folderId = virtualFolder.folderId,
                        )
                    }.run {
                        mailSyncRepository.insertOrUpdateXRefs(this)
                    }
                }
            }
        }
    }

    /**
     * For example, folder id Long.MAX_VALUE with "inbox" or "shopping" gives false, while the same
     * id with any other category name gives true. A real folder id always gives false.
     */
    private fun isSmartCategory(folderId: Long, folderType: String) =
        folderId == DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES && folderType !in listOf("inbox", "shopping")

    /**
     * Resolves the category's virtual folder, fetches its mail ids, then loads those mails for the
     * account.
     */
    private fun getAllMailsForSmartCategory(
        account: Account,
        folderType: String,
    ): List<MailEntity> {
        val virtualFolder = virtualFolderRepository.getVirtualFolderBlocking(
            account.id,
            folderType,
        )
        val mails = mailSyncRepository.getMailIdsForVirtualFolder(virtualFolder)
        return mailRepository.getMailsByIds(accountUid = account.uuid, ids = mails)
    }

    /**
     * Compares the order ads from track-and-trace (orderAds) with the stored Orders ad records
     * (orderAdsList), and rebuilds both sides only when they differ.
     */
    fun handleOrderAds(accountUid: String) {
        trackAndTraceRepo.get().getOrderAds(accountUid).run {
            val orderAds = this
            val orderAdsList = inboxAdData(accountUid, FolderType.SmartFolder.Orders.name)
            val mailsInDb = if (orderAdsList.isNotEmpty()) {
                mailSyncRepository.getMailsByRemoteUids(accountUid, orderAdsList.map { it.uuid })
            } else {
                emptyList<MailEntity>()
            }
            // Set comparison ignores order and duplicates, so rows stored in a different order
            // still count as matching.
            val remoteUidsFromDb = mailsInDb.map { it.remoteMailUid }.toSet()

            // Nothing to do when the stored ad mails already match the current orders and ads
            if (mailsInDb.isNotEmpty() &&
                remoteUidsFromDb == orderAds.map { it.genericOrderId }.toSet() &&
                remoteUidsFromDb == orderAdsList.map { it.uuid }.toSet()
            ) {
                return
            }
            // Mail rows whose remote uid equals a current order ad id are deleted before
            // track-and-trace drops its old ad entries.
            mailRepository.deleteMailsByRemoteUids(
                remoteUids = orderAds.map { it.genericOrderId },
            )
            trackAndTraceRepo.get().removeOldInboxAds(orderAds)
            Timber.d("selectedMail: Refresh orders InboxAd amount %s", orderAdsList.size)

            try {
                if (orderAdsList.isNotEmpty()) {
                    insertOrderAdsPlaceHolders(accountUid, orderAdsList)
                    // Order ads are read again after the placeholders are stored, so the new
                    // placeholders and their sort times are included. Each one is matched to its
                    // ad record by uuid.
                    trackAndTraceRepo.get().getOrderAds(accountUid).map { orderAd ->
                        InboxAdItem(
                            internalDate = orderAd.sortTime,
                            inboxAdResponse = orderAdsList
                                .firstOrNull { it.uuid == orderAd.genericOrderId },
                        )
                    }.run {
                        // Long.MAX_VALUE with "shopping" makes isSmartCategory false, so no
                        // cross-references are written, while subject, sender and preview are
                        // filled. The account must exist in preferences, or !! throws.
                        val folder = Folder.ImapFolder(Long.MAX_VALUE)
                        val account = preferences.getAccount(accountUid)!!
                        insertAdsToMailTable(this, folder, account, "shopping")
                    }
                }
            } catch (e: OperationApplicationException) {
                Timber.e(e, "orders InboxAd", "failed to add orders InboxAd ")
            } catch (e: RemoteException) {
                Timber.e(e, "orders InboxAd", "failed to add orders InboxAd ")
            }
        }
    }

    /**
     * Each ad's 1-based position, minus the placeholders already queued, indexes into the existing
     * orders. With positions 3 and 5 and ten orders, the indices are 2 and 3. Ads whose index
     * reaches past the last order are skipped.
     */
    private fun insertOrderAdsPlaceHolders(accountUid: String, orderAdsList: List<InboxAdData>) {
        val ordersToInsert = mutableListOf<GenericOrderMetaEntity>()
        val existingOrderAds = trackAndTraceRepo.get().getAllOrders(accountUid)
        orderAdsList.forEach { inboxAdData ->
            val insertPosition = inboxAdData.position - 1 - ordersToInsert.size
            if (insertPosition < existingOrderAds.size) {
                // One millisecond after the order at the ad's position, so the placeholder sorts right next to it
                val prevMailDate = Date(existingOrderAds[insertPosition].sortTime + 1)
                ordersToInsert.add(
                    GenericOrderMetaEntity(
                        genericOrderId = inboxAdData.uuid,
                        accountUid = accountUid,
                        type = inboxAdData.type.text,
                        referenceId = "",
                        sortTime = prevMailDate.time,
                    ),
                )
            }
        }
        // All queued placeholders are written in a single call after the loop, which may be an
        // empty list.
        trackAndTraceRepo.get().insertAdsPlaceHolders(ordersToInsert)
    }

    companion object {
        const val DEFAULT_FOLDER_ID_FOR_ORDERS_ADS: Long = Long.MAX_VALUE - 1
        /**
         * The same value as the Long.MAX_VALUE folder used on the orders path, so that folder id
         * alone does not tell smart categories and orders apart; the folderType does.
         */
        const val DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES: Long = Long.MAX_VALUE
    }
}
