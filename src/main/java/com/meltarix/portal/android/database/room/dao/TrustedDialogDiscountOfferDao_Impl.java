/*
 * Fetches every discount offer row whose mailId is in a given list. The list becomes one bound
 * placeholder per id, and the query runs blocking on the calling thread. Each row becomes a
 * TrustedDialogDiscountOfferEntity built from its five columns, which are looked up by name. A
 * mail with several offers yields several entities, and ids without offers add nothing.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the trusted_dialog_discount_offer_entity table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrustedDialogDiscountOfferDao_Impl implements TrustedDialogDiscountOfferDao {
  private final RoomDatabase __db;

  public TrustedDialogDiscountOfferDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<TrustedDialogDiscountOfferEntity> getTrustedDialogDiscountOffers(final List<Long> mailIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from trusted_dialog_discount_offer_entity where mailId in (");
    final int _inputSize = mailIds.size();
    // One `?` per id. An empty list yields `in ()`, which SQLite accepts and which matches no row,
    // so the result is an empty list.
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
      // getColumnIndexOrThrow makes the call throw when the SELECT * result lacks any of these
      // columns, instead of falling back to a default.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDiscountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCode");
      final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "validUntil");
      final List<TrustedDialogDiscountOfferEntity> _result = new ArrayList<TrustedDialogDiscountOfferEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the entity constructor order: id, mailId, description, discountCode,
        // validUntil, with validUntil read as a long.
        final TrustedDialogDiscountOfferEntity _item_1 = new TrustedDialogDiscountOfferEntity(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getLong(_cursorIndexOfMailId),
            _cursor.getString(_cursorIndexOfDescription),
            _cursor.getString(_cursorIndexOfDiscountCode),
            _cursor.getLong(_cursorIndexOfValidUntil));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to Room's pool even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
