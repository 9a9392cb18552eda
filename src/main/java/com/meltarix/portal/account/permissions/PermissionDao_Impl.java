/*
 * Room implementation of PermissionDao over a RoomDatabase. Enums are written as their constant
 * names and read back by name. Inserts go through an adapter that replaces rows with the same key,
 * deletes go through one shared prepared statement, and lookups go through a pooled query.
 * replacePermissions wraps the DAO's delete-then-insert in an outer transaction, so the two nested
 * transactions commit or roll back together.
 */
package com.meltarix.portal.account.permissions;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.ui.smartinbox.PermissionData;
import com.meltarix.portal.ui.smartinbox.PermissionStatus;
import com.meltarix.portal.ui.smartinbox.PermissionType;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PermissionDao_Impl extends PermissionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PermissionData> __insertionAdapterOfPermissionData;

  private final SharedSQLiteStatement __preparedStmtOfDeletePermissions;

  public PermissionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the five columns in the order of the INSERT. With the primary key (accountUuid, type),
    // a second row for the same account and type replaces the first.
    this.__insertionAdapterOfPermissionData = new EntityInsertionAdapter<PermissionData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `permission` (`accountUuid`,`type`,`state`,`version`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PermissionData entity) {
        statement.bindString(1, entity.getAccountUuid());
        statement.bindString(2, __PermissionType_enumToString(entity.getType()));
        statement.bindString(3, __PermissionStatus_enumToString(entity.getState()));
        // Version and timestamp may be null. They are stored as SQL NULL, which getPermission
        // reads back as null.
        if (entity.getVersion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVersion());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTimestamp());
        }
      }
    };
    this.__preparedStmtOfDeletePermissions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM permission WHERE accountUuid = ?";
      }
    };
  }

  @Override
  public void insertPermissions(final List<PermissionData> permissions) {
    // Fails fast when called inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row throws, no row from the list stays. An
      // empty list writes nothing.
      __insertionAdapterOfPermissionData.insert(permissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replacePermissions(final String accountUuid, final List<PermissionData> permissions) {
    // The outer transaction makes the delete and the insert one unit: if the insert throws, the
    // delete is undone and the old permissions remain. With an empty list, the account ends up
    // with no permissions.
    __db.beginTransaction();
    try {
      super.replacePermissions(accountUuid, permissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePermissions(final String accountUuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared and reused. Releasing it in finally returns it even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePermissions.acquire();
    _stmt.bindString(1, accountUuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePermissions.release(_stmt);
    }
  }

  @Override
  public PermissionData getPermission(final String accountUuid, final PermissionType type) {
    final String _sql = "SELECT * FROM permission WHERE accountUuid = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, accountUuid);
    _statement.bindString(2, __PermissionType_enumToString(type));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here rather than yielding a partly filled row.
      final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final PermissionData _result;
      // Only the first row is read, and the primary key allows at most one row for an account and
      // type. No row gives null.
      if (_cursor.moveToFirst()) {
        _result = new PermissionData(
            _cursor.getString(_cursorIndexOfAccountUuid),
            __PermissionType_stringToEnum(_cursor.getString(_cursorIndexOfType)),
            __PermissionStatus_stringToEnum(_cursor.getString(_cursorIndexOfState)),
            _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion),
            _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including a read that
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The DAO needs no type converters; enums are handled by the name helpers below.
    return Collections.emptyList();
  }

  @NonNull
  private String __PermissionType_enumToString(@NonNull final PermissionType _value) {
    return _value.name();
  }

  @NonNull
  private String __PermissionStatus_enumToString(@NonNull final PermissionStatus _value) {
    return _value.name();
  }

  @NonNull
  private PermissionType __PermissionType_stringToEnum(@NonNull final String _value) {
    // Throws IllegalArgumentException when the stored text names no constant, for example after a
    // constant is renamed.
    return PermissionType.valueOf(_value);
  }

  @NonNull
  private PermissionStatus __PermissionStatus_stringToEnum(@NonNull final String _value) {
    return PermissionStatus.valueOf(_value);
  }
}
