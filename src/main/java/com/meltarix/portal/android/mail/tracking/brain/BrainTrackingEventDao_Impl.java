/*
 * Stores and reads brain pixels in the brain_tracking_event table through the Room database held
 * in __db. Each write runs inside a transaction that keeps its changes only after
 * setTransactionSuccessful. The two pop methods wrap the Kotlin read-then-delete bodies in one
 * outer transaction, so the nested read and delete commit or roll back together. Both list reads
 * go through readEvents, which turns cursor rows back into events. readEvents decodes labels with
 * the same BrainConverters instance that encodes them on insert.
 */
package com.meltarix.portal.android.mail.tracking.brain;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrainTrackingEventDao_Impl extends BrainTrackingEventDao {
  private final RoomDatabase __db;

  // Binds an event to the five placeholders of its INSERT in column order: id, timestamp, section,
  // accountId, labels.
  private final EntityInsertionAdapter<BrainTrackingEvent> __insertionAdapterOfBrainTrackingEvent;

  // One converter instance serves both directions, so the labels string written by insert is read
  // back by the matching stringToLabels call in readEvents.
  private final BrainConverters __brainConverters = new BrainConverters();

  // Compiled once and reused; acquire hands out the statement and release gives it back after each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventsForUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  public BrainTrackingEventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrainTrackingEvent = new EntityInsertionAdapter<BrainTrackingEvent>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception, so the
        // transaction in insert ends without being marked successful and no row is kept.
        return "INSERT OR ABORT INTO `brain_tracking_event` (`id`,`timestamp`,`section`,`accountId`,`labels`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final BrainTrackingEvent value) {
        // A null id binds NULL into the integer primary key, so SQLite assigns the next row id,
        // which insert returns; an id that is already set is written as given.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getTimestamp());
        if (value.getSection() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSection());
        }
        stmt.bindLong(4, value.getAccountId());
        // The labels list is stored as one converted string, and a null result from the converter
        // is stored as SQL NULL.
        final String _tmp = __brainConverters.labelsToString(value.getLabels());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteEventsForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM brain_tracking_event WHERE accountId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM brain_tracking_event";
        return _query;
      }
    };
  }

  @Override
  public long insert(final BrainTrackingEvent event) {
    // Fails fast when called inside a coroutine-based Room transaction, which this blocking call
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gave the new row.
      final long _result = __insertionAdapterOfBrainTrackingEvent.insertAndReturnId(event);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Map<Long, List<BrainTrackingEvent>> popEventsForUser(final long accountId) {
    // The SELECT and the DELETE that the Kotlin body calls each begin their own transaction nested
    // inside this one, so the rows are removed only once this outer one is marked successful. If
    // the read or the delete throws, endTransaction rolls back and the account's events stay
    // queued for the next pop.
    __db.beginTransaction();
    try {
      final Map<Long, List<BrainTrackingEvent>> _result = super.popEventsForUser(accountId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Map<Long, List<BrainTrackingEvent>> popEventsForAllUsers() {
    __db.beginTransaction();
    try {
      // Works like popEventsForUser but for every account: all rows are read in id order and
      // deleted together, then grouped by accountId, so events kept under -1 come back under key
      // -1.
      final Map<Long, List<BrainTrackingEvent>> _result = super.popEventsForAllUsers();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventsForUser(final long accountId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE statement; the outer finally gives it back even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventsForUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, accountId);
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows that executeUpdateDelete returns is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEventsForUser.release(_stmt);
    }
  }

  @Override
  public void deleteAllEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row, whatever its account.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllEvents.release(_stmt);
    }
  }

  @Override
  public Long getCurrentLengthOfSectionsForUser(final long accountId) {
    // Adds LENGTH(section) + LENGTH(labels) for each row. Two rows, each with a 4-character
    // section and a 10-character labels string, give 14 + 14 = 28. A row with a NULL column adds
    // NULL, which SUM skips.
    final String _sql = "SELECT SUM(LENGTH(section) + LENGTH(labels)) FROM brain_tracking_event WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // SUM over zero rows still yields one row holding NULL, so an account without events gets
      // null through the isNull branch; the else branch covers a cursor with no row at all.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object once the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<BrainTrackingEvent> getEventsForUser(final long accountId) {
    // ORDER BY id ASC hands events out in insert order, and both pops keep that order.
    final String _sql = "SELECT * FROM brain_tracking_event WHERE accountId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readEvents(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BrainTrackingEvent> getAllEvents() {
    final String _sql = "SELECT * FROM brain_tracking_event ORDER BY id ASC";
    // No bound arguments, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readEvents(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<BrainTrackingEvent> readEvents(final Cursor _cursor) {
    // Column indexes are looked up by name once, before the loop; a missing column throws
    // IllegalArgumentException instead of reading the wrong field.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
    // The list is sized to the row count up front. moveToNext starts before the first row, so each
    // row is visited once and an empty result gives an empty list.
    final List<BrainTrackingEvent> _result = new ArrayList<BrainTrackingEvent>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final BrainTrackingEvent _item;
      final Long _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      final long _tmpTimestamp;
      _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      final String _tmpSection;
      if (_cursor.isNull(_cursorIndexOfSection)) {
        _tmpSection = null;
      } else {
        _tmpSection = _cursor.getString(_cursorIndexOfSection);
      }
      final long _tmpAccountId;
      _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
      final List<String> _tmpLabels;
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfLabels)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfLabels);
      }
      // The stored string, or null for a NULL column, goes back through the converter, and the
      // list it returns becomes the event's labels.
      _tmpLabels = __brainConverters.stringToLabels(_tmp);
      _item = new BrainTrackingEvent(_tmpId,_tmpTimestamp,_tmpSection,_tmpAccountId,_tmpLabels);
      _result.add(_item);
    }
    return _result;
  }

  // Reports no converters that the database must supply, because this DAO builds its
  // BrainConverters in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
