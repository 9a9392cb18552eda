/*
 * Persists inbox ad images in inbox_ad_image and reads them back per account through a
 * RoomDatabase. Batch inserts run through one insertion adapter inside a transaction, so a batch
 * is stored whole or not at all. The account read joins inbox_ad and returns a Flow that re-runs
 * the query whenever either table changes, turning each row into an InboxAdImage with the private
 * cursor converter. The click tracking URL list is carried through InboxAdTypeConverters in both
 * directions and stored as one string column.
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
public final class InboxAdImageDao_Impl extends InboxAdImageDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every batch; it owns the insert SQL and the order in which
  // entity fields are bound to its seven placeholders.
  private final EntityInsertionAdapter<InboxAdImage> __insertionAdapterOfInboxAdImage;

  public InboxAdImageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxAdImage = new EntityInsertionAdapter<InboxAdImage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id; any other id
        // is inserted as given, and OR ABORT makes a clash with an existing row throw instead of
        // replacing it.
        return "INSERT OR ABORT INTO `inbox_ad_image` (`id`,`parentAdId`,`url`,`clickUrl`,`clickTrackingUrls`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InboxAdImage entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getParentAdId());
        if (entity.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getUrl());
        }
        if (entity.getClickUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getClickUrl());
        }
        // The list is always written as one string through bindString, which takes no null, so the
        // converter's result must be non-null even for an empty list.
        stmt.bindString(5, InboxAdTypeConverters.fromStringList(entity.getClickTrackingUrls()));
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getHeight());
      }
    };
  }

  @Override
  public List<Long> insertInboxAdImages(final List<InboxAdImage> images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row ids in input order. If any row aborts, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the rows already inserted in this
      // batch; an empty list commits nothing and returns an empty list.
      final List<Long> _result = __insertionAdapterOfInboxAdImage.insertAndReturnIdsList(images);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<InboxAdImage>> getImagesOfAccountFlow(final String accountUuid) {
    // The inner join drops images whose parentAdId has no inbox_ad row. A null accountUuid is
    // bound as NULL, and a = NULL comparison is never true, so the flow then emits only empty
    // lists.
    final String _sql = "SELECT i.* FROM inbox_ad_image i INNER JOIN inbox_ad a ON a.adId = i.parentAdId WHERE a.accountUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    // Both tables are listed because a change to either can alter the join result; Room re-runs
    // the callable on each invalidation of either table and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"inbox_ad_image", "inbox_ad"}, new Callable<List<InboxAdImage>>() {
      @Override
      @Nullable
      public List<InboxAdImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InboxAdImage> _result = new ArrayList<InboxAdImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InboxAdImage _item;
            _item = __entityCursorConverter_InboxAdImage(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound statement serves every re-run of the flow, so it is returned to Room's pool
      // only once the callable itself is garbage-collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks columns up by name and falls back to defaults when a column is absent: 0 for the
  // numbers, an empty string for url, null for clickUrl and an empty list for the tracking URLs.
  private InboxAdImage __entityCursorConverter_InboxAdImage(@NonNull final Cursor cursor) {
    final InboxAdImage _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfParentAdId = CursorUtil.getColumnIndex(cursor, "parentAdId");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndex(cursor, "clickUrl");
    final int _cursorIndexOfClickTrackingUrls = CursorUtil.getColumnIndex(cursor, "clickTrackingUrls");
    final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(cursor, "width");
    final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(cursor, "height");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpParentAdId;
    if (_cursorIndexOfParentAdId == -1) {
      _tmpParentAdId = 0;
    } else {
      _tmpParentAdId = cursor.getLong(_cursorIndexOfParentAdId);
    }
    final String _tmpUrl;
    if (_cursorIndexOfUrl == -1) {
      _tmpUrl = "";
    } else {
      _tmpUrl = cursor.getString(_cursorIndexOfUrl);
    }
    final String _tmpClickUrl;
    if (_cursorIndexOfClickUrl == -1) {
      _tmpClickUrl = null;
    } else if (cursor.isNull(_cursorIndexOfClickUrl)) {
      _tmpClickUrl = null;
    } else {
      _tmpClickUrl = cursor.getString(_cursorIndexOfClickUrl);
    }
    final List<String> _tmpClickTrackingUrls;
    if (_cursorIndexOfClickTrackingUrls == -1) {
      _tmpClickTrackingUrls = java.util.Collections.<String>emptyList();
    } else {
      _tmpClickTrackingUrls = InboxAdTypeConverters.toStringList(cursor.getString(_cursorIndexOfClickTrackingUrls));
    }
    final int _tmpWidth;
    if (_cursorIndexOfWidth == -1) {
      _tmpWidth = 0;
    } else {
      _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
    }
    final int _tmpHeight;
    if (_cursorIndexOfHeight == -1) {
      _tmpHeight = 0;
    } else {
      _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
    }
    _entity = new InboxAdImage(_tmpId, _tmpParentAdId, _tmpUrl, _tmpClickUrl, _tmpClickTrackingUrls, _tmpWidth, _tmpHeight);
    return _entity;
  }

  // Empty because InboxAdTypeConverters is called statically; the database supplies no converter
  // instance to this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
