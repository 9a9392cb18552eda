/*
 * Stores and reads entry-point rows of the EntryPoint table through a Room database. The insert,
 * update and delete adapters bind an entity's fields by position into prepared statements. The
 * sorted product-ID list is first turned into a single string by the shared converter. Each write
 * method opens a transaction, runs its adapter or statement, marks success and ends the
 * transaction, so an exception part-way rolls the whole batch back. clear removes the rows of one
 * module type, and getTrackingInfoForEntryPoint reads one entry point's campaign and variant as a
 * suspending call.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity;
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter;
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryPointDao_Impl extends EntryPointDao {
  private final RoomDatabase __db;

  // OR IGNORE in its statement skips a row that clashes with a stored one, for instance on a
  // unique key, and keeps the stored row unchanged instead of failing.
  private final EntityInsertionAdapter<EntryPointEntity> __insertionAdapterOfEntryPointEntity;

  // Shared by the insert and update adapters to turn the productIdsSorted list into the single
  // string bound at position 5.
  private final ProductsDatabaseRoomConverter __productsDatabaseRoomConverter = new ProductsDatabaseRoomConverter();

  private final EntityDeletionOrUpdateAdapter<EntryPointEntity> __deletionAdapterOfEntryPointEntity;

  private final EntityDeletionOrUpdateAdapter<EntryPointEntity> __updateAdapterOfEntryPointEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EntryPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntryPointEntity = new EntityInsertionAdapter<EntryPointEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 8 follow this column order, and bind below must fill them in exactly
        // the same order.
        return "INSERT OR IGNORE INTO `EntryPoint` (`entryPointId`,`preSelectedProductId`,`bestSellerProductId`,`specialProductId`,`productIdsSorted`,`campaign`,`variant`,`moduleType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, EntryPointEntity value) {
        if (value.getEntryPointId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntryPointId());
        }
        if (value.getPreSelectedProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPreSelectedProductId());
        }
        if (value.getBestSellerProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBestSellerProductId());
        }
        if (value.getSpecialProductId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSpecialProductId());
        }
        final String _tmp;
        _tmp = __productsDatabaseRoomConverter.fromStringListToString(value.getProductIdsSorted());
        // A null from the converter is stored as SQL NULL rather than as text.
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (value.getCampaign() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCampaign());
        }
        if (value.getVariant() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getVariant());
        }
        if (value.getModuleType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getModuleType());
        }
      }
    };
    this.__deletionAdapterOfEntryPointEntity = new EntityDeletionOrUpdateAdapter<EntryPointEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on entryPointId alone, so the other fields of the passed entity play no
        // part; a null id binds NULL, which = never matches, so nothing is deleted.
        return "DELETE FROM `EntryPoint` WHERE `entryPointId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, EntryPointEntity value) {
        if (value.getEntryPointId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntryPointId());
        }
      }
    };
    this.__updateAdapterOfEntryPointEntity = new EntityDeletionOrUpdateAdapter<EntryPointEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice from the same getter, at 1 in SET and at 9 in WHERE, so the row is
        // found by the entity's current id and that id is written back unchanged. OR ABORT makes a
        // constraint clash throw, which rolls back the caller's transaction.
        return "UPDATE OR ABORT `EntryPoint` SET `entryPointId` = ?,`preSelectedProductId` = ?,`bestSellerProductId` = ?,`specialProductId` = ?,`productIdsSorted` = ?,`campaign` = ?,`variant` = ?,`moduleType` = ? WHERE `entryPointId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, EntryPointEntity value) {
        if (value.getEntryPointId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntryPointId());
        }
        if (value.getPreSelectedProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPreSelectedProductId());
        }
        if (value.getBestSellerProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBestSellerProductId());
        }
        if (value.getSpecialProductId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSpecialProductId());
        }
        final String _tmp;
        _tmp = __productsDatabaseRoomConverter.fromStringListToString(value.getProductIdsSorted());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (value.getCampaign() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCampaign());
        }
        if (value.getVariant() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getVariant());
        }
        if (value.getModuleType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getModuleType());
        }
        if (value.getEntryPointId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getEntryPointId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose moduleType equals the argument are deleted. Passing null deletes
        // nothing, because `moduleType = NULL` never matches.
        final String _query = "DELETE FROM EntryPoint WHERE moduleType = ?";
        return _query;
      }
    };
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row; inserting an already stored
  // entry point a second time gives -1.
  @Override
  public long insert(final EntryPointEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEntryPointEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per entity in list order, with -1 for each skipped entity; all inserts share
  // one transaction.
  @Override
  public List<Long> insert(final List<? extends EntryPointEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEntryPointEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the delete once per entity inside one transaction; if any run throws,
  // setTransactionSuccessful is skipped and endTransaction undoes the deletes already made.
  @Override
  public void delete(final List<? extends EntryPointEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEntryPointEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates per entity in one transaction, all or nothing; an entity whose id is not stored
  // changes no row and raises no error.
  @Override
  public void update(final List<? extends EntryPointEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEntryPointEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass logic inside a transaction here, so whatever inserts and updates it
  // performs commit together or not at all.
  @Override
  public void insertOrUpdate(final List<? extends EntryPointEntity> objList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear(final String moduleType) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the outer finally even when
    // execution throws, so later clear calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    if (moduleType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, moduleType);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Room runs the Callable through CoroutinesRoom, and the cancellation signal lets a cancelled
  // coroutine stop the running query. The call resumes with a TrackingInfo built from the first
  // matching row, or null when no row matches; a null name also gives null because = NULL matches
  // nothing.
  @Override
  public Object getTrackingInfoForEntryPoint(final String entryPointName,
      final Continuation<? super TrackingInfo> continuation) {
    final String _sql = "SELECT campaign, variant FROM EntryPoint WHERE entryPointId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (entryPointName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryPointName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TrackingInfo>() {
      @Override
      public TrackingInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final TrackingInfo _result;
          // Only the first row is read; index 0 is campaign and index 1 is variant, following the
          // SELECT column order, and a NULL column becomes a null field.
          if(_cursor.moveToFirst()) {
            final String _tmpCampaign;
            if (_cursor.isNull(0)) {
              _tmpCampaign = null;
            } else {
              _tmpCampaign = _cursor.getString(0);
            }
            final String _tmpVariant;
            if (_cursor.isNull(1)) {
              _tmpVariant = null;
            } else {
              _tmpVariant = _cursor.getString(1);
            }
            _result = new TrackingInfo(_tmpCampaign,_tmpVariant);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally gives both back even when
          // reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
