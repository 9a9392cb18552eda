/*
 * Implements the suggestion DAO on a Room database. saveQuery writes one row inside a transaction,
 * through an insertion adapter built once in the constructor. getSuggestions binds the prefix and
 * the limit into a pooled query and copies the first column of each row into a list, keeping the
 * query's order. The insert statement is INSERT OR REPLACE keyed on the query text, so saving a
 * stored term again overwrites its lastUsed and adds no second row.
 */
package com.meltarix.portal.ui.search.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchSuggestionsDao_Impl implements SearchSuggestionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchSuggestionEntity> __insertionAdapterOfSearchSuggestionEntity;

  public SearchSuggestionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every insert; bind fills the two placeholders in column order, the
    // query text at 1 and lastUsed at 2.
    this.__insertionAdapterOfSearchSuggestionEntity = new EntityInsertionAdapter<SearchSuggestionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `search_suggestions` (`query`,`lastUsed`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SearchSuggestionEntity entity) {
        statement.bindString(1, entity.getQuery());
        statement.bindLong(2, entity.getLastUsed());
      }
    };
  }

  @Override
  public void saveQuery(final SearchSuggestionEntity suggestion) {
    // Calling this blocking method while a suspending transaction is open is rejected before any
    // write begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchSuggestionEntity.insert(suggestion);
      // Without this mark endTransaction rolls the insert back, so a throw from insert leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getSuggestions(final String prefix, final int limit) {
    final String _sql = "SELECT `query` FROM search_suggestions WHERE `query` LIKE ? || '%' ORDER BY lastUsed DESC LIMIT ?";
    // The SQL appends '%' to the bound prefix, so a prefix of ab matches both ab and abc; the
    // limit binds as the second argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, prefix);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
