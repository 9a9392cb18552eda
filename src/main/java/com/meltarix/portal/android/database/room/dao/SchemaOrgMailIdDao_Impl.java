/*
 * Finds which of the given mail ids have a row in schema_org_mail_id_entity. The id list is
 * expanded into one bound placeholder per element, and the query runs blocking on the calling
 * thread. The matching mailId values are copied into a new list before the cursor closes.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the schema_org_mail_id_entity table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SchemaOrgMailIdDao_Impl implements SchemaOrgMailIdDao {
  private final RoomDatabase __db;

  public SchemaOrgMailIdDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Long> getSchemaOrgMailId(final List<Long> mailIds) {
    // The IN list length depends on mailIds, so the SQL is rebuilt on every call. For example,
    // three ids give `in (?,?,?)` with three arguments. An empty list gives `in ()`, which SQLite
    // accepts and which matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select mailId from schema_org_mail_id_entity where mailId in (");
    final int _inputSize = mailIds.size();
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
      // The result is always a new list, empty when no id matches, even though the declared type
      // allows null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
