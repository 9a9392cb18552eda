/*
 * Room's implementation of DomainDao over one RoomDatabase. The constructor sets up a reusable
 * insert adapter and a shared DELETE statement, and each method runs its SQL inside a transaction.
 * replaceAll opens the outer transaction and calls the abstract class's body. Its deleteAll and
 * insertAll then nest inside that transaction, so the delete and the insert commit together or not
 * at all.
 */
package com.meltarix.portal.android.mail.emig.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Boolean;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DomainDao_Impl extends DomainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DomainEntity> __insertionAdapterOfDomainEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DomainDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomainEntity = new EntityInsertionAdapter<DomainEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a domain already present fails the statement, such as one listed twice in
        // a single list once lowercased. The exception then ends the whole replace, and its rows
        // roll back.
        return "INSERT OR ABORT INTO `domains` (`domain`,`isTrusted`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DomainEntity entity) {
        statement.bindString(1, entity.getDomain());
        // Booleans are stored as 1 and 0, matching the INTEGER column.
        statement.bindLong(2, entity.isTrusted() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM domains";
      }
    };
  }

  @Override
  public void insertAll(final List<DomainEntity> domains) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDomainEntity.insert(domains);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<Domain> domains) {
    __db.beginTransaction();
    try {
      super.replaceAll(domains);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed here and handed back in finally, so concurrent callers never
    // share one statement mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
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
  public Boolean isTrusted(final String domain) {
    final String _sql = "SELECT isTrusted FROM domains WHERE domain = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, domain);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        // No row and a NULL column both give null; any nonzero integer counts as true.
        _result = _cursor.isNull(0) ? null : _cursor.getInt(0) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query object are both released, even when reading throws.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
