/*
 * Stores and removes links between a generic order and a shipment in the
 * GenericOrderShipmentCrossRef table through Room. Each row is a pair of string ids. Three
 * adapters built in the constructor bind both ids: insert-or-ignore, delete matching both ids, and
 * update keyed on both ids. Every write method wraps its adapter call in one transaction whose
 * success is marked only after the call returns, so an exception rolls everything back.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GenericOrderShipmentCrossRefDao_Impl extends GenericOrderShipmentCrossRefDao {
  private final RoomDatabase __db;

  // Holds one compiled insert that is reused for each entity. OR IGNORE skips a pair that is
  // already present.
  private final EntityInsertionAdapter<GenericOrderShipmentCrossRefEntity> __insertionAdapterOfGenericOrderShipmentCrossRefEntity;

  private final EntityDeletionOrUpdateAdapter<GenericOrderShipmentCrossRefEntity> __deletionAdapterOfGenericOrderShipmentCrossRefEntity;

  private final EntityDeletionOrUpdateAdapter<GenericOrderShipmentCrossRefEntity> __updateAdapterOfGenericOrderShipmentCrossRefEntity;

  public GenericOrderShipmentCrossRefDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenericOrderShipmentCrossRefEntity = new EntityInsertionAdapter<GenericOrderShipmentCrossRefEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `GenericOrderShipmentCrossRef` (`genericOrderId`,`shipmentId`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final GenericOrderShipmentCrossRefEntity value) {
        // Null ids are bound as SQL NULL rather than causing an exception here.
        if (value.getGenericOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGenericOrderId());
        }
        if (value.getShipmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShipmentId());
        }
      }
    };
    this.__deletionAdapterOfGenericOrderShipmentCrossRefEntity = new EntityDeletionOrUpdateAdapter<GenericOrderShipmentCrossRefEntity>(__db) {
      @Override
      protected String createQuery() {
        // A link is identified by both ids together. Deleting order A with shipment S leaves A
        // linked to its other shipments.
        return "DELETE FROM `GenericOrderShipmentCrossRef` WHERE `genericOrderId` = ? AND `shipmentId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final GenericOrderShipmentCrossRefEntity value) {
        if (value.getGenericOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGenericOrderId());
        }
        if (value.getShipmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShipmentId());
        }
      }
    };
    this.__updateAdapterOfGenericOrderShipmentCrossRefEntity = new EntityDeletionOrUpdateAdapter<GenericOrderShipmentCrossRefEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `GenericOrderShipmentCrossRef` SET `genericOrderId` = ?,`shipmentId` = ? WHERE `genericOrderId` = ? AND `shipmentId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final GenericOrderShipmentCrossRefEntity value) {
        if (value.getGenericOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGenericOrderId());
        }
        if (value.getShipmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShipmentId());
        }
        // Slots 3 and 4 repeat slots 1 and 2 as the WHERE key, so the SET values always equal the
        // key of the row they hit.
        if (value.getGenericOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGenericOrderId());
        }
        if (value.getShipmentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShipmentId());
        }
      }
    };
  }

  @Override
  public long insert(final GenericOrderShipmentCrossRefEntity entity) {
    // Fails fast when called during a coroutine-based transaction. The same begin, mark-success,
    // end order applies to each write below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the inserted rowid, or -1 if the pair already existed and OR IGNORE skipped it.
      final long _result = __insertionAdapterOfGenericOrderShipmentCrossRefEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends GenericOrderShipmentCrossRefEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: inserting [(A,S1),(A,S1)] into an empty table gives [rowid, -1], since the second
      // identical pair is ignored.
      final List<Long> _result = __insertionAdapterOfGenericOrderShipmentCrossRefEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends GenericOrderShipmentCrossRefEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity runs its own DELETE. Pairs that aren't present simply delete zero rows without
      // error.
      __deletionAdapterOfGenericOrderShipmentCrossRefEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends GenericOrderShipmentCrossRefEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR ABORT a constraint failure throws and the transaction isn't marked successful, so
      // earlier updates in the list roll back too.
      __updateAdapterOfGenericOrderShipmentCrossRefEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(
      final List<? extends GenericOrderShipmentCrossRefEntity> objList) {
    __db.beginTransaction();
    try {
      // The base implementation's writes run inside this one transaction, so they commit together
      // or not at all.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list; this class uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
