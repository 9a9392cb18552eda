/*
 * Implements GenericOrderMetaDao on the Room database. Every write opens a transaction with
 * beginTransaction, and the transaction commits only if setTransactionSuccessful was reached
 * before endTransaction, so a throwing statement is rolled back. Statements with fixed text live
 * in SharedSQLiteStatement holders that are acquired and released on each call. IN-list statements
 * are rebuilt on each call, because their number of placeholders follows the list size. Blocking
 * methods first assert that they are not inside a suspending transaction, and suspend methods hand
 * their work to CoroutinesRoom.execute. All reads map rows through readEntities, and the list Flow
 * reruns its query whenever GenericOrderMeta is written.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Extends the abstract DAO, so deleteAds and the Kotlin body of insertOrUpdate stay in place and
 * call back into this class's insert, update and delete.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GenericOrderMetaDao_Impl extends GenericOrderMetaDao {
  // The database on which every statement and transaction of this class runs.
  private final RoomDatabase __db;

  // INSERT OR IGNORE: a row whose genericOrderId already exists is left untouched, and its slot in
  // the returned ids is -1.
  private final EntityInsertionAdapter<GenericOrderMetaEntity> __insertionAdapterOfGenericOrderMetaEntity;

  // Deletes by primary key; no other field of the given entity is bound.
  private final EntityDeletionOrUpdateAdapter<GenericOrderMetaEntity> __deletionAdapterOfGenericOrderMetaEntity;

  // Rewrites all six columns of the row found by its current genericOrderId.
  private final EntityDeletionOrUpdateAdapter<GenericOrderMetaEntity> __updateAdapterOfGenericOrderMetaEntity;

  // Each holder hands out its statement through acquire and takes it back through release, so
  // every call must release what it acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIfNotAd;

  private final SharedSQLiteStatement __preparedStmtOfMarkItemToDelete;

  private final SharedSQLiteStatement __preparedStmtOfTriggerUIUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMarkedGenericOrders;

  // Only sets up the adapters and statement holders; the SQL they return from createQuery is
  // compiled when a statement is needed.
  public GenericOrderMetaDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenericOrderMetaEntity = new EntityInsertionAdapter<GenericOrderMetaEntity>(__db) {
      @Override
      protected String createQuery() {
        // This column order fixes the parameter numbers that bindEntity uses: 1 id, 2 account, 3
        // type, 4 referenceId, 5 sortTime, 6 flag.
        return "INSERT OR IGNORE INTO `GenericOrderMeta` (`genericOrderId`,`accountUid`,`type`,`referenceId`,`sortTime`,`isMarkedToDelete`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final GenericOrderMetaEntity value) {
        bindEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfGenericOrderMetaEntity = new EntityDeletionOrUpdateAdapter<GenericOrderMetaEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `GenericOrderMeta` WHERE `genericOrderId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final GenericOrderMetaEntity value) {
        // Only the key is bound, as parameter 1 of the WHERE clause.
        stmt.bindString(1, value.getGenericOrderId());
      }
    };
    this.__updateAdapterOfGenericOrderMetaEntity = new EntityDeletionOrUpdateAdapter<GenericOrderMetaEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint failure throws, so the surrounding transaction ends without
        // being marked successful and rolls back.
        return "UPDATE OR ABORT `GenericOrderMeta` SET `genericOrderId` = ?,`accountUid` = ?,`type` = ?,`referenceId` = ?,`sortTime` = ?,`isMarkedToDelete` = ? WHERE `genericOrderId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final GenericOrderMetaEntity value) {
        bindEntity(stmt, value);
        // Parameter 7 is the WHERE key; parameter 1 sets the same id again, so the key itself does
        // not change.
        stmt.bindString(7, value.getGenericOrderId());
      }
    };
    this.__preparedStmtOfDeleteIfNotAd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The three data types are spelled out in the SQL, so a row whose type is not one of them
        // survives this delete.
        return "DELETE FROM GenericOrderMeta WHERE accountUid = ? AND type IN ('mail', 'order', 'shipment')";
      }
    };
    this.__preparedStmtOfMarkItemToDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE GenericOrderMeta SET isMarkedToDelete = ? WHERE genericOrderId = ?";
      }
    };
    this.__preparedStmtOfTriggerUIUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting sortTime to itself changes no data, but it is still a write to GenericOrderMeta,
        // and that write reruns the Flow from getGenericOrdersByAccountUid.
        return "UPDATE GenericOrderMeta SET sortTime = sortTime WHERE accountUid = ?";
      }
    };
    this.__preparedStmtOfDeleteMarkedGenericOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM GenericOrderMeta WHERE isMarkedToDelete = 1";
      }
    };
  }

  // Shared by insert and update, so both bind the six columns in the same order. Each string goes
  // through bindString without a null check.
  private static void bindEntity(final SupportSQLiteStatement stmt, final GenericOrderMetaEntity value) {
    stmt.bindString(1, value.getGenericOrderId());
    stmt.bindString(2, value.getAccountUid());
    stmt.bindString(3, value.getType());
    stmt.bindString(4, value.getReferenceId());
    stmt.bindLong(5, value.getSortTime());
    // The flag is stored as 1 or 0; readEntities turns any non-zero value back into true.
    stmt.bindLong(6, value.isMarkedToDelete() ? 1 : 0);
  }

  @Override
  public long insert(final GenericOrderMetaEntity entity) {
    // Throws when called inside a suspending Room transaction, instead of running outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when IGNORE skipped an existing genericOrderId.
      final long _result = __insertionAdapterOfGenericOrderMetaEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends GenericOrderMetaEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity, in input order, with -1 for each skipped row.
      // BaseDao.insertOrUpdate relies on that order: for entities [a, b] where b exists, the
      // result [rowid, -1] sends only b to update.
      final List<Long> _result = __insertionAdapterOfGenericOrderMetaEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends GenericOrderMetaEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per entity inside this one transaction; an id with no row deletes
      // nothing and does not fail.
      __deletionAdapterOfGenericOrderMetaEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends GenericOrderMetaEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per entity; because they share one transaction, a throw on any entity
      // rolls back all of them.
      __updateAdapterOfGenericOrderMetaEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends GenericOrderMetaEntity> objList) {
    // The insert and update transactions nest inside this one, so nothing commits until the whole
    // insert-then-update pass has succeeded.
    __db.beginTransaction();
    try {
      // Runs BaseDao's logic, which calls insert(List) and then update(List) of this class for the
      // rows that were skipped.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteIfNotAd(final String accountUid) {
    __db.assertNotSuspendingTransaction();
    // The finally at the end of the method returns the statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIfNotAd.acquire();
    _stmt.bindString(1, accountUid);
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows that executeUpdateDelete returns is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteIfNotAd.release(_stmt);
    }
  }

  @Override
  public Object markItemToDelete(final boolean markToDelete, final String genericOrderId,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor, so the suspend call does not
    // block the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkItemToDelete.acquire();
        // false clears the flag, and the row shows up in the list again.
        _stmt.bindLong(1, markToDelete ? 1 : 0);
        _stmt.bindString(2, genericOrderId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkItemToDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markToDelete(final boolean markToDelete, final List<String> genericOrderIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list needs one placeholder per id, so a shared statement cannot hold it; the SQL
        // is built and compiled on every call.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE GenericOrderMeta SET isMarkedToDelete = ? WHERE genericOrderId IN (");
        // For example, 3 ids append "?,?,?", which gives the statement 4 parameters in all.
        StringUtil.appendPlaceholders(_stringBuilder, genericOrderIds.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        _stmt.bindLong(1, markToDelete ? 1 : 0);
        // Parameter 1 holds the flag, so the ids start at parameter 2.
        int _argIndex = 2;
        for (String _item : genericOrderIds) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          try {
            // This statement was compiled for this call only, so it is closed rather than
            // released; an error while closing is swallowed and cannot replace the call's result.
            _stmt.close();
          } catch (Exception ignored) {
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object triggerUIUpdate(final String accountUid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTriggerUIUpdate.acquire();
        // The account is the only parameter; every row of the account is rewritten in one
        // statement.
        _stmt.bindString(1, accountUid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfTriggerUIUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMarkedGenericOrders(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Has no parameters: the statement deletes flagged rows across all accounts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMarkedGenericOrders.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMarkedGenericOrders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<String> getOrderIdsMarkedToDelete(final String accountUid) {
    final String _sql = "SELECT genericOrderId FROM GenericOrderMeta WHERE accountUid = ? AND isMarkedToDelete = 1";
    // The second argument is the parameter count, here 1; release in the finally returns the query
    // object to Room.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountUid);
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal; the cursor is closed in the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; when nothing is flagged, the result is an empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column 0 is the only selected column, genericOrderId.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<GenericOrderMetaEntity>> getGenericOrdersByAccountUid(final String accountUid) {
    final String _sql = "SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND isMarkedToDelete = 0 ORDER BY sortTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountUid);
    // Watches only the GenericOrderMeta table: a write to it for any account reruns the query and
    // emits a new list. The false means the read does not run in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"GenericOrderMeta"}, new Callable<List<GenericOrderMetaEntity>>() {
      @Override
      public List<GenericOrderMetaEntity> call() throws Exception {
        // The same bound statement is reused on every rerun, so it is not released after a read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readEntities(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because every emission reuses the
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<GenericOrderMetaEntity> getGenericOrdersByTypeForAccountId(final String accountUid,
      final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // For example, types [order, shipment] give "type IN (?,?)" and 3 parameters: the account at 1
    // and the types at 2 and 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + _inputSize);
    _statement.bindString(1, accountUid);
    int _argIndex = 2;
    for (String _item : types) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return queryEntities(_statement);
  }

  @Override
  public List<GenericOrderMetaEntity> getAllOrders(final String accountUid) {
    final String _sql = "SELECT * FROM GenericOrderMeta WHERE accountUid = ? ORDER BY sortTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountUid);
    return queryEntities(_statement);
  }

  @Override
  public List<GenericOrderMetaEntity> getOrderAds(final String accountUid) {
    final String _sql = "SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND type NOT IN ('mail', 'order', 'shipment') ORDER BY sortTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountUid);
    return queryEntities(_statement);
  }

  // Shared tail of the one-shot list reads: it maps the rows, and the finally closes the cursor
  // and releases the statement even when the mapping throws.
  private List<GenericOrderMetaEntity> queryEntities(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readEntities(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds columns by name, so it reads any SELECT * on GenericOrderMeta whatever the column order;
  // a missing column throws.
  private static List<GenericOrderMetaEntity> readEntities(final Cursor _cursor) {
    final int _cursorIndexOfGenericOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genericOrderId");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
    final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sortTime");
    final int _cursorIndexOfIsMarkedToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedToDelete");
    // An empty cursor gives an empty list.
    final List<GenericOrderMetaEntity> _result = new ArrayList<GenericOrderMetaEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // The entity's constructor takes the columns in order: id, account, type, referenceId,
      // sortTime, and the flag, which is true for any non-zero value.
      _result.add(new GenericOrderMetaEntity(
          _cursor.getString(_cursorIndexOfGenericOrderId),
          _cursor.getString(_cursorIndexOfAccountUid),
          _cursor.getString(_cursorIndexOfType),
          _cursor.getString(_cursorIndexOfReferenceId),
          _cursor.getLong(_cursorIndexOfSortTime),
          _cursor.getInt(_cursorIndexOfIsMarkedToDelete) != 0));
    }
    return _result;
  }

  // Returns an empty list: the six columns are strings, longs and a flag stored as an integer, so
  // no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
