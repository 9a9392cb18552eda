/*
 * Carries out DraftDao against the Room database: entity inserts go through EntityInsertionAdapter
 * objects, updates and deletes through reusable SharedSQLiteStatement objects run by
 * executeUpdate, and both revision queries share queryRevisions to map rows. Each write runs in
 * its own transaction. insertRevisionWithAttachments opens an outer one, so the revision insert
 * and the attachment inserts nested inside it commit or roll back together. The boolean flag is
 * kept as 0 or 1.
 */
package com.meltarix.portal.android.mail.draftsync.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.draftsync.DraftTypeConverters;
import com.meltarix.portal.android.mail.draftsync.entities.Draft;
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment;
import com.meltarix.portal.android.mail.draftsync.entities.Revision;
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority;
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room DAO for the draft and revision tables. Enums are stored by name, dates as epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftDao_Impl implements DraftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Draft> __insertionAdapterOfDraft;

  private final EntityInsertionAdapter<Revision> __insertionAdapterOfRevision;

  // Turns timeSaved into epoch milliseconds and back, for the revision insert and for
  // queryRevisions.
  private final DraftTypeConverters __draftTypeConverters = new DraftTypeConverters();

  private final EntityInsertionAdapter<DraftAttachment> __insertionAdapterOfDraftAttachment;

  // Compiled once and shared: acquire hands out the statement and the release in executeUpdate
  // gives it back, so later calls reuse it; the other three statements below work the same way.
  private final SharedSQLiteStatement __preparedStmtOfSetRemoteUid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDraft;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRevision;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  public DraftDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraft = new EntityInsertionAdapter<Draft>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next row id and
        // insertAndReturnId returns it; a non-zero id is inserted as given, and a clash aborts the
        // insert with an exception.
        return "INSERT OR ABORT INTO `draft` (`id`,`accountId`,`remoteUid`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Draft entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        // A draft that never reached the server has no remoteUid and stores NULL.
        bindStringOrNull(statement, 3, entity.getRemoteUid());
      }
    };
    this.__insertionAdapterOfRevision = new EntityInsertionAdapter<Revision>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same nullif rule for the revision id; the 15 placeholders map in order to the bind calls
        // below.
        return "INSERT OR ABORT INTO `revision` (`id`,`draftId`,`timeSaved`,`syncState`,`bodyUri`,`quotedMailUri`,`subject`,`senderRealName`,`senderMail`,`searchSnippet`,`to`,`cc`,`bcc`,`priority`,`dispositionNotificationRequested`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Revision entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDraftId());
        // A null timeSaved binds NULL, otherwise its epoch milliseconds; queryRevisions reads it
        // back through fromTimestamp.
        final Long _tmp = __draftTypeConverters.dateToTimestamp(entity.getTimeSaved());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // The enum's name is stored, so renaming a DraftSyncState constant makes existing rows
        // fail in valueOf on read.
        statement.bindString(4, entity.getSyncState().name());
        bindStringOrNull(statement, 5, entity.getBodyUri());
        bindStringOrNull(statement, 6, entity.getQuotedMailUri());
        statement.bindString(7, entity.getSubject());
        statement.bindString(8, entity.getSenderRealName());
        statement.bindString(9, entity.getSenderMail());
        statement.bindString(10, entity.getSearchSnippet());
        statement.bindString(11, entity.getTo());
        statement.bindString(12, entity.getCc());
        statement.bindString(13, entity.getBcc());
        statement.bindString(14, entity.getPriority().name());
        // SQLite has no boolean type: true binds 1 and false 0, and queryRevisions reads any
        // non-zero value as true.
        final int _tmp_1 = entity.getDispositionNotificationRequested() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
      }
    };
    this.__insertionAdapterOfDraftAttachment = new EntityInsertionAdapter<DraftAttachment>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `draft_attachment` (`id`,`revisionId`,`attachmentUri`,`name`,`thumbnailUri`,`size`,`contentType`,`sourceType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DraftAttachment entity) {
        // Uses DraftAttachmentDao_Impl's binder, whose positions 1 to 8 follow the column list
        // above.
        DraftAttachmentDao_Impl.bindAttachment(statement, entity);
      }
    };
    this.__preparedStmtOfSetRemoteUid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "update draft set remoteUid = ? where id = ?";
      }
    };
    this.__preparedStmtOfDeleteDraft = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from draft where id = ?";
      }
    };
    this.__preparedStmtOfDeleteRevision = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from revision where id = ?";
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "update revision set syncState = ? where id = ?";
      }
    };
  }

  @Override
  public long insertDraft(final Draft draft) {
    // This blocking call must not run inside a suspending Room transaction, the same check the
    // queries make.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back. Inside
    // insertRevisionWithAttachments it becomes a transaction nested in the outer one.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDraft.insertAndReturnId(draft);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertRevision(final Revision revision) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRevision.insertAndReturnId(revision);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAttachments(final List<DraftAttachment> attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every attachment in one transaction, so one failing row, for example an id clash
      // under OR ABORT, rolls back the whole list; an empty list inserts nothing.
      __insertionAdapterOfDraftAttachment.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertRevisionWithAttachments(final Revision revision,
      final List<DraftAttachment> attachments) {
    // Outer transaction: the body written in DraftDao calls insertRevision and insertAttachments,
    // whose own transactions nest inside this one, so a throw in either leaves neither the
    // revision nor its attachments stored.
    __db.beginTransaction();
    try {
      // Runs the body written in DraftDao, which stamps the new revision id onto the attachments
      // before inserting them.
      final long _result = DraftDao.super.insertRevisionWithAttachments(revision, attachments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Draft getDraft(final long draftId) {
    final String _sql = "select * from draft where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, draftId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUid");
      final Draft _result;
      // Only the first row is read; no row gives null, which DraftRepo treats as a missing draft,
      // for instance one deleted during an upload.
      if (_cursor.moveToFirst()) {
        _result = new Draft(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getLong(_cursorIndexOfAccountId),
            _cursor.isNull(_cursorIndexOfRemoteUid) ? null : _cursor.getString(_cursorIndexOfRemoteUid));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Revision> getRevisions(final long draftId) {
    final String _sql = "select * from revision where draftId = ? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, draftId);
    // Both revision queries return full revision rows, so they share one row mapper.
    return queryRevisions(_statement);
  }

  @Override
  public List<Revision> getLatestRevisions(final long accountId) {
    final String _sql = "select revision.* from revision inner join draft on draft.id = revision.draftId where draft.accountId = ? and revision.id = (select max(latest.id) from revision as latest where latest.draftId = revision.draftId) order by revision.timeSaved desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, accountId);
    return queryRevisions(_statement);
  }

  // Maps each row of a revision query into a Revision, then closes the cursor and releases the
  // pooled statement even when mapping throws.
  private List<Revision> queryRevisions(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // With false the cursor is read directly rather than copied first; no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name, so the columns of the join query's revision.* resolve the same as those
      // of a plain select.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
      final int _cursorIndexOfTimeSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSaved");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyUri");
      final int _cursorIndexOfQuotedMailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedMailUri");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSenderRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderRealName");
      final int _cursorIndexOfSenderMail = CursorUtil.getColumnIndexOrThrow(_cursor, "senderMail");
      final int _cursorIndexOfSearchSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "searchSnippet");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationRequested");
      // Sized from the row count; an empty result gives an empty list, which DraftRepo's
      // firstOrNull turns into null.
      final List<Revision> _result = new ArrayList<Revision>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL timeSaved becomes a null Date through the converter; otherwise, say, 1000 becomes
        // a Date 1000 ms after the epoch.
        final Long _tmp = _cursor.isNull(_cursorIndexOfTimeSaved) ? null : _cursor.getLong(_cursorIndexOfTimeSaved);
        final Date _tmpTimeSaved = __draftTypeConverters.fromTimestamp(_tmp);
        // The stored names of syncState and priority go through valueOf, which throws
        // IllegalArgumentException for a name the enum lacks.
        final Revision _item = new Revision(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getLong(_cursorIndexOfDraftId),
            _tmpTimeSaved,
            DraftSyncState.valueOf(_cursor.getString(_cursorIndexOfSyncState)),
            _cursor.isNull(_cursorIndexOfBodyUri) ? null : _cursor.getString(_cursorIndexOfBodyUri),
            _cursor.isNull(_cursorIndexOfQuotedMailUri) ? null : _cursor.getString(_cursorIndexOfQuotedMailUri),
            _cursor.getString(_cursorIndexOfSubject),
            _cursor.getString(_cursorIndexOfSenderRealName),
            _cursor.getString(_cursorIndexOfSenderMail),
            _cursor.getString(_cursorIndexOfSearchSnippet),
            _cursor.getString(_cursorIndexOfTo),
            _cursor.getString(_cursorIndexOfCc),
            _cursor.getString(_cursorIndexOfBcc),
            DraftPriority.valueOf(_cursor.getString(_cursorIndexOfPriority)),
            _cursor.getInt(_cursorIndexOfDispositionNotificationRequested) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setRemoteUid(final long draftId, final String remoteUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetRemoteUid.acquire();
    // A null remoteUid clears the draft's server id.
    bindStringOrNull(_stmt, 1, remoteUid);
    // No row with that id means nothing is updated, and no error is raised.
    _stmt.bindLong(2, draftId);
    executeUpdate(__preparedStmtOfSetRemoteUid, _stmt);
  }

  @Override
  public void deleteDraft(final long draftId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraft.acquire();
    _stmt.bindLong(1, draftId);
    executeUpdate(__preparedStmtOfDeleteDraft, _stmt);
  }

  @Override
  public void deleteRevision(final long revisionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRevision.acquire();
    _stmt.bindLong(1, revisionId);
    executeUpdate(__preparedStmtOfDeleteRevision, _stmt);
  }

  @Override
  public void updateSyncState(final long revisionId, final DraftSyncState syncState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    // Same name-based storage as the revision insert, so updateSyncState and insertRevision write
    // identical values.
    _stmt.bindString(1, syncState.name());
    _stmt.bindLong(2, revisionId);
    executeUpdate(__preparedStmtOfUpdateSyncState, _stmt);
  }

  // Runs one bound update or delete in its own transaction; the outer finally gives the statement
  // back to its SharedSQLiteStatement even when beginTransaction or the statement throws.
  private void executeUpdate(final SharedSQLiteStatement statement,
      final SupportSQLiteStatement _stmt) {
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is dropped, so callers cannot tell whether the id existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  // Binds NULL for a null string, so nullable text columns such as remoteUid and bodyUri store
  // NULL.
  private static void bindStringOrNull(@NonNull final SupportSQLiteStatement statement,
      final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // No converter has to be handed in: the DraftTypeConverters instance is built by this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
