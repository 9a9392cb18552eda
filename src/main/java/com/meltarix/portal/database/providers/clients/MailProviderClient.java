/*
 * Wraps ContentResolver calls against the Room-backed mail provider, addressed through an
 * authority resolved once in the constructor and reused by every URI builder call. Read methods
 * either hand back cursors that the caller must close, or parse rows into Mail or ExtendedMail
 * objects and close their own cursor in a finally block. Write methods (move, hide, flag, delete)
 * send update or delete calls whose selections are built from column names and ? placeholders. Id
 * or uid lists are split with QueryUtils.getSQLiteReadyRanges, and affected-row counts are summed.
 * Folder listings go through the private getAllMailsCursor, which asks VirtualFolderQueryProvider
 * whether the folder's type has its own SQL expression before falling back to plain folderId and
 * account_id filters.
 */
package com.meltarix.portal.database.providers.clients;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.BaseColumns;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.database.utils.QueryUtils;
import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.commons.core.Mail;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.core.restmail.sync.VirtualMailItem;
import com.meltarix.portal.core.restmail.sync.virtualfolder.SqliteExpressionKt;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.orm.ExtendedMail;
import com.meltarix.portal.database.orm.ExtendedMailConverter;
import com.meltarix.portal.database.orm.MailConverter;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.model.MessageType;
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Client for interacting with MailProvider.
 */
@Deprecated
public class MailProviderClient {

    /**
     * Kept so notifyMailTableChanged can fetch its own ContentResolver; all other calls use the
     * resolver cached below.
     */
    private final Context context;
    private final ContentResolver contentResolver;
    /**
     * Decides whether a folder type is answered by a generated SQL expression instead of a
     * folderId match; consulted by both getAllMailsCursor and getMostRecentMailTimeStampForFolder.
     */
    private final VirtualFolderQueryProvider virtualFolderQueryProvider;
    /**
     * Provider authority that every RoomMailProvider URI in this class is built from, so all calls
     * reach the same provider instance.
     */
    private final String authority;

    public MailProviderClient(Context context, VirtualFolderQueryProvider virtualFolderQueryProvider) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
        this.virtualFolderQueryProvider = virtualFolderQueryProvider;
        // Resolved once here; later methods never recompute it.
        this.authority = RoomMailProvider.getAuthority(context);
    }

    public BetterCursor getMail(final long mailId, final List<String> projection) {
        // The caller's projection is passed through checkProjection with _ID as the required
        // column; a null projection is passed as is.
        String[] projectionArray = QueryUtils.checkProjection(projection, Collections.singletonList(BaseColumns._ID));
        // The single-mail URI identifies the row, so no selection, arguments or sort order are
        // needed.
        BetterCursor cursor = getMails(
                RoomMailProvider.getSingleMailUri(authority, mailId),
                projectionArray, null, null, null);
        // A null cursor from the resolver propagates as null, so callers must null-check before
        // moving the cursor.
        return cursor != null
                ? new BetterCursor(cursor)
                : null;
    }

    public Mail getMail(final long mailId) {
        Mail result = null;
        BetterCursor cursor = null;
        try {
            // Null projection, so the row carries every column the provider returns for the
            // single-mail URI, which MailConverter then reads.
            cursor = getMail(mailId, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is parsed; if the id matches nothing, result stays null.
                result = MailConverter.parseRoomToSingleRow(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return result;
    }

    public String getMailTextBody(final long mailId) {
        String body = null;
        BetterCursor cursor = null;
        try {
            cursor = getMail(mailId, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Reads only the textbody column of the first row; null when the mail is absent or
                // the column holds SQL NULL.
                body = cursor.getString("textbody");
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return body;
    }

    /**
     * Moves mails identified by remote uid within one account into targetFolderId and returns the
     * total number of rows updated across all chunks.
     */
    public int moveMessages(final long accountId, final List<String> messageUids,
                            long targetFolderId) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("folderId", targetFolderId);
        // Clearing isHidden at the same time makes a previously swiped mail visible again in its
        // new folder.
        contentValues.put("isHidden", 0);
        Uri uriMove = RoomMailProvider.getMailMovedUri(authority);

        // The prefix deliberately ends with a bare column name so appendInClauseWithParams can
        // attach its IN clause to remote_mail_uid.
        StringBuilder where = new StringBuilder();
        where.append("account_id").append("=? AND ");
        where.append("remote_mail_uid");
        // The account id is the first selection argument; each chunk's uid placeholders are
        // appended after it, matching the order of ? marks in the final selection.
        final List<String> selectionArgs = Collections.singletonList(String.valueOf(accountId));

        int result = 0;
        // Each chunk becomes a separate update call, so a failure part-way leaves earlier chunks
        // already moved; an empty uid list yields no calls and returns 0.
        for (List<String> uids : QueryUtils.getSQLiteReadyRanges(messageUids)) {
            QueryUtils.QuerySelect fullSelection = QueryUtils.appendInClauseWithParams(uids, where.toString(), selectionArgs);
            result += contentResolver.update(uriMove, contentValues, fullSelection.getSelection(), fullSelection.getSelectionArgs());
        }
        return result;
    }

    /**
     * Same as moveMessages, but the rows are matched by their local _ID values (given as strings)
     * rather than remote uid.
     */
    public int moveMessagesById(final long accountId, final List<String> messageIds,
                                long targetFolderId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("folderId", targetFolderId);
        contentValues.put("isHidden", 0);
        Uri uriMove = RoomMailProvider.getMailMovedUri(authority);

        StringBuilder where = new StringBuilder();
        where.append("account_id").append("=? AND ");
        where.append(BaseColumns._ID);
        final List<String> selectionArgs = Collections.singletonList(String.valueOf(accountId));

        int result = 0;
        for (List<String> ids : QueryUtils.getSQLiteReadyRanges(messageIds)) {
            QueryUtils.QuerySelect fullSelection = QueryUtils.appendInClauseWithParams(ids, where.toString(), selectionArgs);
            result += contentResolver.update(uriMove, contentValues, fullSelection.getSelection(), fullSelection.getSelectionArgs());
        }
        return result;
    }

    /**
     * Queries the extended view rather than the base mail URI, filtered by _ID; the returned
     * cursor is owned and closed by the caller.
     */
    public Cursor getMailExtended(final long mailId, List<String> projection) {
        String[] selectionArgs = new String[]{String.valueOf(mailId)};
        return contentResolver.query(RoomMailProvider.getMailExtendedViewUri(authority),
                QueryUtils.checkProjection(projection, Collections.singletonList(BaseColumns._ID)),
                BaseColumns._ID + "=?", selectionArgs, null);
    }

    public Mail getMailExtended(final long mailId) {
        Mail result = null;
        Cursor cursor = null;
        try {
            cursor = getMailExtended(mailId, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Parsed with the same converter as getMail, but from the extended view's columns.
                result = MailConverter.parseRoomToSingleRow(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return result;
    }

    @SuppressLint("Recycle")
    public List<Mail> getMails(final List<Long> mailIds) {
        return getMails(mailIds, RoomMailProvider.getMailFullProjection());
    }

    @SuppressLint("Recycle")
    public List<Mail> getMails(final List<Long> mailIds, List<String> fields) {
        // Returning early avoids building an IN clause with no values; the returned list is
        // immutable.
        if (mailIds.isEmpty()) {
            return Collections.emptyList();
        }
        Cursor cursor = null;
        try {
            // No leading selection or arguments are given, so the helper builds the selection
            // purely from _ID and the id values; the lambda issues the query for each selection it
            // produces.
            cursor = QueryUtils.selectWithInClauseAppending(mailIds, BaseColumns._ID, null,
                    querySelect -> contentResolver.query(
                            RoomMailProvider.getMailUri(authority),
                            QueryUtils.checkProjection(fields, Collections.singletonList(BaseColumns._ID)),
                            querySelect.getSelection(), querySelect.getSelectionArgs(), null));
            // Parsing happens before the finally block closes the cursor, so the list is fully
            // materialised by the time it is returned.
            return MailConverter.parseToList(cursor);
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    @SuppressLint("Recycle")
    public List<Mail> getMails(final List<Long> mailIds, final String sortOrder) {
        if (mailIds.isEmpty()) {
            return Collections.emptyList();
        }
        Cursor cursor = null;
        try {
            cursor = getCursorForUri(RoomMailProvider.getMailExtendedViewUri(authority), mailIds, sortOrder);
            if (cursor.getCount() == 0) {
                // The first cursor is closed before the variable is overwritten, because the
                // finally block only closes whatever cursor the variable holds at the end.
                Io.closeQuietly(cursor);
                cursor = getCursorForUri(RoomMailProvider.getMailUri(authority), mailIds, sortOrder);
            }
            return MailConverter.parseToList(cursor);
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Shared by the sorted getMails overload: full mail projection, _ID IN clause on the given id
     * list, and the caller's sort order.
     */
    private Cursor getCursorForUri(Uri uri, List<Long> mailIds, String sortOrder) {
        return QueryUtils.selectWithInClauseAppending(mailIds, BaseColumns._ID, null,
                querySelect -> contentResolver.query(
                        uri,
                        QueryUtils.checkProjection(RoomMailProvider.getMailFullProjection(), Collections.singletonList(BaseColumns._ID)),
                        querySelect.getSelection(), querySelect.getSelectionArgs(), sortOrder));
    }

    /**
     * Convenience overload returning every column defined by the full mail projection.
     */
    public List<Mail> getMails(long accountId, final List<String> mailUids) {
        return getMails(accountId, mailUids, RoomMailProvider.getMailFullProjection());
    }

    public List<Mail> getMails(long accountId, final List<String> mailUids, List<String> fields) {
        if (mailUids.isEmpty()) {
            return Collections.emptyList();
        }
        Cursor cursor = null;
        try {
            // Prefix ends with remote_mail_uid so the helper appends the IN clause for the uid
            // values; the account id is the single leading parameter, keeping uid matches within
            // one account.
            String startPart = "account_id" + " = ? AND " + "remote_mail_uid";
            List<String> params = Collections.singletonList(String.valueOf(accountId));
            cursor = QueryUtils.selectWithInClauseAppending(mailUids, startPart, params,
                    querySelect -> contentResolver.query(
                            RoomMailProvider.getMailUri(authority),
                            QueryUtils.checkProjection(fields, Collections.singletonList(BaseColumns._ID)),
                            querySelect.getSelection(), querySelect.getSelectionArgs(), null));
            return MailConverter.parseToList(cursor);
        } finally {
            Io.closeQuietly(cursor);
        }
    }


    /**
     * Get mails that have been swiped away (isHidden)
     *
     * @param folderId the id of the folder
     * @param fields   the columns to return
     */
    public Cursor getSwipedMails(final long folderId, List<String> fields) {
        String selection;
        String[] selectionArgs;
        Uri queryUri;
        String[] projection;
        // The unified inbox spans accounts, so it is matched by folder type through the extended
        // view instead of by a single folderId.
        if (folderId == Folder.UnifiedInbox.getFolderId()) {
            // Adding the columns used in the selection keeps them present in the cursor even if
            // the caller's field list omits them.
            projection = QueryUtils.checkProjection(fields,
                    Arrays.asList(BaseColumns._ID, "isHidden", "folderType"));
            String inboxType = String.valueOf(FolderType.ImapFolder.Inbox.INSTANCE.getValue());
            String unknownType = String.valueOf(FolderType.ImapFolder.Unknown.INSTANCE.getValue());
            // Three placeholders in order: isHidden=1, then the Inbox and Unknown folder-type
            // values; no account filter is applied.
            selection = "isHidden" + "=? AND " + "folderType" + " IN (?,?)";
            selectionArgs = new String[]{String.valueOf(1), inboxType, unknownType};
            queryUri = RoomMailProvider.getMailExtendedViewUri(authority);
        } else {
            projection = QueryUtils.checkProjection(fields,
                    Arrays.asList(BaseColumns._ID, "isHidden", "folderId"));
            selection = "isHidden" + "=? AND " + "folderId" + "=?";
            selectionArgs = new String[]{String.valueOf(1), String.valueOf(folderId)};
            // A regular folder is matched by folderId, which the base mail table carries, so the
            // extended view is not needed here.
            queryUri = RoomMailProvider.getMailUri(authority);
        }

        return getMails(queryUri, projection, selection, selectionArgs, null);
    }

    /**
     * Returns at most 25 newest visible emails from Inbox or Unknown folders of every account;
     * rows of any other mailType are excluded.
     */
    public Cursor getInboxMailsWithoutAds() {
        // LIMIT is appended to the sort order string because ContentResolver.query has no separate
        // limit argument.
        String sortOrder = "internalDate" + " DESC LIMIT " + 25;
        String inboxType = String.valueOf(FolderType.ImapFolder.Inbox.INSTANCE.getValue());
        String unknownType = String.valueOf(FolderType.ImapFolder.Unknown.INSTANCE.getValue());
        String selection = "( " + "folderType" + " = ?"
                + " OR " + "folderType" + " = ?" + " ) AND "
                + "isHidden" + " = ? AND "
                + "mailType" + " = ?";
        // Argument order must match the four placeholders: the two folder types, isHidden=0, then
        // the mailType value.
        String[] selectionArgs = new String[]{inboxType, unknownType, String.valueOf(0),
                MessageType.EMAIL.text};

        return contentResolver.query(RoomMailProvider.getMailExtendedViewUri(authority), null, selection,
                selectionArgs, sortOrder);
    }

    // Returns the parameter based selection result, i.e. by folder ID and account ID.
    public Cursor getMailsForFolder(final long folderId, final long accountId) {
        // Values line up with the selection below: folderId, account_id, mailType, then
        // isHidden=0.
        String[] selectionArgs = {String.valueOf(folderId), String.valueOf(accountId),
                MessageType.EMAIL.text, String.valueOf(0)};
        // Caps the result at the 25 newest mails by internalDate.
        String sortOrder = "internalDate" + " DESC LIMIT " + 25;
        String selection = "folderId" + " = ? AND "
                + "account_id" + " = ? AND "
                + "mailType" + " = ? AND "
                + "isHidden" + " = ?";
        return getMails(RoomMailProvider.getMailExtendedViewUri(authority), null, selection, selectionArgs, sortOrder);
    }


    /**
     * Starred, visible emails of one account, newest first and without a row limit.
     */
    public Cursor getFavoritesCursorForAccount(final long accountId) {
        String[] selectionArgs = {String.valueOf(accountId), MessageType.EMAIL.text,
                String.valueOf(0), "1"};
        String sortOrder = "internalDate" + " DESC";
        String selection = "account_id" + " = ? AND "
                + "mailType" + " = ? AND "
                + "isHidden" + " = ? AND "
                + "isStarred" + " = ?";
        return getMails(RoomMailProvider.getMailExtendedViewUri(authority), null, selection, selectionArgs, sortOrder);
    }

    /**
     * Unread, visible emails newer than internalDate in folders that are sync-enabled or of Inbox
     * or Unknown type; the folder-type values are inlined as SQL literals, not placeholders, so
     * only three arguments are bound.
     */
    private Cursor getNewMailsInSyncedFolder(final long accountId, long internalDate) {
        return contentResolver.query(
                RoomMailProvider.getMailExtendedViewUri(authority),
                null,
                "account_id" + " = ? AND "
                        + "(" + "isSyncEnabled" + " = 1" + " OR " + "folderType"
                                + " = " + FolderType.ImapFolder.Inbox.INSTANCE.getValue()
                        + " OR " + "folderType"
                        + " = " + FolderType.ImapFolder.Unknown.INSTANCE.getValue() + " ) AND "
                        + "internalDate" + " > ? AND "
                        + "isUnread" + " = 1 AND "
                        + "mailType" + " = ?"
                        + " AND " + "isHidden" + " = 0",
                new String[]{String.valueOf(accountId), String.valueOf(internalDate),
                        MessageType.EMAIL.text},
                "internalDate" + " DESC");

    }

    private Cursor getNewMailsInSyncedFolderNotNotifiedYet(
            final long accountId, long internalDate
    ) {
        // Uses the same selection, bound arguments and sort order as getNewMailsInSyncedFolder.
        return contentResolver.query(
                RoomMailProvider.getMailExtendedViewUri(authority),
                null,
                "account_id" + " = ? AND "
                        + "(" + "isSyncEnabled" + " = 1" + " OR " + "folderType"
                                + " = " + FolderType.ImapFolder.Inbox.INSTANCE.getValue()
                        + " OR " + "folderType"
                                + " = " + FolderType.ImapFolder.Unknown.INSTANCE.getValue() + " ) AND "
                        + "internalDate" + " > ? AND "
                        + "isUnread" + " = 1 AND "
                        + "mailType" + " = ?" + " AND "
                        + "isHidden" + " = 0",
                new String[]{String.valueOf(accountId), String.valueOf(internalDate),
                        MessageType.EMAIL.text},
                "internalDate" + " DESC");
    }

    public List<ExtendedMail> getListOfNewMailsInSyncedFolderNotNotifiedYet(final long accountId, long internalDate) {
        // Starts with an empty mutable list so a null cursor yields an empty result instead of
        // null.
        List<ExtendedMail> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getNewMailsInSyncedFolderNotNotifiedYet(accountId, internalDate);
            if (cursor != null) {
                result = ExtendedMailConverter.parseToList(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return result;
    }

    /**
     * Reads only the account id from the Account; the list stays empty when the provider returns
     * no cursor.
     */
    public List<ExtendedMail> getListOfNewMailsInSyncedFolder(final Account account, long internalDate) {
        List<ExtendedMail> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getNewMailsInSyncedFolder(account.getId(), internalDate);
            if (cursor != null) {
                list = ExtendedMailConverter.parseToList(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return list;
    }

    /**
     * Mark a mail as notified.
     *
     * @param mailId the id of the mail to be marked.
     * @return the amount of affected rows.
     */
    @Deprecated
    public int markMailAsNotified(long mailId) {
        // The ContentValues stay empty; the update carries only the hidden-mail URI and the _ID
        // selection.
        ContentValues contentValues = new ContentValues();
        Uri uriNotified = RoomMailProvider.getMailHiddenUri(authority);
        return contentResolver.update(uriNotified,
                contentValues, BaseColumns._ID + "=?",
                new String[]{String.valueOf(mailId)});
    }

    /**
     * Set the hidden state of mails.
     *
     * @param mailIds    mails to set hidden state for
     * @param hiddenType the hidden state value to store
     * @return the amount of affected (marked) rows.
     */
    public int setMessageHidden(final List<Long> mailIds, final int hiddenType) {
        // Every chunk is sent to the hidden-mail URI with the same isHidden value; an empty id
        // list sends nothing and returns 0.
        final Uri uri = RoomMailProvider.getMailHiddenUri(authority);
        final ContentValues cv = new ContentValues();
        cv.put("isHidden", hiddenType);
        int result = 0;
        for (final List<Long> mailIdSubset : QueryUtils.getSQLiteReadyRanges(mailIds)) {
            // No leading parameters, so each chunk's selection is just the _ID IN clause with that
            // chunk's ids.
            QueryUtils.QuerySelect fullSelection = QueryUtils.appendInClauseWithParams(mailIdSubset, BaseColumns._ID, null);
            result += contentResolver.update(uri, cv, fullSelection.getSelection(), fullSelection.getSelectionArgs());
        }
        return result;
    }

    /**
     * Clear the disposition notification expected flag of a mail.
     */
    @Deprecated
    public int resetDispositionNotificationStatus(final long mailId) {
        ContentValues cv = new ContentValues();
        cv.put("dispositionNotificationExpected", false);
        String selection = BaseColumns._ID + "=? ";
        return contentResolver.update(RoomMailProvider.getMailUri(authority), cv, selection,
                new String[]{String.valueOf(mailId)});
    }

    public int setShowPicturesForMail(final long mailId, final boolean showpictures) {

        ContentValues cv = new ContentValues();
        cv.put("shouldShowPictures", showpictures);
        // The single-mail URI already targets one row, so selection and arguments are null;
        // returns the number of rows updated.
        return contentResolver.update(RoomMailProvider.getSingleMailUri(authority, mailId), cv, null, null);

    }

    public void removeAllMails() {

        Cursor cursor = null;
        try {
            // Only _ID is fetched, enough to queue one delete per row.
            cursor = getMails(RoomMailProvider.getMailUri(authority), new String[]{BaseColumns._ID}, null, null, null);
            MailProviderBatchOperation clearTask = new MailProviderBatchOperation();
            // The batch is reset before any delete is queued, so it starts empty.
            clearTask.reset();
            // A null cursor skips the loop, leaving nothing queued before commit.
            while (cursor != null && cursor.moveToNext()) {
                clearTask.deleteMail(cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID)));
            }
            // All queued deletes are committed in one call after the loop.
            clearTask.commit();
        } catch (RemoteException | OperationApplicationException e) {
            // Commit failures are logged and swallowed, so callers get no signal and the mails may
            // remain.
            Timber.i(e, "Ignored exception while removing all mails");
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    public int deleteMailsByUuid(List<String> mailUid) {
        final List<String> remoteMailIds = new ArrayList<>();
        int result = 0;
        // The uid list is chunked and each chunk deleted in its own call; there is no account
        // filter, so a uid matches rows of every account.
        for (final List<String> mailUids : QueryUtils.getSQLiteReadyRanges(mailUid)) {
            // The empty list supplies no leading parameters, leaving only the uid placeholders for
            // the IN clause.
            QueryUtils.QuerySelect fullSelection = QueryUtils.appendInClauseWithParams(mailUids, "remote_mail_uid", remoteMailIds);
            result += contentResolver.delete(RoomMailProvider.getMailUri(authority),
                    fullSelection.getSelection(), fullSelection.getSelectionArgs());
        }
        return result;
    }

    /**
     * Thin query wrapper that returns null when the provider gives no cursor, else the cursor
     * wrapped in a BetterCursor.
     */
    private BetterCursor getMails(final Uri uri, final String[] projection,
                                  final String selection, final String[] selectionArgs, final String sortOrder) {
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        return cursor != null ? new BetterCursor(cursor) : null;
    }

    public List<Mail> getMails(final long folderId, long accountId, final boolean includeInboxAds,
                               boolean includeHiddenBecauseDeleted) {
        // Limit and offset of -1 disable both, so every matching row is read.
        Cursor cursor = getAllMailsCursor(folderId, accountId, includeInboxAds,
                includeHiddenBecauseDeleted, null, -1, -1);
        if (cursor != null) {
            if (!cursor.isBeforeFirst()) {
                cursor.moveToFirst();

                // Move back to before the first row so that parsing starts with the first mail.
                cursor.moveToPrevious();
            }
            // The cursor is closed here only after parsing; on the null path there is nothing to
            // close.
            List<Mail> result = MailConverter.parseToList(cursor);
            Io.closeQuietly(cursor);
            return result;
        }
        return Collections.emptyList();
    }

    /**
     * Pages through a folder's mails for virtual-folder syncing: ads are excluded but hidden mails
     * are kept. Example: offset 50 and pageSize 25 produce the sort order internalDate DESC LIMIT
     * 25 OFFSET 50.
     */
    public List<VirtualMailItem> getVirtualMailItemsWithOffset(long accountId,
                                                               long folderId, int offset, int pageSize) {
        List<VirtualMailItem> items = new ArrayList<>();
        Cursor cursor = null;

        try {
            // Note the argument order: folderId comes before accountId here, the reverse of this
            // method's own parameters.
            cursor = getAllMailsCursor(folderId, accountId, false, true,
                    new String[]{"remote_mail_uid", "isSynced"}, pageSize, offset);
            while (cursor != null && cursor.moveToNext()) {
                String uid = cursor.getString(cursor.getColumnIndexOrThrow("remote_mail_uid"));
                // isSynced is read as a number, and any value above zero counts as synced.
                boolean synced = cursor.getLong(cursor.getColumnIndexOrThrow("isSynced")) > 0;
                VirtualMailItem item = new VirtualMailItem(uid, synced);

                items.add(item);
            }
        } finally {
            Io.closeQuietly(cursor);
        }

        return items;
    }

    /**
     * Returns a cursor to all the mails that belong to the folder specified by folderId and the account
     * specified by accountId.
     *
     * @param folderId                    a folder's id to which the mail should belong.
     * @param accountId                   an accounts's id to which the mail should belong.
     * @param includeInboxAds             specify to include advertisements.
     * @param includeHiddenBecauseDeleted specify to include hidden mails.
     * @param projection                  which fields to populate in the cursor
     * @param limit                       batch size for read (limit) - values <= 0 disable limiting
     * @param offset                      offset for read - values <= 0 disable offset usage
     * @return The mail cursor.
     */
    public Cursor getAllMailsCursor(final long folderId, long accountId, final boolean includeInboxAds,
                                    boolean includeHiddenBecauseDeleted,
                                    String[] projection, int limit, int offset) {
        // Public entry point with onlyVisibleEmails forced to false and no extra filters.
        return getAllMailsCursor(folderId, accountId, false, includeInboxAds,
                includeHiddenBecauseDeleted, projection, Collections.<MailFilter>emptySet(), limit, offset);
    }


    /**
     * Returns a cursor to all the mails that belong to the folder specified by folderId and the account
     * specified by accountId and fulfill the value of onlyVisibleEmails.
     *
     * @param folderId          a folder's id to which the mail should belong.
     * @param accountId         an accounts's id to which the mail should belong.
     * @param onlyVisibleEmails specify to include only visible emails.
     * @param includeInboxAds   specify to include advertisements.
     * @param includeHidden     specify to include hidden mails.
     * @param projection        specify the fields that you need in the result.
     * @param filters           additional filters to apply.
     * @param readWithLimit     batch size for read - values <= 0 disable limiting
     * @param readOffset        offset for read - values <= 0 disable offset usage
     * @return The mail cursor.
     */
    private Cursor getAllMailsCursor(final long folderId, final long accountId,
                                     final boolean onlyVisibleEmails,
                                     final boolean includeInboxAds, boolean includeHidden,
                                     String[] projection, Set<MailFilter> filters,
                                     final int readWithLimit, final int readOffset) {
        // Clauses and their arguments are appended together so the ? marks and argPlaceHolder
        // entries stay in the same order.
        StringBuilder whereStatement = new StringBuilder();
        List<String> argPlaceHolder = new ArrayList<>();

        final String[] resultProjection;
        if (projection != null) {
            // Adds every column the selection and sorting rely on to the caller's projection; the
            // Set drops duplicates, but column order in the cursor is not preserved.
            final Set<String> projectionWithWhereFields = new HashSet<>(Arrays.asList(projection));
            projectionWithWhereFields.add("mailType");
            projectionWithWhereFields.add("isHidden");
            projectionWithWhereFields.add("folderType");
            projectionWithWhereFields.add("account_id");
            projectionWithWhereFields.add("folderId");
            projectionWithWhereFields.add("date");
            projectionWithWhereFields.add("internalDate");
            projectionWithWhereFields.add("isStarred");
            projectionWithWhereFields.add("isVisible");
            projectionWithWhereFields.add("trustedLogoId");
            projectionWithWhereFields.add("trustedCheckId");
            resultProjection = projectionWithWhereFields.toArray(new String[0]);
        } else {
            // A null projection asks the provider for all columns, so nothing needs adding.
            resultProjection = null;
        }

        if (onlyVisibleEmails) {
            whereStatement.append("isVisible").append("=?");
            argPlaceHolder.add("1");
        }

        if (!includeInboxAds) {
            // Each clause is prefixed with AND only when an earlier one exists, so the selection
            // never starts with a dangling operator; if every flag disables its filter, the
            // selection stays an empty string.
            if (whereStatement.length() > 0) {
                whereStatement.append(" AND ");
            }
            whereStatement.append("mailType").append("=?");
            argPlaceHolder.add(MessageType.EMAIL.text);
        }

        if (!includeHidden) {
            if (whereStatement.length() > 0) {
                whereStatement.append(" AND ");
            }
            whereStatement.append("isHidden").append("=?");
            argPlaceHolder.add("0");
        }

        // The folder type is derived from the folder id alone; supported types get their query
        // expression from the provider, and folderId and account_id are then not added here.
        FolderType folderType = FolderHelper.getFolderServiceType(new Folder.ImapFolder(folderId));
        if (virtualFolderQueryProvider.isFolderTypeSupported(folderType)) {
            SqliteExpressionKt.appendToQuery(virtualFolderQueryProvider.getFolderQuery(folderType, accountId),
                    whereStatement);
        } else {
            // Non-positive ids disable that filter. Example: folder 7, account 3, ads and hidden
            // excluded gives mailType=? AND isHidden=? AND folderId=? AND account_id=? with
            // arguments EMAIL text, 0, 7, 3.
            if (folderId > 0) {
                if (whereStatement.length() > 0) {
                    whereStatement.append(" AND ");
                }
                whereStatement.append("folderId").append("=?");
                argPlaceHolder.add(String.valueOf(folderId));
            }

            if (accountId > 0) {
                if (whereStatement.length() > 0) {
                    whereStatement.append(" AND ");
                }
                whereStatement.append("account_id").append("=?");
                argPlaceHolder.add(String.valueOf(accountId));
            }
        }

        // Each filter contributes exactly one SQL fragment and one bound argument, joined with AND
        // like the clauses above.
        for (MailFilter filter : filters) {
            if (whereStatement.length() > 0) {
                whereStatement.append(" AND ");
            }
            whereStatement.append(filter.getSqlWhere());
            argPlaceHolder.add(filter.getSqlArg());
        }

        Uri uri = RoomMailProvider.getMailExtendedViewUri(authority);

        // NOTE: change this sort column if you want to have a different sorting (e.g. outbox, search results)
        String sortOrder = "internalDate" + " DESC";

        // Limit and offset are appended to the sort order because query has no separate parameters
        // for them. Example: limit 0 and offset 10 yield just OFFSET 10; limit 25 and offset 0
        // yield LIMIT 25.
        String args = (readWithLimit > 0) ? " LIMIT " + readWithLimit : "";

        if (readOffset > 0) {
            if (args.length() > 0) {
                args += " OFFSET " + readOffset;
            } else {
                args = " OFFSET " + readOffset;
            }
        }
        sortOrder += args;

        return contentResolver.query(uri, resultProjection, whereStatement.toString(), argPlaceHolder.toArray(new String[0]), sortOrder);
    }

    /**
     * Checks whether the mail body file (body column) exists.
     *
     * @param cMail the cursor for the entry that is to be checked
     * @return true if the file doesn't exist or the filename is null and false otherwise.
     */
    public boolean isMailBodyFileMissing(Cursor cMail) {
        // Reads the body column from the cursor's current row, so the caller must already have
        // positioned the cursor.
        final String value = cMail.getString(cMail.getColumnIndexOrThrow("body"));
        if (value == null) {
            return true;
        } else {
            // The stored value is treated as a URI, and only its path part is checked against the
            // local file system.
            final Uri uri = Uri.parse(value);
            if (uri == null) {
                return true;
            } else {
                final String path = uri.getPath();
                final File file = new File(path);
                return !file.exists();
            }
        }
    }


    /**
     * Returns the newest internalDate for the account, or for all mails when accountId is -100,
     * since no selection is set then.
     */
    public long getMostRecentMailTimeStampForAccount(final long accountId) {
        String[] projection = new String[]{"internalDate"};
        String selection = null;
        String[] selectionArgs = null;
        if (accountId != -100L) {
            selection = "account_id" + "=?";
            selectionArgs = new String[]{String.valueOf(accountId)};
        }
        Uri uri = RoomMailProvider.getMailUri(authority);

        // Stays 0 when no row matches, so callers can tell an empty table apart from a found
        // timestamp.
        long timeStamp = 0;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, "internalDate" + " DESC");

            if (cursor != null && cursor.moveToFirst()) {
                long foundTimeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("internalDate"));
                timeStamp = foundTimeStamp;
                // A newest row whose internalDate is 0 is replaced by the current time, so the
                // returned value is only 0 when no rows exist.
                if (timeStamp == 0) {
                    timeStamp = System.currentTimeMillis();
                }
                Timber.w("NOTE getMostRecentMailTimeStampForAccount, found timestamp %s", foundTimeStamp);
            }
        } finally {
            Io.closeQuietly(cursor);
        }

        return timeStamp;
    }

    public void notifyMailTableChanged() {
        // Observers registered on the extended view URI are notified; no data is changed.
        context.getContentResolver().notifyChange(RoomMailProvider.getMailExtendedViewUri(authority), null);
    }


    /**
     * Returns the internalDate of the newest matching mail in the folder, or 0 when none is found.
     */
    public long getMostRecentMailTimeStampForFolder(final long accountId, final long folderId) {

        List<String> mWhereStatementPlaceholderValues = new ArrayList<>();

        long timeStamp = 0;
        Mail item = null;
        Cursor cursor = null;

        StringBuilder mWhereStatement = new StringBuilder();

        // As in getAllMailsCursor, supported folder types take the provider's expression instead
        // of a folderId selection; here accountId is used only in that branch.
        FolderType folderType = FolderHelper.getFolderServiceType(new Folder.ImapFolder(folderId));
        if (virtualFolderQueryProvider.isFolderTypeSupported(folderType)) {
            SqliteExpressionKt.appendToQuery(virtualFolderQueryProvider.getFolderQuery(folderType, accountId),
                    mWhereStatement);
        } else {
            mWhereStatement.append("folderId")
                    .append(" = ?")
                    .append(" AND ")
                    .append("isHidden")
                    .append(" = ?");
            mWhereStatementPlaceholderValues.add(String.valueOf(folderId));
            mWhereStatementPlaceholderValues.add("0");
            // Both plain and ad mail types count; their values are written into the SQL as quoted
            // literals rather than bound arguments.
            mWhereStatement.append(" AND ").append("mailType").append(" IN ('");
            mWhereStatement.append(MessageType.EMAIL.text);
            mWhereStatement.append("', '");
            mWhereStatement.append(MessageType.EMAIL_AD.text);
            mWhereStatement.append("')");
        }


        try {
            // LIMIT 1 in the sort order returns only the newest row, which is parsed as a whole
            // Mail just to read its internalDate.
            cursor = contentResolver.query(RoomMailProvider.getMailExtendedViewUri(authority), null, mWhereStatement.toString(),
                    mWhereStatementPlaceholderValues.toArray(new String[0]),
                    "internalDate" + " DESC LIMIT " + 1);
            if (cursor != null && cursor.moveToFirst()) {
                item = MailConverter.parseRoomToSingleRow(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }

        if (item != null) {
            timeStamp = item.getInternalDate();
        }

        return timeStamp;
    }
}
