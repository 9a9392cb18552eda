/*
 * Implements the notification DAO on a RoomDatabase. Each call binds its arguments into SQL and
 * passes a Callable to CoroutinesRoom.execute, which runs it off the caller's thread and resumes
 * the suspended caller with the result. Writes run in a database transaction, through the shared
 * insertion adapter or a compiled statement. The read fetches at most one row through a pooled
 * query that can be cancelled.
 */
package com.meltarix.portal.android.securityverification.notification.data.persistence;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every save, together with its compiled INSERT OR
  // REPLACE statement.
  private final EntityInsertionAdapter<SecurityNotificationEntity> __insertionAdapterOfSecurityNotificationEntity;

  public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSecurityNotificationEntity = new EntityInsertionAdapter<SecurityNotificationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so such an entity gets the next AUTOINCREMENT key (1
        // in a table that never held rows). Any other id replaces the row that already has that
        // key.
        return "INSERT OR REPLACE INTO `security_notifications` (`id`,`clientId`,`confirmProcessId`,`notificationId`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SecurityNotificationEntity entity) {
        // Indexes are 1-based and must follow the column list in createQuery; reordering either
        // side stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getClientId());
        statement.bindString(3, entity.getConfirmProcessId());
        statement.bindLong(4, entity.getNotificationId());
        statement.bindLong(5, entity.getTimestamp());
      }
    };
  }

  @Override
  public Object saveSecurityNotification(final SecurityNotificationEntity notification, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert commits only if setTransactionSuccessful is reached. If insert throws,
        // endTransaction in finally rolls it back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSecurityNotificationEntity.insert(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastNotificationByClientIdSince(final String clientId, final long since, final Continuation<? super SecurityNotificationEntity> $completion) {
    final String _sql = "SELECT * FROM security_notifications WHERE clientId = ? AND timestamp >= ? ORDER BY timestamp DESC LIMIT 1";
    // The query object comes from Room's shared pool, sized for two arguments. It must be released
    // after use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, since);
    // Given to both the dispatcher and the cursor query, so cancelling the coroutine can abort the
    // SQLite query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SecurityNotificationEntity>() {
      @Override
      @Nullable
      public SecurityNotificationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfConfirmProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmProcessId");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final SecurityNotificationEntity _result;
          // ORDER BY timestamp DESC with LIMIT 1 leaves at most the newest row at or after since.
          // For rows at 100 and 250 and since 200, only the 250 row is returned; with since 300
          // the cursor is empty and the result is null.
          if (_cursor.moveToFirst()) {
            _result = new SecurityNotificationEntity(
                _cursor.getLong(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfClientId),
                _cursor.getString(_cursorIndexOfConfirmProcessId),
                _cursor.getInt(_cursorIndexOfNotificationId),
                _cursor.getLong(_cursorIndexOfTimestamp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNotificationsByClientId(final String clientId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is compiled per call and closed in finally after the transaction ends. A
        // clientId with no rows deletes nothing and still commits.
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM security_notifications WHERE clientId = ?");
        _stmt.bindString(1, clientId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
