/*
 * Declares the data-access layer for stored mails, extending BaseDao<MailEntity>, from which
 * insert and update come, while nearly every query is left abstract for an implementing subclass.
 * The few concrete methods add logic around those queries. insertOrUpdate falls back to a lookup
 * and update when insert reports -1. The full-text search methods sanitize the query before
 * passing it to protected queries, and the visible-search method filters their results in memory.
 * deleteMailsForAccountAndGetDeletedIds reads the ids of an account's mails before removing the
 * mails.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteQuery
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.MailStarredEntity
import com.meltarix.portal.android.database.room.entities.NotificationMailView
import com.meltarix.portal.android.database.utils.FTSSanitizer
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.MessageType
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

abstract class MailDao : BaseDao<MailEntity>() {

    /**
     * Returns inserted mailId, if mail exists - updated id
     */
    open suspend fun insertOrUpdate(obj: MailEntity): Long {
        // check is uid unique
        val insertedMailId: Long = insert(obj)
        // The code treats -1 as meaning the row was not inserted because the mail already exists.
        // Example: if insert returns 42, 42 is returned as is. If it returns -1, the stored row is
        // found by remoteMailUid and accountUid, its id is copied onto obj, obj is written over
        // it, and that stored id is returned.
        return if (insertedMailId != -1L) {
            Timber.d("inserted mail, id=$insertedMailId")
            insertedMailId
        } else {
            // getByUid is declared with a non-null MailEntity result, so this branch expects the
            // conflicting row to be found by the same remoteMailUid and accountUid pair.
            val oldMail = getByUid(obj.remoteMailUid, obj.accountUid)
            // Copying the stored id makes update target the existing row rather than the id obj
            // arrived with. The caller's object is changed and keeps this id after the call.
            obj.id = oldMail.id
            update(obj)
            Timber.d("insert error mail, was updated id: ${obj.id}")
            obj.id
        }
    }

    /**
     * Each Boolean list holds the values a mail may have for that flag, and folderTypes defaults
     * to the values of the unified inbox folder types.
     */
    abstract fun getUnifiedInboxMailFlow(
        isUnread: List<Boolean>,
        hasAttachments: List<Boolean>,
        isStarred: List<Boolean>,
        folderTypes: List<Int> = FolderType.ImapFolder.unifiedInboxFolders.map { it.value }
    ): Flow<List<MailListEntity>>

    abstract fun getFavoritesFolderMailFlow(
        accountId: Long,
        isUnread: List<Boolean>,
        hasAttachments: List<Boolean>,
        isStarred: List<Boolean>
    ): Flow<List<MailListEntity>>

    /**
     * Uses [FTSSanitizer] in order to be able to search for any search term.
     */
    fun getFullTextSearchFlow(
        searchQuery: String,
        typeEmail: String = MessageType.EMAIL.text
    ): Flow<List<MailListEntity>> {
        // The raw search term never reaches the query, because only FTSSanitizer's output is
        // passed on to innerGetFullTextSearchFlow.
        return innerGetFullTextSearchFlow(FTSSanitizer.sanitizeForFTS(searchQuery), typeEmail)
    }

    /**
     * Account-scoped variant, sanitized in the same way before it delegates to the accountId
     * overload.
     */
    fun getFullTextSearchFlow(
        searchQuery: String,
        accountId: Long,
        typeEmail: String = MessageType.EMAIL.text
    ): Flow<List<MailListEntity>> {
        return innerGetFullTextSearchFlow(
            FTSSanitizer.sanitizeForFTS(searchQuery),
            accountId,
            typeEmail
        )
    }

    /**
     * Full-text search over the mails the list shows (visible, not hidden); accountId -100 searches
     * every account, as in the LIKE search.
     */
    fun getVisibleMailsFlowForFullTextSearch(
        accountId: Long,
        searchQuery: String
    ): Flow<List<MailListEntity>> =
        if (accountId == -100L) {
            // Both branches keep the default typeEmail, so only mails of the EMAIL type are
            // searched. On every emission the list is filtered in memory, and a mail is kept only
            // if isVisible is true and isHidden is 0.
            getFullTextSearchFlow(searchQuery)
        } else {
            getFullTextSearchFlow(searchQuery, accountId)
        }.map { mails -> mails.filter { it.isVisible && it.isHidden == 0 } }

    /**
     * These queries are protected, so outside callers can reach full-text search only through the
     * public wrappers, which always sanitize the query first.
     */
    protected abstract fun innerGetFullTextSearchFlow(
        searchQuery: String,
        typeEmail: String = MessageType.EMAIL.text
    ): Flow<List<MailListEntity>>

    protected abstract fun innerGetFullTextSearchFlow(
        searchQuery: String,
        accountId: Long,
        typeEmail: String = MessageType.EMAIL.text
    ): Flow<List<MailListEntity>>

    /**
     * Unlike the full-text variants, these take searchQuery exactly as given, with no sanitizing
     * in this class.
     */
    abstract fun getVisibleMailsFlowForSearchQuery(
        searchQuery: String,
        typeEmail: String = MessageType.EMAIL.text
    ): Flow<List<MailListEntity>>

    abstract fun getVisibleMailsFlowForSearchQuery(
        accountId: Long,
        searchQuery: String,
        typeEmail: String = MessageType.EMAIL.text
    ): Flow<List<MailListEntity>>

    open suspend fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String): List<Long> {
        // collect the ids first, they are returned after the mails are deleted
        val mailIdsForAccount = getMailIdsByAccountUuid(accountUuid)
        // The Int count returned by the delete is not used, and the result is the id list read
        // before the delete.
        deleteMailsByAccountUuid(accountUuid)
        return mailIdsForAccount
    }

    abstract suspend fun getByUid(uid: String, accountUid: String): MailEntity

    abstract fun deleteByIds(mailIds: Collection<Long>)

    abstract fun deleteByUids(remoteMailUids: Collection<String>)

    /**
     * With the defaults, each flag list holds both true and false, so those flags narrow nothing.
     * mailTypes covers both EMAIL and EMAIL_AD, while the unified inbox query defaults to EMAIL
     * only.
     */
    abstract fun getMailsForFolder(
        accountId: Long,
        folderId: Long,
        isUnread: List<Boolean> = listOf(true, false),
        hasNonInlineAttachments: List<Boolean> = listOf(true, false),
        isStarred: List<Boolean> = listOf(true, false),
        mailTypes: List<String> = listOf(MessageType.EMAIL.text, MessageType.EMAIL_AD.text)
    ): List<MailListEntity>

    /**
     * Takes no account or folder id, so the folder choice comes from folderTypes, which defaults
     * to the unified inbox folder types.
     */
    abstract fun getMailsForUnifiedInbox(
        isUnread: List<Boolean>,
        hasNonInlineAttachments: List<Boolean>,
        isStarred: List<Boolean>,
        mailTypes: List<String> = listOf(MessageType.EMAIL.text),
        folderTypes: List<Int> = FolderType.ImapFolder.unifiedInboxFolders.map { it.value }
    ): List<MailListEntity>

    abstract fun getRedundantMailIdsAndStarred(
        accountUuid: String,
        folderId: Long,
        offset: Int
    ): List<MailStarredEntity>

    abstract fun getAllMessagesWithPreviewToDownloadForVirtualFolder(accountId: Long, virtualFolderId: Long): List<MailEntity>

    abstract fun getAllMessagesWithPreviewToDownload(accountId: Long, folderId: Long): List<MailEntity>

    /**
     * getMail is overloaded on different keys. The account uid and folder id forms are blocking,
     * while the mailId and lone remote uid forms are suspend functions.
     */
    abstract fun getMail(accountUid: String, remoteMailUid: String): MailEntity

    abstract fun getMail(folderId: Long, remoteMailUid: String): MailEntity

    abstract suspend fun getMail(mailId: Long): MailEntity

    abstract suspend fun getMail(remoteMailUid: String): MailEntity

    abstract fun getAllMessagesWithPreviewToDownload(accountUuid: String, mailUuids: List<String>): List<MailEntity>

    /**
     * The list is typed as mail ids (Long), not remote uids, even though it is named after the
     * virtual folder.
     */
    abstract fun getMailsByIds(accountUuid: String, mailsForVirtualFolder: List<Long>): List<MailEntity>

    abstract fun deleteAllMailsInFolder(folderId: Long)

    abstract fun getMails(folderId: Long, accountUuid: String): List<MailEntity>

    abstract fun getMails(folderId: Long): List<MailListEntity>

    /** Newest first, at most [limit]: mails of the folder whose text body was not loaded yet. */
    abstract fun getMailsWithoutTextBody(folderId: Long, limit: Int, typeEmail: String = MessageType.EMAIL.text): List<MailEntity>

    /** As above, for the mails of a virtual folder. */
    abstract fun getVirtualFolderMailsWithoutTextBody(
        virtualFolderId: Long,
        limit: Int,
        typeEmail: String = MessageType.EMAIL.text
    ): List<MailEntity>

    abstract fun updateTextBody(mailId: Long, textBody: String)

    abstract fun getAllRemoteMailUuids(accountUuid: String): List<String>

    /**
     * Same as the overload above, but narrowed to the given mailType.
     */
    abstract fun getAllRemoteMailUuids(accountUuid: String, mailType: String): List<String>

    abstract fun updateMailUnreadState(mailIds: List<Long>, isUnread: Boolean)

    abstract fun getUnreadCount(remoteUids: List<String>): Int

    abstract fun updateMailStarredState(
        accountUuid: String,
        remoteMailUids: Collection<String>,
        isStarred: Boolean
    )

    /**
     * Starred state by local ids, where the overload above uses remote uids within one account.
     */
    abstract fun updateMailStarredState(mailIds: List<Long>, isStarred: Boolean)

    abstract fun updateMailPreview(mailId: Long, textBody: String, preview: String, previewStatus: Int)

    abstract fun getMailsByRemoteUids(accountUid: String, remoteMailUids: List<String>): List<MailEntity>

    /**
     * Same lookup as the accountUid overload, but keyed by numeric account id, suspending, and
     * returning list rows instead of full entities.
     */
    abstract suspend fun getMailsByRemoteUids(accountId: Long, remoteMailUids: List<String>): List<MailListEntity>

    abstract fun moveMails(accountUuid: String, remoteMailUids: Collection<String>, folderId: Long)

    abstract fun updateMailBodyState(mailId: Long, bodyDownloaded: Int)

    abstract fun updateMailHTMLBodyState(
        mailId: Long,
        localBodyUri: String,
        bodyDownloaded: Int,
        hasImages: Boolean
    )

    abstract fun updateMailAttachmentFlag(mailId: Long, hasAttachments: Boolean): Any

    abstract fun getMailUids(folderId: Long, accountId: Long): List<String>

    abstract fun getSyncedMailIds(accountUuid: String, folderId: Long): List<MailIdEntity>

    abstract fun getSpecificDistinctRemoteMailUids(folderId: Long, mailUris: List<String>): List<String>

    abstract fun getNumberOfSyncedMails(accountUuid: String, folderId: Long): Int

    abstract fun updateMailAnsweredState(mailId: Long, state: Boolean)

    abstract fun updateMailForwardedState(mailId: Long, state: Boolean)

    abstract fun getInboxAdsByFolderId(accountId: Long, folderId: Long): List<MailEntity>

    abstract fun getMailUidsByIds(ids: List<Long>): List<String>

    abstract fun getFavouriteMailsCount(accountUid: String, unreadStates: Set<Boolean>): Int

    abstract suspend fun deleteMailsByAccountUuid(accountUuid: String): Int

    /**
     * Runs a caller-built query. The returned Cursor is owned by the caller and must be closed by
     * it.
     */
    abstract fun getMailCursor(sqLiteQuery: SupportSQLiteQuery): Cursor

    /**
     * Unlike deleteAllSwipedInboxAdsForAccount, this query supplies defaults for hiddenValue and
     * mailType, with hiddenValue passed as the String "1".
     */
    abstract fun areInboxAdsHidden(
        accountUuid: String,
        hiddenValue: String = "1",
        mailType: String = MessageType.EMAIL.text
    ): Int

    abstract fun deleteAllInboxAds()

    abstract fun deleteAllSwipedInboxAdsForAccount(accountId: Long, hiddenValue: String, mailType: String): Int

    abstract fun deleteEmailAdsForOrderCategory(
        accountUuid: String,
        mailType: String = MessageType.EMAIL_AD.text
    )

    /**
     * Suspending lookup by primary key. getMailBlocking and getMail(mailId) take the same kind of
     * key.
     */
    abstract suspend fun getById(id: Long): MailEntity

    /**
     * The same row is exposed as a coroutine Flow here and as an RxJava Flowable below, for
     * callers of either style.
     */
    abstract fun getByIdFlow(id: Long): Flow<MailEntity>

    abstract fun getByIdFlowable(id: Long): Flowable<MailEntity>

    abstract fun getFolderTypesForMailIds(mailIds: List<Long>): List<Int>

    /**
     * With the default limit of Int.MAX_VALUE no practical cap applies, and folderId is nullable.
     */
    abstract suspend fun getInboxAdsInImapFolder(folderId: Long?, limit: Int = Int.MAX_VALUE): List<MailEntity>

    /**
     * Non-suspending counterpart of getMail(mailId) for callers that are not in a coroutine.
     */
    abstract fun getMailBlocking(mailId: Long): MailEntity

    abstract fun getMailByRemoteId(accountUuid: String, remoteMailUid: String): MailEntity

    /**
     * Used by deleteMailsForAccountAndGetDeletedIds before the mails are deleted.
     */
    abstract suspend fun getMailIdsByAccountUuid(accountUuid: String): List<Long>

    abstract suspend fun getMailIdsByRemoteUids(accountId: Long, remoteMailUids: List<String>): List<Long>

    abstract fun getMailIdsFlow(): Flow<List<Long>>

    abstract fun getMailsByAccountIdFlow(accountId: Long): Flow<List<MailListEntity>>

    abstract fun getMailsByFolderIdFlow(folderId: Long): Flow<List<MailListEntity>>

    abstract suspend fun getMailsByUuid(remoteMailUids: List<String>): List<MailListEntity>

    abstract fun getMailsFlow(): Flow<List<MailListEntity>>

    abstract fun getNewMailsInSyncedFolder(accountId: Long, lastChecked: Long): List<NotificationMailView>

    /**
     * ordersType defaults to the enum constant name of SmartFolder.Orders, passed as a String
     * rather than a numeric value.
     */
    abstract fun getShoppingMailUpdates(
        accountUid: String,
        ordersType: String = FolderType.SmartFolder.Orders.name
    ): Flow<List<Long>>

    /**
     * oldestDate and newestDate bound the time interval. The Orders default is the same as in
     * getShoppingMailUpdates.
     */
    abstract fun getShoppingMailsInTimeInterval(
        accountId: Long,
        oldestDate: Long,
        newestDate: Long,
        ordersType: String = FolderType.SmartFolder.Orders.name
    ): List<MailEntity>

    abstract fun getVisibleMailsByFolderIdFlow(
        folderId: Long,
        isUnread: List<Boolean>,
        hasAttachments: List<Boolean>,
        isStarred: List<Boolean>
    ): Flow<List<MailListEntity>>

    abstract fun getVisibleMailsFlowByRemoteMailUids(remoteMailUids: List<String>): Flow<List<MailListEntity>>

    abstract fun updateInboxAdReadState(inboxAdUid: String, isUnread: Boolean)

    /**
     * Takes an Array rather than a List. isHidden is an Int, matching the isHidden == 0 check in
     * the visible full-text search filter.
     */
    abstract fun updateMailsHiddenState(mailIds: Array<Long>, isHidden: Int)
}
