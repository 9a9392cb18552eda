/*
 * Implements the mail-to-virtual-folder link DAO on a Room database: each method builds an SQL
 * statement, binds its arguments in placeholder order, and runs it against the shared
 * RoomDatabase. Reads take a pooled RoomSQLiteQuery and a cursor, and both are closed or released
 * in a finally block. Writes (insert, update, delete) run inside a transaction that commits only
 * if the statement finishes without throwing. Three private cursor converters turn rows into
 * entities; the folder and mail converters fall back to defaults for absent columns, while the
 * link converter throws. The visible-mail query is the only method that returns a Flow, which
 * reruns whenever mail_entity or mail_virtual_folder_xref changes.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.android.database.room.entities.MailListEntity;
import com.meltarix.portal.android.database.room.entities.MailStarredEntity;
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;
import com.meltarix.portal.model.MessageType;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MailVirtualFolderXRefDao_Impl extends MailVirtualFolderXRefDao {
  // The single database every query, write and transaction here goes through; the Flow query also
  // uses it to learn when its tables change.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertOrReplace call, so the INSERT
  // statement is not rebuilt for each batch.
  private final EntityInsertionAdapter<MailVirtualFolderXRefEntity> __insertionAdapterOfMailVirtualFolderXRefEntity;

  // The database must already be open and configured; the constructor only wires the insertion
  // adapter to it and runs no SQL.
  public MailVirtualFolderXRefDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailVirtualFolderXRefEntity = new EntityInsertionAdapter<MailVirtualFolderXRefEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that collides with an existing key or unique constraint delete
        // the old row first, so repeated inserts of the same link never throw.
        return "INSERT OR REPLACE INTO `mail_virtual_folder_xref` (`mailId`,`folderId`,`isNew`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final MailVirtualFolderXRefEntity entity) {
        // Binding positions 1 to 3 must follow the column order mailId, folderId, isNew in the
        // statement above; reordering one without the other swaps values silently.
        stmt.bindLong(1, entity.getMailId());
        stmt.bindLong(2, entity.getFolderId());
        // SQLite has no boolean type, so isNew is stored as 1 or 0, and the link converter reads
        // any non-zero value back as true.
        stmt.bindLong(3, entity.isNew() ? 1 : 0);
      }
    };
  }

  // The whole list is written in one transaction, so either every link is stored or, if a row
  // throws, none are. An empty list runs no insert but still opens and commits an empty
  // transaction.
  @Override
  public void insertOrReplace(final List<MailVirtualFolderXRefEntity> xRefs) {
    // Throws if this blocking call is made from a thread that is inside a suspending Room
    // transaction it does not own, instead of letting it deadlock against that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its compiled statement once per element of the list, in
      // list order; when two elements share a key, the later one wins because of OR REPLACE.
      __insertionAdapterOfMailVirtualFolderXRefEntity.insert(xRefs);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws; without the earlier setTransactionSuccessful call it rolls
      // back every row inserted in this batch.
      __db.endTransaction();
    }
  }

  // Returns every link row of one mail, one per folder it is linked to, in whatever order SQLite
  // yields them, since the query has no ORDER BY. A mail with no links gives an empty list, not
  // null.
  @Override
  public List<MailVirtualFolderXRefEntity> getXrefsForMail(final long mailId) {
    final String _sql = "SELECT * FROM mail_virtual_folder_xref WHERE mailId = ?";
    // Takes a statement from Room's pool sized for one bind argument; it must be returned with
    // release() once the cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no in-memory copy of the cursor, and null means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount() moves through the whole result once to count it, so the list is sized exactly
      // and never grows while rows are added.
      final List<MailVirtualFolderXRefEntity> _result = new ArrayList<MailVirtualFolderXRefEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailVirtualFolderXRefEntity _item;
        _item = __entityCursorConverter_MailVirtualFolderXRefEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, because a released
      // statement may be reused by another query at once.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the full folder rows a mail is linked to. The inner join drops links whose folderId
  // has no matching folder row, so the list can be shorter than getXrefsForMail for the same mail.
  @Override
  public List<VirtualFolderEntity> getVirtualFolderForMail(final long mailId) {
    final String _sql = "SELECT v.* FROM virtual_folder_entity v INNER JOIN mail_virtual_folder_xref x ON x.folderId = v.id WHERE x.mailId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VirtualFolderEntity _item;
        // The join selects only v.*, so the converter sees folder columns; a column it does not
        // find is filled with its default rather than failing.
        _item = __entityCursorConverter_VirtualFolderEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Collects the distinct folder ids linked to any of the given mails. For mails 1 and 2, both in
  // folder 9 and mail 2 also in folder 4, the result holds 9 and 4 once each, in no set order.
  @Override
  public List<Long> getVirtualFolderIdsForMailIds(final List<Long> mailIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT folderId FROM mail_virtual_folder_xref WHERE mailId IN (");
    // One ? per list element, comma separated: three ids give IN (?,?,?). An empty list gives IN
    // (), which SQLite accepts as always false, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, mailIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled statement must offer exactly as many bind slots as placeholders were written;
    // there is no fixed argument besides the list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + mailIds.size());
    int _argIndex = 1;
    for (Long _item : mailIds) {
      // A null id binds SQL NULL, and NULL never equals anything in an IN list, so such an element
      // matches no row instead of throwing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL folderId in a matching row is kept as a null element rather than being turned
        // into 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the mail ids linked to one folder, one per link row, without ordering or duplicate
  // removal. A folder with no links gives an empty list.
  @Override
  public List<Long> getMailIdsForVirtualFolder(final long folderId) {
    final String _sql = "SELECT mailId FROM mail_virtual_folder_xref WHERE folderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the folder's linked mails whose internalDate is at or after the folder's sync_point.
  // Example: three linked mails dated 100, 200 and 300 with sync_point 200 give 0 + 1 + 1 = 2.
  @Override
  public Integer getNumberOfSyncedMails(final long folderId) {
    // The comparison yields 1 or 0 per joined row, so SUM counts the matching mails. With no
    // joined rows SUM gives NULL, not 0, which is why the result is an Integer.
    final String _sql = "SELECT SUM(m.internalDate >= v.sync_point) FROM mail_virtual_folder_xref x INNER JOIN mail_entity m ON m.id = x.mailId INNER JOIN virtual_folder_entity v ON v.id = x.folderId WHERE x.folderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // An aggregate without GROUP BY always returns one row; the isNull check is what detects a
      // folder with no joined links, and the moveToFirst branch covers an empty cursor as well.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets isNew to 0 on every link of the given mails, across all folders they belong to, in one
  // UPDATE. An empty list gives IN (), which changes no row.
  @Override
  public void updateIsNewForMailsIn(final List<Long> mailIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The new value is written as a placeholder and bound below as the first argument, so the
    // mail-id placeholders start at index 2.
    _stringBuilder.append("UPDATE mail_virtual_folder_xref SET isNew = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE mailId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly on the database instead of taken from the pool, so the statement is closed
    // in the finally block rather than released.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The constant false is bound as 0, so this method can only clear the flag, never set it.
    _stmt.bindLong(_argIndex, false ? 1 : 0);
    _argIndex++;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction opens; only the execution runs
    // inside it, and a throw there rolls the update back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Any error raised while closing is discarded so that it cannot replace an exception already
      // thrown by the update.
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  // Deletes the links between the given mails and one folder; links of the same mails to other
  // folders stay. Example: folder 7 with mails 1 and 2 binds 7, 1, 2 in that order.
  @Override
  public void removeXrefsFor(final List<Long> mailIds, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The folder id is the first placeholder, so it is bound at index 1 and the mail ids follow
    // from index 2 onward.
    _stringBuilder.append("DELETE FROM mail_virtual_folder_xref WHERE folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mailId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex++;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  // Builds the folder's visible mail list as a Flow, newest internalDate first. A mail passes only
  // when its isUnread, hasNonInlineAttachments and isStarred values each appear in the matching
  // flag list; an empty flag list gives IN () and so no mails at all.
  @Override
  public Flow<List<MailListEntity>> getVisibleMailsForVirtualFolder(final long virtualFolderId, final List<Boolean> isUnreadFlags, final List<Boolean> hasAttachmentsFlags, final List<Boolean> isFavoriteFlags) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only mail columns are selected, so link columns such as the link's own isNew never reach the
    // converter.
    _stringBuilder.append("SELECT m.* FROM mail_entity m INNER JOIN mail_virtual_folder_xref x ON x.mailId = m.id WHERE x.folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND m.isUnread IN (");
    // Each flag list gets as many placeholders as it has elements: passing true and false admits
    // both values, passing only true admits only set flags.
    StringUtil.appendPlaceholders(_stringBuilder, isUnreadFlags.size());
    _stringBuilder.append(") AND m.hasNonInlineAttachments IN (");
    StringUtil.appendPlaceholders(_stringBuilder, hasAttachmentsFlags.size());
    _stringBuilder.append(") AND m.isStarred IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isFavoriteFlags.size());
    _stringBuilder.append(") AND m.isVisible = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND m.isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY m.internalDate DESC");
    final String _sql = _stringBuilder.toString();
    // Three fixed arguments plus one per flag. With unread [true, false], attachments [true] and
    // starred [false, true] this is 3 + 2 + 1 + 2 = 8: folder at 1, unread at 2 to 3, attachments
    // at 4, starred at 5 to 6, isVisible at 7, isHidden at 8.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + isUnreadFlags.size() + hasAttachmentsFlags.size() + isFavoriteFlags.size());
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex++;
    // The three loops must run in the same order as the IN clauses were appended, or the flag
    // values would be bound to the wrong columns.
    for (Boolean _item : isUnreadFlags) {
      // A null flag binds SQL NULL, which matches no mail in an IN list, so it narrows nothing in
      // and admits nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : hasAttachmentsFlags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : isFavoriteFlags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    // Only mails whose isVisible is 1 are returned.
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    // isHidden is compared with 0, so any non-zero value, not just 1, removes the mail from the
    // list.
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    // Room runs the callable when the flow is collected and again whenever mail_entity or
    // mail_virtual_folder_xref is invalidated by a write. The false argument means the query does
    // not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity", "mail_virtual_folder_xref"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        // Every rerun opens a new cursor on the same bound statement, so the arguments bound above
        // apply to every emission. An SQLiteException thrown here ends the flow unless the
        // collector catches it, as handleUnknownFolder does by emitting an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by all reruns, so it can go back to the pool only once the
      // callable object itself is collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps one row to a folder entity. Each column is looked up by name, so the method works for any
  // query that includes the folder's columns in any order.
  private VirtualFolderEntity __entityCursorConverter_VirtualFolderEntity(@NonNull final Cursor cursor) {
    final VirtualFolderEntity _entity;
    // getColumnIndex returns -1 for a column the query did not return; each field below then takes
    // its default instead of failing.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndex(cursor, "remote_uid");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "account_uid");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(cursor, "account_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(cursor, "unread_count");
    final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndex(cursor, "total_mail_count");
    final int _cursorIndexOfNewMessages = CursorUtil.getColumnIndex(cursor, "new_messages");
    final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndex(cursor, "last_synced");
    final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndex(cursor, "last_visit");
    final int _cursorIndexOfEtag = CursorUtil.getColumnIndex(cursor, "etag");
    final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndex(cursor, "currently_refreshing");
    final int _cursorIndexOfSyncPoint = CursorUtil.getColumnIndex(cursor, "sync_point");
    final int _cursorIndexOfClearNewQuery = CursorUtil.getColumnIndex(cursor, "clear_new_query");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpRemoteUid;
    if (_cursorIndexOfRemoteUid == -1) {
      // Non-null text fields default to an empty string when their column is absent, while
      // nullable ones such as etag default to null.
      _tmpRemoteUid = "";
    } else {
      _tmpRemoteUid = cursor.getString(_cursorIndexOfRemoteUid);
    }
    final String _tmpAccountUid;
    if (_cursorIndexOfAccountUid == -1) {
      _tmpAccountUid = "";
    } else {
      _tmpAccountUid = cursor.getString(_cursorIndexOfAccountUid);
    }
    final long _tmpAccountId;
    if (_cursorIndexOfAccountId == -1) {
      _tmpAccountId = 0;
    } else {
      _tmpAccountId = cursor.getLong(_cursorIndexOfAccountId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = "";
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = "";
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }
    final int _tmpUnreadCount;
    if (_cursorIndexOfUnreadCount == -1) {
      _tmpUnreadCount = 0;
    } else {
      _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
    }
    final int _tmpTotalMailCount;
    if (_cursorIndexOfTotalMailCount == -1) {
      _tmpTotalMailCount = 0;
    } else {
      _tmpTotalMailCount = cursor.getInt(_cursorIndexOfTotalMailCount);
    }
    final int _tmpNewMessages;
    if (_cursorIndexOfNewMessages == -1) {
      _tmpNewMessages = 0;
    } else {
      _tmpNewMessages = cursor.getInt(_cursorIndexOfNewMessages);
    }
    final long _tmpLastSynced;
    if (_cursorIndexOfLastSynced == -1) {
      _tmpLastSynced = 0;
    } else {
      _tmpLastSynced = cursor.getLong(_cursorIndexOfLastSynced);
    }
    final long _tmpLastVisit;
    if (_cursorIndexOfLastVisit == -1) {
      _tmpLastVisit = 0;
    } else {
      _tmpLastVisit = cursor.getLong(_cursorIndexOfLastVisit);
    }
    final String _tmpEtag;
    if (_cursorIndexOfEtag == -1) {
      _tmpEtag = null;
    } else if (cursor.isNull(_cursorIndexOfEtag)) {
      _tmpEtag = null;
    } else {
      _tmpEtag = cursor.getString(_cursorIndexOfEtag);
    }
    final boolean _tmpCurrentlyRefreshing;
    if (_cursorIndexOfCurrentlyRefreshing == -1) {
      _tmpCurrentlyRefreshing = false;
    } else {
      // Stored as an integer; any non-zero value reads as true.
      _tmpCurrentlyRefreshing = cursor.getInt(_cursorIndexOfCurrentlyRefreshing) != 0;
    }
    final long _tmpSyncPoint;
    if (_cursorIndexOfSyncPoint == -1) {
      _tmpSyncPoint = 0;
    } else {
      _tmpSyncPoint = cursor.getLong(_cursorIndexOfSyncPoint);
    }
    final String _tmpClearNewQuery;
    if (_cursorIndexOfClearNewQuery == -1) {
      _tmpClearNewQuery = null;
    } else if (cursor.isNull(_cursorIndexOfClearNewQuery)) {
      _tmpClearNewQuery = null;
    } else {
      _tmpClearNewQuery = cursor.getString(_cursorIndexOfClearNewQuery);
    }
    // Arguments are passed by position, so this order must match the entity constructor's
    // parameter order exactly.
    _entity = new VirtualFolderEntity(_tmpId, _tmpRemoteUid, _tmpAccountUid, _tmpAccountId, _tmpName, _tmpType, _tmpUnreadCount, _tmpTotalMailCount, _tmpNewMessages, _tmpLastSynced, _tmpLastVisit, _tmpEtag, _tmpCurrentlyRefreshing, _tmpSyncPoint, _tmpClearNewQuery);
    return _entity;
  }

  // Maps one mail row to a list entity. Several column names differ from the field they fill: body
  // feeds bodyUri, email_from and email_to feed from and to, and trusted feeds isTrusted.
  private MailListEntity __entityCursorConverter_MailListEntity(@NonNull final Cursor cursor) {
    final MailListEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndex(cursor, "remote_mail_uid");
    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(cursor, "folderId");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "account_uid");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(cursor, "account_id");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(cursor, "subject");
    final int _cursorIndexOfSender = CursorUtil.getColumnIndex(cursor, "sender");
    final int _cursorIndexOfFrom = CursorUtil.getColumnIndex(cursor, "email_from");
    final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndex(cursor, "replyTo");
    final int _cursorIndexOfTo = CursorUtil.getColumnIndex(cursor, "email_to");
    final int _cursorIndexOfCc = CursorUtil.getColumnIndex(cursor, "cc");
    final int _cursorIndexOfBcc = CursorUtil.getColumnIndex(cursor, "bcc");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndex(cursor, "internalDate");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(cursor, "priority");
    final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndex(cursor, "dispositionNotificationExpected");
    // The body column holds the value passed as the entity's bodyUri, while mailBodyURI below is a
    // separate column.
    final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndex(cursor, "body");
    final int _cursorIndexOfPreview = CursorUtil.getColumnIndex(cursor, "preview");
    final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndex(cursor, "hasAttachments");
    final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndex(cursor, "hasNonInlineAttachments");
    final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndex(cursor, "isUnread");
    final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndex(cursor, "isForwarded");
    final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndex(cursor, "isAnswered");
    final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndex(cursor, "isStarred");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(cursor, "syncStatus");
    final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(cursor, "isSynced");
    final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndex(cursor, "isVisible");
    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndex(cursor, "isHidden");
    final int _cursorIndexOfSealUri = CursorUtil.getColumnIndex(cursor, "sealUri");
    final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndex(cursor, "trusted");
    final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndex(cursor, "trustedLogoId");
    final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndex(cursor, "trustedCheckId");
    final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndex(cursor, "shouldShowPictures");
    final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndex(cursor, "bodyDownloaded");
    final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndex(cursor, "preview_downloaded");
    final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndex(cursor, "mailBodyURI");
    final int _cursorIndexOfPgpType = CursorUtil.getColumnIndex(cursor, "pgpType");
    final int _cursorIndexOfHasImages = CursorUtil.getColumnIndex(cursor, "hasImages");
    final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndex(cursor, "hasHtmlDisplayPart");
    final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndex(cursor, "hasDisplayParts");
    final int _cursorIndexOfMailType = CursorUtil.getColumnIndex(cursor, "mailType");
    final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndex(cursor, "isOneClickNewsletterUnsubscription");
    final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndex(cursor, "newsletterUnsubscribeUri");
    // When the query selects only mail columns, folderName, folderType, isNew and brandAvatarUri
    // appear only if mail_entity itself has them; otherwise they get null or false.
    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(cursor, "folderName");
    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndex(cursor, "folderType");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "isNew");
    final int _cursorIndexOfBrandAvatarUri = CursorUtil.getColumnIndex(cursor, "brandAvatarUri");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpRemoteMailUid;
    if (_cursorIndexOfRemoteMailUid == -1) {
      _tmpRemoteMailUid = "";
    } else {
      _tmpRemoteMailUid = cursor.getString(_cursorIndexOfRemoteMailUid);
    }
    final long _tmpFolderId;
    if (_cursorIndexOfFolderId == -1) {
      _tmpFolderId = 0;
    } else {
      _tmpFolderId = cursor.getLong(_cursorIndexOfFolderId);
    }
    final String _tmpAccountUid;
    if (_cursorIndexOfAccountUid == -1) {
      _tmpAccountUid = "";
    } else {
      _tmpAccountUid = cursor.getString(_cursorIndexOfAccountUid);
    }
    final long _tmpAccountId;
    if (_cursorIndexOfAccountId == -1) {
      _tmpAccountId = 0;
    } else {
      _tmpAccountId = cursor.getLong(_cursorIndexOfAccountId);
    }
    final String _tmpSubject;
    if (_cursorIndexOfSubject == -1) {
      _tmpSubject = null;
    } else if (cursor.isNull(_cursorIndexOfSubject)) {
      _tmpSubject = null;
    } else {
      _tmpSubject = cursor.getString(_cursorIndexOfSubject);
    }
    final String _tmpSender;
    if (_cursorIndexOfSender == -1) {
      _tmpSender = "";
    } else {
      _tmpSender = cursor.getString(_cursorIndexOfSender);
    }
    final String _tmpFrom;
    if (_cursorIndexOfFrom == -1) {
      _tmpFrom = null;
    } else if (cursor.isNull(_cursorIndexOfFrom)) {
      _tmpFrom = null;
    } else {
      _tmpFrom = cursor.getString(_cursorIndexOfFrom);
    }
    final String _tmpReplyTo;
    if (_cursorIndexOfReplyTo == -1) {
      _tmpReplyTo = null;
    } else if (cursor.isNull(_cursorIndexOfReplyTo)) {
      _tmpReplyTo = null;
    } else {
      _tmpReplyTo = cursor.getString(_cursorIndexOfReplyTo);
    }
    final String _tmpTo;
    if (_cursorIndexOfTo == -1) {
      _tmpTo = null;
    } else if (cursor.isNull(_cursorIndexOfTo)) {
      _tmpTo = null;
    } else {
      _tmpTo = cursor.getString(_cursorIndexOfTo);
    }
    final String _tmpCc;
    if (_cursorIndexOfCc == -1) {
      _tmpCc = null;
    } else if (cursor.isNull(_cursorIndexOfCc)) {
      _tmpCc = null;
    } else {
      _tmpCc = cursor.getString(_cursorIndexOfCc);
    }
    final String _tmpBcc;
    if (_cursorIndexOfBcc == -1) {
      _tmpBcc = null;
    } else if (cursor.isNull(_cursorIndexOfBcc)) {
      _tmpBcc = null;
    } else {
      _tmpBcc = cursor.getString(_cursorIndexOfBcc);
    }
    // date is nullable and kept as a null Long, while internalDate below is a primitive that
    // defaults to 0, which is the value the list is sorted by.
    final Long _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else if (cursor.isNull(_cursorIndexOfDate)) {
      _tmpDate = null;
    } else {
      _tmpDate = cursor.getLong(_cursorIndexOfDate);
    }
    final long _tmpInternalDate;
    if (_cursorIndexOfInternalDate == -1) {
      _tmpInternalDate = 0;
    } else {
      _tmpInternalDate = cursor.getLong(_cursorIndexOfInternalDate);
    }
    final Integer _tmpPriority;
    if (_cursorIndexOfPriority == -1) {
      _tmpPriority = null;
    } else if (cursor.isNull(_cursorIndexOfPriority)) {
      _tmpPriority = null;
    } else {
      _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
    }
    final boolean _tmpDispositionNotificationExpected;
    if (_cursorIndexOfDispositionNotificationExpected == -1) {
      _tmpDispositionNotificationExpected = false;
    } else {
      _tmpDispositionNotificationExpected = cursor.getInt(_cursorIndexOfDispositionNotificationExpected) != 0;
    }
    final String _tmpBodyUri;
    if (_cursorIndexOfBodyUri == -1) {
      _tmpBodyUri = null;
    } else if (cursor.isNull(_cursorIndexOfBodyUri)) {
      _tmpBodyUri = null;
    } else {
      _tmpBodyUri = cursor.getString(_cursorIndexOfBodyUri);
    }
    final String _tmpPreview;
    if (_cursorIndexOfPreview == -1) {
      _tmpPreview = null;
    } else if (cursor.isNull(_cursorIndexOfPreview)) {
      _tmpPreview = null;
    } else {
      _tmpPreview = cursor.getString(_cursorIndexOfPreview);
    }
    final boolean _tmpHasAttachments;
    if (_cursorIndexOfHasAttachments == -1) {
      _tmpHasAttachments = false;
    } else {
      _tmpHasAttachments = cursor.getInt(_cursorIndexOfHasAttachments) != 0;
    }
    final boolean _tmpHasNonInlineAttachments;
    if (_cursorIndexOfHasNonInlineAttachments == -1) {
      _tmpHasNonInlineAttachments = false;
    } else {
      _tmpHasNonInlineAttachments = cursor.getInt(_cursorIndexOfHasNonInlineAttachments) != 0;
    }
    final boolean _tmpIsUnread;
    if (_cursorIndexOfIsUnread == -1) {
      _tmpIsUnread = false;
    } else {
      _tmpIsUnread = cursor.getInt(_cursorIndexOfIsUnread) != 0;
    }
    final boolean _tmpIsForwarded;
    if (_cursorIndexOfIsForwarded == -1) {
      _tmpIsForwarded = false;
    } else {
      _tmpIsForwarded = cursor.getInt(_cursorIndexOfIsForwarded) != 0;
    }
    final boolean _tmpIsAnswered;
    if (_cursorIndexOfIsAnswered == -1) {
      _tmpIsAnswered = false;
    } else {
      _tmpIsAnswered = cursor.getInt(_cursorIndexOfIsAnswered) != 0;
    }
    final boolean _tmpIsStarred;
    if (_cursorIndexOfIsStarred == -1) {
      _tmpIsStarred = false;
    } else {
      _tmpIsStarred = cursor.getInt(_cursorIndexOfIsStarred) != 0;
    }
    final int _tmpSyncStatus;
    if (_cursorIndexOfSyncStatus == -1) {
      _tmpSyncStatus = 0;
    } else {
      _tmpSyncStatus = cursor.getInt(_cursorIndexOfSyncStatus);
    }
    final boolean _tmpIsSynced;
    if (_cursorIndexOfIsSynced == -1) {
      _tmpIsSynced = false;
    } else {
      _tmpIsSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
    }
    final boolean _tmpIsVisible;
    if (_cursorIndexOfIsVisible == -1) {
      _tmpIsVisible = false;
    } else {
      _tmpIsVisible = cursor.getInt(_cursorIndexOfIsVisible) != 0;
    }
    // isHidden is read as a plain int rather than a boolean, which matches the visible-mail query
    // comparing it with 0.
    final int _tmpIsHidden;
    if (_cursorIndexOfIsHidden == -1) {
      _tmpIsHidden = 0;
    } else {
      _tmpIsHidden = cursor.getInt(_cursorIndexOfIsHidden);
    }
    final String _tmpSealUri;
    if (_cursorIndexOfSealUri == -1) {
      _tmpSealUri = null;
    } else if (cursor.isNull(_cursorIndexOfSealUri)) {
      _tmpSealUri = null;
    } else {
      _tmpSealUri = cursor.getString(_cursorIndexOfSealUri);
    }
    final boolean _tmpIsTrusted;
    if (_cursorIndexOfIsTrusted == -1) {
      _tmpIsTrusted = false;
    } else {
      _tmpIsTrusted = cursor.getInt(_cursorIndexOfIsTrusted) != 0;
    }
    final String _tmpTrustedLogoId;
    if (_cursorIndexOfTrustedLogoId == -1) {
      _tmpTrustedLogoId = null;
    } else if (cursor.isNull(_cursorIndexOfTrustedLogoId)) {
      _tmpTrustedLogoId = null;
    } else {
      _tmpTrustedLogoId = cursor.getString(_cursorIndexOfTrustedLogoId);
    }
    final String _tmpTrustedCheckId;
    if (_cursorIndexOfTrustedCheckId == -1) {
      _tmpTrustedCheckId = null;
    } else if (cursor.isNull(_cursorIndexOfTrustedCheckId)) {
      _tmpTrustedCheckId = null;
    } else {
      _tmpTrustedCheckId = cursor.getString(_cursorIndexOfTrustedCheckId);
    }
    final boolean _tmpShouldShowPictures;
    if (_cursorIndexOfShouldShowPictures == -1) {
      _tmpShouldShowPictures = false;
    } else {
      _tmpShouldShowPictures = cursor.getInt(_cursorIndexOfShouldShowPictures) != 0;
    }
    // bodyDownloaded is an int as well, while previewDownloaded below is a nullable Integer that
    // keeps NULL apart from 0.
    final int _tmpBodyDownloaded;
    if (_cursorIndexOfBodyDownloaded == -1) {
      _tmpBodyDownloaded = 0;
    } else {
      _tmpBodyDownloaded = cursor.getInt(_cursorIndexOfBodyDownloaded);
    }
    final Integer _tmpPreviewDownloaded;
    if (_cursorIndexOfPreviewDownloaded == -1) {
      _tmpPreviewDownloaded = null;
    } else if (cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
      _tmpPreviewDownloaded = null;
    } else {
      _tmpPreviewDownloaded = cursor.getInt(_cursorIndexOfPreviewDownloaded);
    }
    final String _tmpMailBodyUri;
    if (_cursorIndexOfMailBodyUri == -1) {
      _tmpMailBodyUri = null;
    } else if (cursor.isNull(_cursorIndexOfMailBodyUri)) {
      _tmpMailBodyUri = null;
    } else {
      _tmpMailBodyUri = cursor.getString(_cursorIndexOfMailBodyUri);
    }
    final String _tmpPgpType;
    if (_cursorIndexOfPgpType == -1) {
      _tmpPgpType = null;
    } else if (cursor.isNull(_cursorIndexOfPgpType)) {
      _tmpPgpType = null;
    } else {
      _tmpPgpType = cursor.getString(_cursorIndexOfPgpType);
    }
    final boolean _tmpHasImages;
    if (_cursorIndexOfHasImages == -1) {
      _tmpHasImages = false;
    } else {
      _tmpHasImages = cursor.getInt(_cursorIndexOfHasImages) != 0;
    }
    final boolean _tmpHasHtmlDisplayPart;
    if (_cursorIndexOfHasHtmlDisplayPart == -1) {
      _tmpHasHtmlDisplayPart = false;
    } else {
      _tmpHasHtmlDisplayPart = cursor.getInt(_cursorIndexOfHasHtmlDisplayPart) != 0;
    }
    final boolean _tmpHasDisplayParts;
    if (_cursorIndexOfHasDisplayParts == -1) {
      _tmpHasDisplayParts = false;
    } else {
      _tmpHasDisplayParts = cursor.getInt(_cursorIndexOfHasDisplayParts) != 0;
    }
    final String _tmpMailType;
    if (_cursorIndexOfMailType == -1) {
      _tmpMailType = "";
    } else {
      _tmpMailType = cursor.getString(_cursorIndexOfMailType);
    }
    final boolean _tmpIsOneClickNewsletterUnsubscription;
    if (_cursorIndexOfIsOneClickNewsletterUnsubscription == -1) {
      _tmpIsOneClickNewsletterUnsubscription = false;
    } else {
      _tmpIsOneClickNewsletterUnsubscription = cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription) != 0;
    }
    final String _tmpNewsletterUnsubscribeUri;
    if (_cursorIndexOfNewsletterUnsubscribeUri == -1) {
      _tmpNewsletterUnsubscribeUri = null;
    } else if (cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
      _tmpNewsletterUnsubscribeUri = null;
    } else {
      _tmpNewsletterUnsubscribeUri = cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
    }
    final String _tmpFolderName;
    if (_cursorIndexOfFolderName == -1) {
      _tmpFolderName = null;
    } else if (cursor.isNull(_cursorIndexOfFolderName)) {
      _tmpFolderName = null;
    } else {
      _tmpFolderName = cursor.getString(_cursorIndexOfFolderName);
    }
    final String _tmpFolderType;
    if (_cursorIndexOfFolderType == -1) {
      _tmpFolderType = null;
    } else if (cursor.isNull(_cursorIndexOfFolderType)) {
      _tmpFolderType = null;
    } else {
      _tmpFolderType = cursor.getString(_cursorIndexOfFolderType);
    }
    final boolean _tmpIsNew;
    if (_cursorIndexOfIsNew == -1) {
      _tmpIsNew = false;
    } else {
      _tmpIsNew = cursor.getInt(_cursorIndexOfIsNew) != 0;
    }
    final String _tmpBrandAvatarUri;
    if (_cursorIndexOfBrandAvatarUri == -1) {
      _tmpBrandAvatarUri = null;
    } else if (cursor.isNull(_cursorIndexOfBrandAvatarUri)) {
      _tmpBrandAvatarUri = null;
    } else {
      _tmpBrandAvatarUri = cursor.getString(_cursorIndexOfBrandAvatarUri);
    }
    // Positional arguments again: inserting or moving a column here without doing the same in
    // MailListEntity's constructor shifts every value after it.
    _entity = new MailListEntity(_tmpId, _tmpRemoteMailUid, _tmpFolderId, _tmpAccountUid, _tmpAccountId, _tmpSubject, _tmpSender, _tmpFrom, _tmpReplyTo, _tmpTo, _tmpCc, _tmpBcc, _tmpDate, _tmpInternalDate, _tmpPriority, _tmpDispositionNotificationExpected, _tmpBodyUri, _tmpPreview, _tmpHasAttachments, _tmpHasNonInlineAttachments, _tmpIsUnread, _tmpIsForwarded, _tmpIsAnswered, _tmpIsStarred, _tmpSyncStatus, _tmpIsSynced, _tmpIsVisible, _tmpIsHidden, _tmpSealUri, _tmpIsTrusted, _tmpTrustedLogoId, _tmpTrustedCheckId, _tmpShouldShowPictures, _tmpBodyDownloaded, _tmpPreviewDownloaded, _tmpMailBodyUri, _tmpPgpType, _tmpHasImages, _tmpHasHtmlDisplayPart, _tmpHasDisplayParts, _tmpMailType, _tmpIsOneClickNewsletterUnsubscription, _tmpNewsletterUnsubscribeUri, _tmpFolderName, _tmpFolderType, _tmpIsNew, _tmpBrandAvatarUri);
    return _entity;
  }

  // Unlike the other converters, this one requires all three columns and throws
  // IllegalArgumentException if one is missing; getXrefsForMail selects * from the link table, so
  // they are present.
  private MailVirtualFolderXRefEntity __entityCursorConverter_MailVirtualFolderXRefEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(cursor, "mailId");
    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
    final long _tmpMailId = cursor.getLong(_cursorIndexOfMailId);
    final long _tmpFolderId = cursor.getLong(_cursorIndexOfFolderId);
    final boolean _tmpIsNew = cursor.getInt(_cursorIndexOfIsNew) != 0;
    return new MailVirtualFolderXRefEntity(_tmpMailId, _tmpFolderId, _tmpIsNew);
  }

  // Room calls this to learn which type converters the DAO needs; none are used, because every
  // bound and read value here is a long, int, string or boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
