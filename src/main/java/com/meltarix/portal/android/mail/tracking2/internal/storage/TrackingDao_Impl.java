/*
 * Implements TrackingDao on a RoomDatabase: every suspend method wraps its SQL in a Callable run
 * through CoroutinesRoom.execute, with writes inside an explicit transaction and reads without
 * one, while getAllEvents returns a Flow that reruns its query whenever tracking_event changes.
 * Inserts and entity deletes go through Room entity adapters, the two bulk deletes through
 * reusable shared statements, and reads through pooled RoomSQLiteQuery objects; readCount and
 * readEvents turn the resulting cursors into values.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingDao_Impl implements TrackingDao {
  private final RoomDatabase __db;

  // Created once and reused for every insert; it binds all four columns of an entity.
  private final EntityInsertionAdapter<TrackingEventEntity> __insertionAdapterOfTrackingEventEntity;

  private final EntityDeletionOrUpdateAdapter<TrackingEventEntity> __deletionAdapterOfTrackingEventEntity;

  // Shared statements compile their SQL once; acquire hands the cached statement to one caller at
  // a time and a separate one to any concurrent caller, so bound arguments are never mixed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

  // Creates every adapter and statement once per DAO instance; none touches the database until
  // first used.
  public TrackingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingEventEntity = new EntityInsertionAdapter<TrackingEventEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; a non-zero id is
        // inserted as given, and OR ABORT fails the insert if that id already exists.
        return "INSERT OR ABORT INTO `tracking_event` (`id`,`accountUid`,`payload`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TrackingEventEntity value) {
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so null strings are bound with bindNull.
        if (value.getAccountUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountUid());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayload());
        }
        stmt.bindLong(4, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfTrackingEventEntity = new EntityDeletionOrUpdateAdapter<TrackingEventEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on id alone; the other fields of the passed entities play no part.
        return "DELETE FROM `tracking_event` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TrackingEventEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracking_event WHERE timestamp < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracking_event WHERE id IN (SELECT id FROM tracking_event ORDER BY id ASC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TrackingEventEntity entity, final Continuation<? super Long> $completion) {
    // inTransaction is true, so outside an existing transaction Room runs the callable on its
    // transaction dispatcher instead of the query one.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTrackingEventEntity.insertAndReturnId(entity);
          // Marks the transaction for commit; if an exception skips this line, endTransaction in
          // finally rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<TrackingEventEntity> entities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs the delete once per entity, all in this one transaction, so an
          // exception partway undoes the earlier deletions; an empty list runs nothing.
          __deletionAdapterOfTrackingEventEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderThan(final long timestamp, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and bound before the transaction starts; the outer finally
        // releases it even if the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete yields the number of rows removed, returned as the method's
            // result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOldest(final int count, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
        int _argIndex = 1;
        // SQLite reads a negative LIMIT as no limit, so a negative count here would delete every
        // row; zero deletes none.
        _stmt.bindLong(_argIndex, count);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOldest.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getEvents(final String accountUid, final int limit,
      final Continuation<? super List<TrackingEventEntity>> $completion) {
    final String _sql = "SELECT * FROM tracking_event WHERE accountUid = ? ORDER BY id ASC LIMIT ?";
    // Borrows a pooled query sized for two arguments; the finally in the callable releases it
    // after the cursor is closed, so it serves a single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null accountUid binds NULL, and since NULL = NULL is not true in SQL, the query then
    // returns no rows.
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrackingEventEntity>>() {
      @Override
      public List<TrackingEventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readEvents(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countEvents(final String accountUid, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM tracking_event WHERE accountUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) always returns exactly one non-null row, so readCount yields a number here.
          return readCount(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countAllEvents(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM tracking_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readCount(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TrackingEventEntity>> getAllEvents() {
    final String _sql = "SELECT * FROM tracking_event ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow reruns the callable and emits a new list each time Room reports a write to
    // tracking_event.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tracking_event"}, new Callable<List<TrackingEventEntity>>() {
      @Override
      public List<TrackingEventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readEvents(_cursor);
        } finally {
          // Only the cursor is closed; the query stays acquired because every rerun of the flow
          // queries with it again.
          _cursor.close();
        }
      }

      // The query returns to the pool only when the callable object is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads column 0 of the first row; yields null for an empty cursor or a NULL value.
  private static Integer readCount(final Cursor _cursor) {
    final Integer _result;
    if (_cursor.moveToFirst()) {
      final Integer _tmp;
      if (_cursor.isNull(0)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(0);
      }
      _result = _tmp;
    } else {
      _result = null;
    }
    return _result;
  }

  // Looks up column indexes by name once, failing if any is missing, then moves from before the
  // first row to the end, adding one entity per row.
  private static List<TrackingEventEntity> readEvents(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
    final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    // getCount only presizes the list; the loop decides how many entities are added.
    final List<TrackingEventEntity> _result = new ArrayList<TrackingEventEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final TrackingEventEntity _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpAccountUid;
      if (_cursor.isNull(_cursorIndexOfAccountUid)) {
        _tmpAccountUid = null;
      } else {
        _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
      }
      final String _tmpPayload;
      if (_cursor.isNull(_cursorIndexOfPayload)) {
        _tmpPayload = null;
      } else {
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
      }
      final long _tmpTimestamp;
      _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      // Constructor arguments follow column order: id, accountUid, payload, timestamp.
      _item = new TrackingEventEntity(_tmpId, _tmpAccountUid, _tmpPayload, _tmpTimestamp);
      _result.add(_item);
    }
    return _result;
  }

  // Empty because every column maps to a long or a String without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
