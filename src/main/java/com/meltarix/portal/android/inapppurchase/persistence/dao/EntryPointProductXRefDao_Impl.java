/*
 * Maintains the EntryPointProductXRefEntity link table, whose rows pair an entry point with a
 * product under a module type. The delete and update statements both identify a row by the pair
 * entryPointId and productId. Each write runs in its own transaction, so a list is written all or
 * nothing. clear uses one shared statement that is acquired, bound, run and released on every
 * call.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryPointProductXRefDao_Impl extends EntryPointProductXRefDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EntryPointProductXRefEntity> __insertionAdapterOfEntryPointProductXRefEntity;

  private final EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity> __deletionAdapterOfEntryPointProductXRefEntity;

  private final EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity> __updateAdapterOfEntryPointProductXRefEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EntryPointProductXRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntryPointProductXRefEntity = new EntityInsertionAdapter<EntryPointProductXRefEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a link that clashes with a stored row, so such an insert leaves the
        // stored row, including its moduleType, as it was.
        return "INSERT OR IGNORE INTO `EntryPointProductXRefEntity` (`entryPointId`,`productId`,`moduleType`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          EntryPointProductXRefEntity value) {
        if (value.getEntryPointId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntryPointId());
        }
        if (value.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductId());
        }
        if (value.getModuleType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getModuleType());
        }
      }
    };
    this.__deletionAdapterOfEntryPointProductXRefEntity = new EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity>(__db) {
      @Override
      protected String createQuery() {
        // Both key parts must match; a null in either one binds NULL, and = against NULL matches
        // no row, so nothing is deleted.
        return "DELETE FROM `EntryPointProductXRefEntity` WHERE `entryPointId` = ? AND `productId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          EntryPointProductXRefEntity value) {
        if (value.getEntryPointId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntryPointId());
        }
        if (value.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductId());
        }
      }
    };
    this.__updateAdapterOfEntryPointProductXRefEntity = new EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity>(__db) {
      @Override
      protected String createQuery() {
        // Positions 4 and 5 repeat the key from positions 1 and 2, so the row is found by its
        // current pair and the pair is rewritten with the same values; in effect only moduleType
        // changes. For example, a stored row (ep1, p1, A) and an entity (ep1, p1, B) leave (ep1,
        // p1, B).
        return "UPDATE OR ABORT `EntryPointProductXRefEntity` SET `entryPointId` = ?,`productId` = ?,`moduleType` = ? WHERE `entryPointId` = ? AND `productId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          EntryPointProductXRefEntity value) {
        if (value.getEntryPointId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntryPointId());
        }
        if (value.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductId());
        }
        if (value.getModuleType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getModuleType());
        }
        if (value.getEntryPointId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEntryPointId());
        }
        if (value.getProductId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProductId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose moduleType matches the argument are deleted. A null argument deletes only
        // the rows with a NULL moduleType.
        final String _query = "DELETE FROM EntryPointProductXRefEntity WHERE moduleType IS ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final EntryPointProductXRefEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the link.
      long _result = __insertionAdapterOfEntryPointProductXRefEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends EntryPointProductXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per link in list order, -1 for each skipped one, all inside a single
      // transaction.
      List<Long> _result = __insertionAdapterOfEntryPointProductXRefEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends EntryPointProductXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes link by link in one transaction; an exception skips setTransactionSuccessful, so
      // the deletes already made are rolled back.
      __deletionAdapterOfEntryPointProductXRefEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends EntryPointProductXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update that hits a constraint throws under OR ABORT and rolls back every link of the
      // list.
      __updateAdapterOfEntryPointProductXRefEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends EntryPointProductXRefEntity> objList) {
    __db.beginTransaction();
    try {
      // Whatever the superclass method writes commits together, because it runs inside this
      // transaction.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear(final String moduleType) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, after the transaction has ended, even when
    // executeUpdateDelete throws.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
