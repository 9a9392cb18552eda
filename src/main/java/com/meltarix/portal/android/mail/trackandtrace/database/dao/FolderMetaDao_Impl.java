/*
 * Keeps one sync-time row per account in the FolderMeta table through Room. The constructor builds
 * three statement adapters: insert-or-ignore, delete by accountUid, and update keyed on
 * accountUid. The insert and update adapters share one RoomConverters instance that turns the
 * entity's date into a nullable Long. Each blocking write opens a transaction, runs an adapter,
 * marks success and ends the transaction in finally, so a thrown exception rolls the write back.
 * getLastSynced reads that Long back as a suspending coroutine call.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderMetaDao_Impl extends FolderMetaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FolderMetaEntity> __insertionAdapterOfFolderMetaEntity;

  // The insert and update adapters both use this to turn lastSyncedTime into a Long column value.
  // When it yields null, the column gets SQL NULL.
  private final RoomConverters __roomConverters = new RoomConverters();

  private final EntityDeletionOrUpdateAdapter<FolderMetaEntity> __deletionAdapterOfFolderMetaEntity;

  private final EntityDeletionOrUpdateAdapter<FolderMetaEntity> __updateAdapterOfFolderMetaEntity;

  public FolderMetaDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderMetaEntity = new EntityInsertionAdapter<FolderMetaEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means a row whose accountUid already exists is skipped without error, rather
        // than replaced.
        return "INSERT OR IGNORE INTO `FolderMeta` (`accountUid`,`lastSyncedTime`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final FolderMetaEntity value) {
        if (value.getAccountUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountUid());
        }
        final Long _tmp = __roomConverters.dateToTimestamp(value.getLastSyncedTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFolderMetaEntity = new EntityDeletionOrUpdateAdapter<FolderMetaEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the key column is bound, so no other field of the passed entity affects which row
        // is removed.
        return "DELETE FROM `FolderMeta` WHERE `accountUid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final FolderMetaEntity value) {
        if (value.getAccountUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountUid());
        }
      }
    };
    this.__updateAdapterOfFolderMetaEntity = new EntityDeletionOrUpdateAdapter<FolderMetaEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. That leaves the surrounding transaction
        // unmarked, so it rolls back.
        return "UPDATE OR ABORT `FolderMeta` SET `accountUid` = ?,`lastSyncedTime` = ? WHERE `accountUid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final FolderMetaEntity value) {
        if (value.getAccountUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountUid());
        }
        final Long _tmp = __roomConverters.dateToTimestamp(value.getLastSyncedTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Slot 3 is the WHERE key and takes the same accountUid as slot 1, so an update rewrites
        // the row's columns but never moves it to another key.
        if (value.getAccountUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountUid());
        }
      }
    };
  }

  @Override
  public long insert(final FolderMetaEntity entity) {
    // Fails fast if this blocking call is made during a coroutine-based transaction. Every write
    // method below follows the same begin, mark-success, end order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row because that accountUid
      // already exists.
      final long _result = __insertionAdapterOfFolderMetaEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends FolderMetaEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity in input order, with -1 for each skipped duplicate. An
      // empty input list gives an empty result.
      final List<Long> _result = __insertionAdapterOfFolderMetaEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends FolderMetaEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity inside this single transaction, so either all rows go or,
      // on an exception, none do.
      __deletionAdapterOfFolderMetaEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FolderMetaEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFolderMetaEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends FolderMetaEntity> objList) {
    __db.beginTransaction();
    try {
      // Whatever the base implementation writes is committed as one unit, because this override
      // owns the transaction around it.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getLastSynced(final String uid, final Continuation<? super Long> $completion) {
    // A null uid is bound as NULL, and accountUid = NULL matches no row in SQL, so the call then
    // resolves to null.
    final String _sql = "SELECT lastSyncedTime FROM FolderMeta WHERE accountUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the query outside a transaction. The cancellation signal lets a
    // cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Long _result;
          // Null comes back both when no row exists and when the stored column is NULL, so callers
          // can't tell the two apart.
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
          // The cursor is closed before the pooled statement is released, and both happen even if
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list; RoomConverters is instantiated directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
