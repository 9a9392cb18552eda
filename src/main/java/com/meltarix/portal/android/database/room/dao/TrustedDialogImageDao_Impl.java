/*
 * Serves two blocking reads of trusted_dialog_image_entity on the calling thread. The first
 * expands a mail id list into bound IN placeholders and maps each matching row to a
 * TrustedDialogImageEntity by column name. The second returns once each mailId that has any image
 * row. Both close the cursor and release the pooled statement in a finally block.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the trusted_dialog_image_entity table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrustedDialogImageDao_Impl implements TrustedDialogImageDao {
  private final RoomDatabase __db;

  public TrustedDialogImageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<TrustedDialogImageEntity> getTrustedDialogImages(final List<Long> mailIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from trusted_dialog_image_entity where mailId in (");
    final int _inputSize = mailIds.size();
    // For example, ids [4, 9] build `in (?,?)` bound as 4 then 9. An empty list builds `in ()`,
    // which matches nothing in SQLite.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column makes the call throw rather than fall back to a default.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfTrustedDialogImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedDialogImageUrl");
      final List<TrustedDialogImageEntity> _result = new ArrayList<TrustedDialogImageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Constructor order is id, mailId, trustedDialogImageUrl. A mail with two image rows
        // yields two entities.
        final TrustedDialogImageEntity _item_1 = new TrustedDialogImageEntity(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getLong(_cursorIndexOfMailId),
            _cursor.getString(_cursorIndexOfTrustedDialogImageUrl));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getMailIdsWithTrustedImages() {
    // DISTINCT collapses a mail's several image rows to one id. There is no ORDER BY, so the order
    // of the returned ids is up to SQLite.
    final String _sql = "select distinct mailId from trusted_dialog_image_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only one column is selected, so it is read at index 0 without a name lookup.
        _result.add(_cursor.getLong(0));
      }
      return _result;
    } finally {
      // Released in the finally block whether or not reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
