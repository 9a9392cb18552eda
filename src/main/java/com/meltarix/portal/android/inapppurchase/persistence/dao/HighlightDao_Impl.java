/*
 * Keeps product highlights in the ProductHighlights table; each row has a numeric id, a product
 * id, its text, a numeric type and a module type. The insert, update and delete adapters identify
 * rows by id, and each public write wraps its work in its own transaction. clear removes all
 * highlights of one module type through a shared statement that is acquired and released on each
 * call.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HighlightDao_Impl extends HighlightDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HighlightEntity> __insertionAdapterOfHighlightEntity;

  private final EntityDeletionOrUpdateAdapter<HighlightEntity> __deletionAdapterOfHighlightEntity;

  private final EntityDeletionOrUpdateAdapter<HighlightEntity> __updateAdapterOfHighlightEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public HighlightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHighlightEntity = new EntityInsertionAdapter<HighlightEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets the database choose an id when the
        // column is an integer primary key. Any other id is stored as given: id 7 stays 7, while
        // id 0 becomes NULL.
        return "INSERT OR IGNORE INTO `ProductHighlights` (`id`,`productId`,`text`,`type`,`moduleType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HighlightEntity value) {
        // id and type are numeric and bound with bindLong, so unlike the text fields they have no
        // null branch.
        statement.bindLong(1, value.getId());
        if (value.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductId());
        }
        if (value.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getText());
        }
        statement.bindLong(4, value.getType());
        if (value.getModuleType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getModuleType());
        }
      }
    };
    this.__deletionAdapterOfHighlightEntity = new EntityDeletionOrUpdateAdapter<HighlightEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by id alone; the insert shown only reads the entity, so an id chosen by
        // the database reaches the caller only through insert's return value.
        return "DELETE FROM `ProductHighlights` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HighlightEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHighlightEntity = new EntityDeletionOrUpdateAdapter<HighlightEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound at 1 and again at 6 from the same getter, so the row is found by its id
        // and keeps it. OR ABORT throws on a constraint clash and so rolls back the caller's
        // transaction.
        return "UPDATE OR ABORT `ProductHighlights` SET `id` = ?,`productId` = ?,`text` = ?,`type` = ?,`moduleType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HighlightEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductId());
        }
        if (value.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getText());
        }
        statement.bindLong(4, value.getType());
        if (value.getModuleType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getModuleType());
        }
        statement.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose moduleType matches the argument are deleted; rows with a NULL
        // moduleType are kept.
        final String _query = "DELETE FROM ProductHighlights WHERE moduleType = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final HighlightEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the stored row id, which for an entity with id 0 is the id the database chose, or
      // -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfHighlightEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends HighlightEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per highlight in list order, with -1 for each skipped row.
      List<Long> _result = __insertionAdapterOfHighlightEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends HighlightEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes one highlight per entity in one transaction; if one delete throws, the others
      // already made are undone.
      __deletionAdapterOfHighlightEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends HighlightEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates every highlight in one transaction; an entity whose id is not stored changes
      // nothing.
      __updateAdapterOfHighlightEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends HighlightEntity> objList) {
    __db.beginTransaction();
    try {
      // The superclass writes run inside this transaction and commit together or not at all.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear(final String moduleType) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts and released in the outer
    // finally, so it is returned whether or not the delete succeeds.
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
