/*
 * Persists tracking records in the Shipment table through Room, one row per shipmentId, each tied
 * to an account. The constructor prepares an insert-or-ignore, a delete and an update keyed on
 * shipmentId. It also prepares a reusable statement that clears every shipment of one account.
 * Blocking writes each run inside a transaction that commits only when the adapter call returns
 * normally. shipmentExists turns a COUNT query into a boolean, and a shared RoomConverters
 * instance turns modificationTime into a nullable Long column.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipmentDao_Impl extends ShipmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShipmentEntity> __insertionAdapterOfShipmentEntity;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final EntityDeletionOrUpdateAdapter<ShipmentEntity> __deletionAdapterOfShipmentEntity;

  private final EntityDeletionOrUpdateAdapter<ShipmentEntity> __updateAdapterOfShipmentEntity;

  // Compiled once and handed out through acquire and release, so deleteAll reuses it. It must be
  // released after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShipmentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShipmentEntity = new EntityInsertionAdapter<ShipmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind slots below: slot 1 is shipmentId and slot 14 is
        // modificationTime. OR IGNORE skips a row whose shipmentId already exists instead of
        // overwriting it.
        return "INSERT OR IGNORE INTO `Shipment` (`shipmentId`,`accountUid`,`carrier`,`trackingId`,`trackingState`,`trackingStateDetailed`,`trackingMessageShort`,`trackingMessageCarrier`,`description`,`manualStateChange`,`carrierSupported`,`trackingGenericUrl`,`trackingCustomUrl`,`modificationTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ShipmentEntity value) {
        if (value.getShipmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShipmentId());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountUid());
        }
        if (value.getCarrier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCarrier());
        }
        if (value.getTrackingId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackingId());
        }
        if (value.getTrackingState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrackingState());
        }
        if (value.getTrackingStateDetailed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrackingStateDetailed());
        }
        if (value.getTrackingMessageShort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrackingMessageShort());
        }
        if (value.getTrackingMessageCarrier() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrackingMessageCarrier());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. A shipment with manual
        // state change set therefore stores 1 in column 10.
        _tmp = value.getManualStateChange() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCarrierSupported() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getTrackingGenericUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrackingGenericUrl());
        }
        if (value.getTrackingCustomUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTrackingCustomUrl());
        }
        // If the converter returns null, modificationTime is bound as NULL.
        final Long _tmp_2 = __roomConverters.dateToTimestamp(value.getModificationTime());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfShipmentEntity = new EntityDeletionOrUpdateAdapter<ShipmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only shipmentId is bound, so the other fields of the passed entity don't affect what is
        // removed.
        return "DELETE FROM `Shipment` WHERE `shipmentId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ShipmentEntity value) {
        if (value.getShipmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShipmentId());
        }
      }
    };
    this.__updateAdapterOfShipmentEntity = new EntityDeletionOrUpdateAdapter<ShipmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites all 14 columns of the row found by shipmentId. OR ABORT turns a constraint
        // violation into an exception, which rolls back the caller's transaction.
        return "UPDATE OR ABORT `Shipment` SET `shipmentId` = ?,`accountUid` = ?,`carrier` = ?,`trackingId` = ?,`trackingState` = ?,`trackingStateDetailed` = ?,`trackingMessageShort` = ?,`trackingMessageCarrier` = ?,`description` = ?,`manualStateChange` = ?,`carrierSupported` = ?,`trackingGenericUrl` = ?,`trackingCustomUrl` = ?,`modificationTime` = ? WHERE `shipmentId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ShipmentEntity value) {
        if (value.getShipmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShipmentId());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountUid());
        }
        if (value.getCarrier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCarrier());
        }
        if (value.getTrackingId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackingId());
        }
        if (value.getTrackingState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrackingState());
        }
        if (value.getTrackingStateDetailed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrackingStateDetailed());
        }
        if (value.getTrackingMessageShort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrackingMessageShort());
        }
        if (value.getTrackingMessageCarrier() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrackingMessageCarrier());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        final int _tmp;
        _tmp = value.getManualStateChange() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCarrierSupported() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getTrackingGenericUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrackingGenericUrl());
        }
        if (value.getTrackingCustomUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTrackingCustomUrl());
        }
        final Long _tmp_2 = __roomConverters.dateToTimestamp(value.getModificationTime());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        // Slot 15 is the WHERE key and repeats slot 1, so the row's shipmentId is rewritten with
        // the same value it is matched by.
        if (value.getShipmentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShipmentId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every shipment of one account, not the whole table; rows of other accounts stay.
        final String _query = "DELETE FROM Shipment WHERE accountUid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ShipmentEntity entity) {
    // Fails fast if this blocking call happens during a coroutine transaction. Each write below
    // follows the same begin, mark-success, end sequence.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 if a shipment with that id already existed and was skipped.
      final long _result = __insertionAdapterOfShipmentEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ShipmentEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one entry per entity in input order. For example, two new shipments followed by
      // one existing one give [r1, r2, -1].
      final List<Long> _result = __insertionAdapterOfShipmentEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ShipmentEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE per entity in this transaction. Ids that aren't present remove nothing and
      // raise no error.
      __deletionAdapterOfShipmentEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ShipmentEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception on any entity leaves the transaction unmarked, so updates already applied to
      // earlier entities in the list roll back too.
      __updateAdapterOfShipmentEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends ShipmentEntity> objList) {
    __db.beginTransaction();
    try {
      // The base-class logic runs inside this transaction, so all its writes commit as one unit.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String accountUid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and given back in the outer finally, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // A null accountUid binds NULL, and accountUid = NULL matches no row, so nothing is deleted.
    if (accountUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUid);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is discarded here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public boolean shipmentExists(final String id) {
    // COUNT always yields exactly one row, so the result depends only on its value.
    final String _sql = "SELECT COUNT() FROM Shipment WHERE shipmentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the answer is false.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction and without a cancellation signal, blocking the caller until
    // the cursor is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any count above zero means the shipment is present: 1 gives true and 0 gives false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor closes before the statement goes back to the pool, and both run even if reading
      // fails.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; RoomConverters is created directly by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
