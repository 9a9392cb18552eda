package com.meltarix.portal.database.repositories

import android.content.Context
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.utils.QueryUtils
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.repository.BaseRepository
import androidx.sqlite.db.SimpleSQLiteQuery
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Reads and writes mails of the mail database. Writes that remove or add mails tell the mail
 * provider's observers (MailProviderClient.notifyMailTableChanged), so lists still reading
 * through the provider re-query.
 */
class MailRepository(
    private val context: Context,
    private val mailDatabase: Lazy<MailDatabase>,
    private val mailProviderClient: MailProviderClient
) : BaseRepository(mailDatabase) {

    private val dao: MailDao
        get() = mailDatabase.get().mailDao()

    fun updateMailBodyState(mailId: Long, bodyDownloaded: Int) {
        dao.updateMailBodyState(mailId, bodyDownloaded)
    }

    fun updateMailHTMLBody(mailId: Long, localBodyUri: String, bodyDownloaded: Int, hasImages: Boolean) {
        dao.updateMailHTMLBodyState(mailId, localBodyUri, bodyDownloaded, hasImages)
    }

    /**
     * Number of starred mails of the account whose unread state is one of unreadStates: setOf(true)
     * counts the unread ones, the default counts all.
     */
    fun getFavouriteMailsCount(accountUuid: String, unreadStates: Set<Boolean> = setOf(true, false)): Int =
        dao.getFavouriteMailsCount(accountUuid, unreadStates)

    /**
     * Null when no mail has this id.
     */
    fun getMailBlocking(mailId: Long): Mail? {
        val entity: MailEntity? = dao.getMailBlocking(mailId)
        return entity?.toMail()
    }

    fun getMailFlow(mailId: Long): Flow<Mail?> =
        dao.getByIdFlow(mailId).map { entity: MailEntity? -> entity?.toMail() }

    /**
     * The types of the folders holding these mails; values FolderType does not know are left out.
     */
    fun getFolderTypesForMailIds(mailIds: Set<Long>): List<FolderType> =
        QueryUtils.getSQLiteReadyRanges(mailIds.toList())
            .flatMap { dao.getFolderTypesForMailIds(it) }
            .mapNotNull { FolderType.fromValue(it) }

    fun deleteAllMailsInFolder(folder: Folder.ImapFolder) {
        dao.deleteAllMailsInFolder(folder.folderId)
        mailProviderClient.notifyMailTableChanged()
    }

    fun updateInboxAdAsRead(inboxAdUid: String) {
        dao.updateInboxAdReadState(inboxAdUid, isUnread = false)
    }

    /**
     * Removes the account's inbox ads that the user swiped away (hidden); true when at least one
     * was removed.
     */
    fun deleteAllSwipedInboxAdsForAccount(accountId: Long): Boolean =
        dao.deleteAllSwipedInboxAdsForAccount(accountId, HIDDEN, MessageType.EMAIL.text) > 0

    /**
     * True when the user swiped away (hid) any inbox ad of the account.
     */
    fun areInboxAdsHidden(accountUuid: String): Boolean =
        dao.areInboxAdsHidden(accountUuid, HIDDEN, MessageType.EMAIL.text) > 0

    fun getInboxAdsByFolder(accountId: Long, folder: Folder.ImapFolder): List<MailEntity> =
        dao.getInboxAdsByFolderId(accountId, folder.folderId)

    /**
     * Removes the ad rows placed in the folder before (adMails), so the current ads (inboxAds) can
     * be placed anew without leaving a row twice.
     */
    fun removeOldInboxAdsForFolder(inboxAds: List<InboxAdData>, folder: Folder.ImapFolder, adMails: List<MailEntity>) {
        val outdated = adMails.filter { MessageType.fromString(it.mailType) != MessageType.EMAIL }.map { it.id }
        Timber.d("Folder %s: %s ad rows removed, %s ads to place", folder.folderId, outdated.size, inboxAds.size)
        if (outdated.isEmpty()) {
            return
        }
        QueryUtils.getSQLiteReadyRanges(outdated).forEach { dao.deleteByIds(it) }
        mailProviderClient.notifyMailTableChanged()
    }

    fun getMailsByFolderIdAndAccountUid(folder: Folder.ImapFolder, accountUuid: String): List<MailEntity> =
        dao.getMails(folder.folderId, accountUuid)

    /**
     * Returns the new row ids, in the order of mails.
     */
    fun insertList(mails: List<MailEntity>): List<Long> =
        dao.insert(mails).also { mailProviderClient.notifyMailTableChanged() }

    fun getMailsByIds(accountUid: String, ids: List<Long>): List<MailEntity> =
        QueryUtils.getSQLiteReadyRanges(ids).flatMap { dao.getMailsByIds(accountUid, it) }

    fun deleteMailsByRemoteUids(remoteUids: List<String>) {
        QueryUtils.getSQLiteReadyRanges(remoteUids).forEach { dao.deleteByUids(it) }
        mailProviderClient.notifyMailTableChanged()
    }

    /**
     * Newest first, at most [limit]: mails of the folder (a mail or a virtual folder) still
     * without their text body.
     */
    fun getMailsWithoutTextBody(folder: Folder, limit: Int): List<MailEntity> = when (folder) {
        is Folder.VirtualFolder -> dao.getVirtualFolderMailsWithoutTextBody(folder.folderId, limit)
        is Folder.ImapFolder -> dao.getMailsWithoutTextBody(folder.folderId, limit)
    }

    fun updateTextBody(mailId: Long, textBody: String) {
        dao.updateTextBody(mailId, textBody)
    }

    fun deleteAllInboxAds() {
        dao.deleteAllInboxAds()
        mailProviderClient.notifyMailTableChanged()
    }

    /**
     * Ids of the mails meeting a virtual folder's where clause (VirtualFolder.sqliteWhereClause).
     */
    fun getMailIdsWhere(whereClause: String): List<Long> =
        mailDatabase.get().query(SimpleSQLiteQuery("SELECT id FROM mail_entity WHERE $whereClause")).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getLong(0) else null }.toList()
        }

    fun updateMailStarredState(mailIds: List<Long>, isStarred: Boolean) {
        QueryUtils.getSQLiteReadyRanges(mailIds).forEach { dao.updateMailStarredState(it, isStarred) }
        mailProviderClient.notifyMailTableChanged()
    }

    fun updateMailUnreadState(mailIds: List<Long>, isUnread: Boolean) {
        QueryUtils.getSQLiteReadyRanges(mailIds).forEach { dao.updateMailUnreadState(it, isUnread) }
        mailProviderClient.notifyMailTableChanged()
    }

    /** Sets the answered ([answered] true) or the forwarded state of each mail. */
    fun updateMailRepliedState(mailIds: List<Long>, answered: Boolean, state: Boolean) {
        mailIds.forEach { if (answered) dao.updateMailAnsweredState(it, state) else dao.updateMailForwardedState(it, state) }
        mailProviderClient.notifyMailTableChanged()
    }

    /** The server uids of the mails, for the REST commands; ids without a row are left out. */
    fun getMailUidsByIds(mailIds: List<Long>): List<String> =
        QueryUtils.getSQLiteReadyRanges(mailIds).flatMap { dao.getMailUidsByIds(it) }

    fun deleteMailsByIds(mailIds: List<Long>) {
        QueryUtils.getSQLiteReadyRanges(mailIds).forEach { dao.deleteByIds(it) }
        mailProviderClient.notifyMailTableChanged()
    }

    suspend fun deleteAllMailsOfAccount(accountUuid: String) {
        dao.deleteMailsByAccountUuid(accountUuid)
        mailProviderClient.notifyMailTableChanged()
    }

    private fun MailEntity.toMail(): Mail = Mail(
        id, remoteMailUid, folderId, accountId, subject, sender, from, replyTo, to, cc, bcc, date,
        internalDate, priority, dispositionNotificationExpected, bodyUri, preview, hasAttachments,
        hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, syncStatus, isVisible,
        isHidden, sealUri, isTrusted, trustedLogoId, trustedCheckId, shouldShowPictures, bodyDownloaded,
        mailBodyUri, pgpType, hasImages, hasHtmlDisplayPart, hasDisplayParts, mailType,
        newsletterUnsubscribeUri, isOneClickNewsletterUnsubscription, previewDownloaded ?: 0, brandAvatarUri
    )

    private companion object {
        // isHidden value of an inbox ad that the user swiped away
        const val HIDDEN = "1"
    }
}
