/*
 * Implements the pre-bidding ad unit DAO on Room. An insertion adapter built once in the
 * constructor holds the INSERT OR REPLACE statement and binds an entity's three fields. The query
 * method reads a single column back by account and category. Both methods block the caller and
 * first assert that no suspending Room transaction is active.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.room.InboxAdTypeConverters;
import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity;
import com.meltarix.portal.android.database.room.entities.InboxAdData;
import com.meltarix.portal.android.database.room.entities.InboxAdImage;
import com.meltarix.portal.model.MessageType;

import java.util.Map;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountPreBiddingAdUnitDao_Impl extends AccountPreBiddingAdUnitDao {
  private final RoomDatabase __db;

  // Built once per DAO, so its compiled insert statement is shared across calls.
  private final EntityInsertionAdapter<AccountPreBiddingAdUnitEntity> __insertionAdapterOfAccountPreBiddingAdUnitEntity;

  public AccountPreBiddingAdUnitDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountPreBiddingAdUnitEntity = new EntityInsertionAdapter<AccountPreBiddingAdUnitEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a primary or unique key before
        // inserting this one, instead of failing.
        return "INSERT OR REPLACE INTO `account_pre_bidding_ad_unit` (`accountUuid`,`category`,`preBiddingAdUnit`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AccountPreBiddingAdUnitEntity entity) {
        // Null fields are bound as SQL NULL; slots 1 to 3 follow the column order above.
        if (entity.getAccountUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getAccountUuid());
        }
        if (entity.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCategory());
        }
        if (entity.getPreBiddingAdUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPreBiddingAdUnit());
        }
      }
    };
  }

  @Override
  public void insertBlocking(final AccountPreBiddingAdUnitEntity entity) {
    // Throws if a suspending Room transaction is in progress, so this blocking write is not mixed
    // into one.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction; an exception skips setTransactionSuccessful,
    // so endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountPreBiddingAdUnitEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getPreBiddingAdUnitByAccountUuidAndCategory(final String accountUuid, final String category) {
    final String _sql = "SELECT preBiddingAdUnit FROM account_pre_bidding_ad_unit WHERE accountUuid = ? AND category = ?";
    // Takes a pooled query with two bind slots, which is returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory; it is read once and closed right here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A missing row and a stored NULL both give null, so a caller cannot tell an absent entry
      // from one saved without an ad unit.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The queries here need no type converters.
    return Collections.emptyList();
  }
}
