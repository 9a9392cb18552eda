/*
 * Reads and writes outbox_mail rows, and inserts attachments with the binding from
 * OutboxAttachmentDao_Impl. Each write runs in its own transaction. Shared statements are
 * acquired, bound, executed and released. insertMailWithAttachments wraps the interface's default
 * body in one outer transaction. Blocking reads build OutboxMail objects through a single cursor
 * converter, suspending reads run through CoroutinesRoom away from the caller's thread, and the
 * two Flow reads run again whenever outbox_mail changes. Sync states are matched in SQL by literal
 * enum names, which ties these queries to the constant names of OutboxSyncState.
 */
package com.meltarix.portal.android.mail.outboxsync.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.outboxsync.OutboxTypeConverters;
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment;
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail;
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority;
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the outbox_mail table. Enums are stored by name, dates as epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutboxDao_Impl implements OutboxDao {
  private final RoomDatabase __db;

  // Inserts one mail row and returns its row id; used by insertMail.
  private final EntityInsertionAdapter<OutboxMail> __insertionAdapterOfOutboxMail;

  // Converts creationDate and the getMailsBefore bound between Date and epoch milliseconds.
  private final OutboxTypeConverters __outboxTypeConverters = new OutboxTypeConverters();

  // Attachment insert whose binding comes from OutboxAttachmentDao_Impl.bindAttachment.
  private final EntityInsertionAdapter<OutboxAttachment> __insertionAdapterOfOutboxAttachment;

  // Shared statements keep one compiled statement; acquire hands out the cached one when it is
  // free and a new one otherwise, and each method releases what it acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMailById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMailByAccountId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // This overload's statement also writes the state column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState_1;

  public OutboxDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutboxMail = new EntityInsertionAdapter<OutboxMail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT makes a row whose id already exists fail with a constraint error instead
        // of replacing it; nullif(?, 0) turns an id of 0 into NULL, so new mails get the next
        // autoincrement id.
        return "INSERT OR ABORT INTO `outbox_mail` (`id`,`accountId`,`subject`,`sender`,`from`,`previewText`,`to`,`cc`,`bcc`,`priority`,`dispositionNotificationRequested`,`bodyUri`,`creationDate`,`outboxSyncState`,`state`,`forwardedQuotedMailId`,`replayedQuotedMailId`,`isHtml`,`pgpType`,`uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OutboxMail entity) {
        // Bound positions follow the column list of createQuery one to one, so adding a column
        // means changing both and the table in OutboxDatabase_Impl.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        bindStringOrNull(statement, 3, entity.getSubject());
        statement.bindString(4, entity.getSender());
        statement.bindString(5, entity.getFrom());
        bindStringOrNull(statement, 6, entity.getPreviewText());
        bindStringOrNull(statement, 7, entity.getTo());
        bindStringOrNull(statement, 8, entity.getCc());
        bindStringOrNull(statement, 9, entity.getBcc());
        // Enums are stored by constant name, the same form as the literals 'SENDING', 'SUCCESS'
        // and 'FAIL_NOT_RECOVERABLE' in the queries below.
        statement.bindString(10, __OutboxMailPriority_enumToString(entity.getPriority()));
        final int _tmp = entity.getDispositionNotificationRequested() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindString(12, entity.getBodyUri());
        // A Date becomes epoch milliseconds, for example 1500 for 1.5 seconds after the epoch;
        // ordering by creationDate and the comparison in getMailsBefore work on these numbers.
        final Long _tmp_1 = __outboxTypeConverters.dateToTimestamp(entity.getCreationDate());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        statement.bindString(14, __OutboxSyncState_enumToString(entity.getOutboxSyncState()));
        // state is always bound as a string here; the three-argument updateSyncState overwrites it
        // later.
        statement.bindString(15, entity.getState());
        bindStringOrNull(statement, 16, entity.getForwardedQuotedMailId());
        bindStringOrNull(statement, 17, entity.getReplayedQuotedMailId());
        final int _tmp_2 = entity.isHtml() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        statement.bindString(19, entity.getPgpType());
        bindStringOrNull(statement, 20, entity.getUuid());
      }
    };
    this.__insertionAdapterOfOutboxAttachment = new EntityInsertionAdapter<OutboxAttachment>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same id rule as the mail insert; with foreign keys on, the bound mailId must name an
        // existing mail or the insert fails.
        return "INSERT OR ABORT INTO `outbox_attachment` (`id`,`mailId`,`name`,`attachmentUri`,`thumbnailUri`,`size`,`contentType`,`attachmentSourceType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OutboxAttachment entity) {
        OutboxAttachmentDao_Impl.bindAttachment(statement, entity);
      }
    };
    this.__preparedStmtOfDeleteMailById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from outbox_mail where id = ?";
      }
    };
    this.__preparedStmtOfDeleteMailByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from outbox_mail where accountId = ?";
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "update outbox_mail set outboxSyncState = ? where id = ?";
      }
    };
    this.__preparedStmtOfUpdateSyncState_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "update outbox_mail set outboxSyncState = ?, state = ? where id = ?";
      }
    };
  }

  @Override
  public long insertMail(final OutboxMail mail) {
    // When called inside an outer transaction this one nests, so nothing commits until the outer
    // transaction ends.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row's id; when the mail's id was 0, it is the id SQLite assigned.
      final long _result = __insertionAdapterOfOutboxMail.insertAndReturnId(mail);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAttachments(final List<OutboxAttachment> attachmentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All attachments go in one transaction; if any insert fails, endTransaction runs without
      // success and none of them are kept.
      __insertionAdapterOfOutboxAttachment.insert(attachmentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMailWithAttachments(final OutboxMail outboxMail,
      final List<OutboxAttachment> attachments) {
    // Whatever the interface's default body writes happens in this single transaction: if it
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row it
    // wrote.
    __db.beginTransaction();
    try {
      OutboxDao.super.insertMailWithAttachments(outboxMail, attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMailById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Deleting a mail also removes its attachment rows through the cascade, since foreign keys are
    // on for the connection.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailById.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally returns the statement even when the delete throws.
      __preparedStmtOfDeleteMailById.release(_stmt);
    }
  }

  @Override
  public void deleteMailByAccountId(final long accountId) {
    // Removes every mail of the account in any sync state, including one being sent, and their
    // attachments with them.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailByAccountId.acquire();
    _stmt.bindLong(1, accountId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMailByAccountId.release(_stmt);
    }
  }

  @Override
  public void updateSyncState(final long id, final OutboxSyncState mailSyncState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    // An id with no matching row updates nothing and raises no error.
    _stmt.bindString(1, __OutboxSyncState_enumToString(mailSyncState));
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  @Override
  public void updateSyncState(final long id, final OutboxSyncState mailSyncState,
      final String enhancedStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState_1.acquire();
    _stmt.bindString(1, __OutboxSyncState_enumToString(mailSyncState));
    // The enhanced status replaces the mail's state column.
    _stmt.bindString(2, enhancedStatus);
    _stmt.bindLong(3, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncState_1.release(_stmt);
    }
  }

  @Override
  public void deleteMailsNotCurrentlySendingByIds(final Set<Long> ids, final long accountId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows in state SENDING are kept. The SQL is built per call with one placeholder per id: ids
    // {3, 7} and account 9 give "id in (?,?) and accountId = ?", binding 3 and 7 at positions 1
    // and 2 and 9 at position 3.
    _stringBuilder.append("delete from outbox_mail where outboxSyncState != 'SENDING' and id in (");
    final int _inputSize = ids.size();
    // An empty set yields "in ()", which SQLite accepts and which matches no row, so nothing is
    // deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and accountId = ?");
    final String _sql = _stringBuilder.toString();
    // Compiled anew on each call because the text depends on the number of ids, and closed in the
    // finally below.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds NULL, which matches no id.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The account id always follows the id placeholders, at position size + 1.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        // Errors while closing are swallowed, so they cannot replace the outcome of the delete.
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public List<OutboxMail> getAllMails(final long accountId) {
    // Leaves out mails already sent (SUCCESS) and orders the rest newest first by stored
    // milliseconds; an account with no rows gives an empty list.
    final String _sql = "select * from outbox_mail where accountId = ? and outboxSyncState != 'SUCCESS' order by creationDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, accountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __entityCursorConverter_OutboxMailList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getMailsBefore(final long accountId, final Date before,
      final Continuation<? super List<OutboxMail>> $completion) {
    // Matches only unrecoverably failed mails strictly older than the bound: with before at 1000
    // ms, a creationDate of 999 matches and one of 1000 does not.
    final String _sql = "select * from outbox_mail where outboxSyncState = 'FAIL_NOT_RECOVERABLE' and creationDate < ? and accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final Long _tmp = __outboxTypeConverters.dateToTimestamp(before);
    // A null bound binds NULL, and creationDate < NULL matches no row.
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    _statement.bindLong(2, accountId);
    // Cancelling the calling coroutine triggers this signal, which stops the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the query outside a transaction, on Room's query executor instead of the caller's
    // thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OutboxMail>>() {
      @Override
      @NonNull
      public List<OutboxMail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          return __entityCursorConverter_OutboxMailList(_cursor);
        } finally {
          _cursor.close();
          // A suspending read runs once, so its statement is released right after that run.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<OutboxMail>> getOutboxUpdates() {
    // Every mail of every account in every state, including SUCCESS.
    final String _sql = "select * from outbox_mail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only outbox_mail, so writes that touch only attachments do not emit; each emission
    // runs the query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"outbox_mail"}, new Callable<List<OutboxMail>>() {
      @Override
      @NonNull
      public List<OutboxMail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __entityCursorConverter_OutboxMailList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement serves every emission, so it is released only when the callable is
      // finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<OutboxMail>> getAllMailsFlow(final long accountId) {
    // Unlike getAllMails, this includes sent (SUCCESS) mails and imposes no order.
    final String _sql = "select * from outbox_mail where accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, accountId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"outbox_mail"}, new Callable<List<OutboxMail>>() {
      @Override
      @NonNull
      public List<OutboxMail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __entityCursorConverter_OutboxMailList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object hasMailsInOutbox(final long accountId,
      final Continuation<? super Boolean> $completion) {
    // count(*) > 0 yields 1 or 0; an account whose only mails are SUCCESS yields 0, so the result
    // is false.
    final String _sql = "select count(*) > 0 from outbox_mail where accountId = ? and outboxSyncState != 'SUCCESS'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          // An empty cursor also reads as false.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Column positions are resolved once per cursor by name, then each row becomes an OutboxMail; an
  // empty cursor gives an empty list.
  private List<OutboxMail> __entityCursorConverter_OutboxMailList(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
    final int _cursorIndexOfPreviewText = CursorUtil.getColumnIndexOrThrow(_cursor, "previewText");
    final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
    final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
    final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    final int _cursorIndexOfDispositionNotificationRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationRequested");
    final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyUri");
    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
    final int _cursorIndexOfOutboxSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "outboxSyncState");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfForwardedQuotedMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardedQuotedMailId");
    final int _cursorIndexOfReplayedQuotedMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayedQuotedMailId");
    final int _cursorIndexOfIsHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "isHtml");
    final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final List<OutboxMail> _result = new ArrayList<OutboxMail>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Long _tmp = _cursor.isNull(_cursorIndexOfCreationDate) ? null : _cursor.getLong(_cursorIndexOfCreationDate);
      final Date _tmpCreationDate = __outboxTypeConverters.fromTimestamp(_tmp);
      // creationDate is required, so a NULL in that column aborts the whole read with
      // IllegalStateException.
      if (_tmpCreationDate == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
      }
      // Booleans read back as any non-zero int; the enum columns go through valueOf, which throws
      // IllegalArgumentException for a name with no constant.
      final OutboxMail _item = new OutboxMail(
          _cursor.getLong(_cursorIndexOfId),
          _cursor.getLong(_cursorIndexOfAccountId),
          _cursor.isNull(_cursorIndexOfSubject) ? null : _cursor.getString(_cursorIndexOfSubject),
          _cursor.getString(_cursorIndexOfSender),
          _cursor.getString(_cursorIndexOfFrom),
          _cursor.isNull(_cursorIndexOfPreviewText) ? null : _cursor.getString(_cursorIndexOfPreviewText),
          _cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo),
          _cursor.isNull(_cursorIndexOfCc) ? null : _cursor.getString(_cursorIndexOfCc),
          _cursor.isNull(_cursorIndexOfBcc) ? null : _cursor.getString(_cursorIndexOfBcc),
          __OutboxMailPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority)),
          _cursor.getInt(_cursorIndexOfDispositionNotificationRequested) != 0,
          _cursor.getString(_cursorIndexOfBodyUri),
          _tmpCreationDate,
          __OutboxSyncState_stringToEnum(_cursor.getString(_cursorIndexOfOutboxSyncState)),
          _cursor.getString(_cursorIndexOfState),
          _cursor.isNull(_cursorIndexOfForwardedQuotedMailId) ? null : _cursor.getString(_cursorIndexOfForwardedQuotedMailId),
          _cursor.isNull(_cursorIndexOfReplayedQuotedMailId) ? null : _cursor.getString(_cursorIndexOfReplayedQuotedMailId),
          _cursor.getInt(_cursorIndexOfIsHtml) != 0,
          _cursor.getString(_cursorIndexOfPgpType),
          _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
      _result.add(_item);
    }
    return _result;
  }

  // Stores absent text as SQL NULL; the reads map NULL back to null through isNull.
  private static void bindStringOrNull(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @NonNull
  private String __OutboxMailPriority_enumToString(@NonNull final OutboxMailPriority _value) {
    // name() here and valueOf in the stringToEnum helpers form a round trip; renaming a constant
    // makes rows stored under the old name unreadable.
    return _value.name();
  }

  @NonNull
  private String __OutboxSyncState_enumToString(@NonNull final OutboxSyncState _value) {
    // Also the form of the state literals written into this class's queries.
    return _value.name();
  }

  @NonNull
  private OutboxMailPriority __OutboxMailPriority_stringToEnum(@NonNull final String _value) {
    return OutboxMailPriority.valueOf(_value);
  }

  @NonNull
  private OutboxSyncState __OutboxSyncState_stringToEnum(@NonNull final String _value) {
    return OutboxSyncState.valueOf(_value);
  }
}
