/*
 * Stores and reads inbox ads in the inbox_ad SQLite table through Room, fulfilling the abstract
 * InboxAdDao contract. Writes go through three entity adapters built once in the constructor
 * (insert, delete by adId, full-row update by adId) or through statements compiled per call, each
 * inside its own transaction. Reads bind their arguments into pooled RoomSQLiteQuery objects and
 * turn every cursor row into an InboxAdData with one shared converter, so column defaults and type
 * conversions match across single-row, list and Flow queries.
 * clearExistingInboxAdsAndInsertNewOnes wraps the inherited delete-then-insert in an outer
 * transaction so both steps commit or roll back together.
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

/**
 * Every write opens a transaction, marks it successful only after its statement returns and ends
 * it in finally, so an exception rolls that write back; most blocking methods first assert they
 * are not running inside a coroutine transaction, where blocking database access is not allowed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxAdDao_Impl extends InboxAdDao {
  // Database that every statement and transaction runs against; it also compiles the update and
  // delete statements and tracks table changes for the Flow query.
  private final RoomDatabase __db;

  // Binds all 27 columns of an InboxAdData into one INSERT OR ABORT statement and is reused for
  // every row of a batch insert.
  private final EntityInsertionAdapter<InboxAdData> __insertionAdapterOfInboxAdData;

  // Deletes the row whose adId equals the entity's adId; no other field of the entity is looked
  // at.
  private final EntityDeletionOrUpdateAdapter<InboxAdData> __deletionAdapterOfInboxAdData;

  // Overwrites every column of the row whose adId matches the entity's adId, so the entity must
  // carry the adId of the stored row it came from.
  private final EntityDeletionOrUpdateAdapter<InboxAdData> __updateAdapterOfInboxAdData;

  public InboxAdDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxAdData = new EntityInsertionAdapter<InboxAdData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds NULL in place of an adId of 0, so an ad built with adId 0 does not
        // store 0 but lets the database assign the value; OR ABORT makes a constraint conflict
        // fail the statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `inbox_ad` (`adId`,`uuid`,`accountUuid`,`folderType`,`position`,`type`,`sender`,`subject`,`preview`,`contentUrl`,`iconUrl`,`avatarIconUri`,`optoutUrl`,`campaignId`,`bannerId`,`ppid`,`targetingParameters`,`clickTrackingUrls`,`displayTrackingUrls`,`closeButtonDelay`,`showVisuals`,`timestamp`,`expiresAt`,`isRead`,`isFallback`,`lastTracked`,`pgaAspectRatio`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InboxAdData entity) {
        // Parameter numbers here must match the column list in createQuery one for one; a new
        // column has to be added to the query, to both bind methods and to the cursor converter.
        stmt.bindLong(1, entity.getAdId());
        if (entity.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUuid());
        }
        if (entity.getAccountUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAccountUuid());
        }
        if (entity.getFolderType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getFolderType());
        }
        stmt.bindLong(5, entity.getPosition());
        // The type and the three collection columns at 17 to 19 are bound with bindString without
        // a null check, so the converters must return a string for them, unlike the optional text
        // columns bound as NULL.
        stmt.bindString(6, InboxAdTypeConverters.fromMessageType(entity.getType()));
        if (entity.getSender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getSender());
        }
        if (entity.getSubject() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getSubject());
        }
        if (entity.getPreview() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getPreview());
        }
        if (entity.getContentUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getContentUrl());
        }
        if (entity.getIconUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getIconUrl());
        }
        if (entity.getAvatarIconUri() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getAvatarIconUri());
        }
        if (entity.getOptoutUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getOptoutUrl());
        }
        if (entity.getCampaignId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getCampaignId());
        }
        if (entity.getBannerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getBannerId());
        }
        if (entity.getPpid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getPpid());
        }
        stmt.bindString(17, InboxAdTypeConverters.fromStringMap(entity.getTargetingParameters()));
        stmt.bindString(18, InboxAdTypeConverters.fromStringList(entity.getClickTrackingUrls()));
        stmt.bindString(19, InboxAdTypeConverters.fromStringList(entity.getDisplayTrackingUrls()));
        stmt.bindLong(20, entity.getCloseButtonDelay());
        // Booleans are stored as 1 or 0; the cursor converter reads any nonzero value back as
        // true.
        stmt.bindLong(21, entity.getShowVisuals() ? 1 : 0);
        stmt.bindLong(22, entity.getTimestamp());
        stmt.bindLong(23, entity.getExpiresAt());
        stmt.bindLong(24, entity.isRead() ? 1 : 0);
        stmt.bindLong(25, entity.isFallback() ? 1 : 0);
        stmt.bindLong(26, entity.getLastTracked());
        // The float aspect ratio is widened to double for binding and read back with getFloat.
        stmt.bindDouble(27, entity.getPgaAspectRatio());
      }
    };
    this.__deletionAdapterOfInboxAdData = new EntityDeletionOrUpdateAdapter<InboxAdData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `inbox_ad` WHERE `adId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InboxAdData entity) {
        // Only adId is bound, so two ads with equal content but different adId are different rows
        // here.
        stmt.bindLong(1, entity.getAdId());
      }
    };
    this.__updateAdapterOfInboxAdData = new EntityDeletionOrUpdateAdapter<InboxAdData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty-seven SET parameters are followed by a twenty-eighth for the WHERE clause.
        return "UPDATE OR ABORT `inbox_ad` SET `adId` = ?,`uuid` = ?,`accountUuid` = ?,`folderType` = ?,`position` = ?,`type` = ?,`sender` = ?,`subject` = ?,`preview` = ?,`contentUrl` = ?,`iconUrl` = ?,`avatarIconUri` = ?,`optoutUrl` = ?,`campaignId` = ?,`bannerId` = ?,`ppid` = ?,`targetingParameters` = ?,`clickTrackingUrls` = ?,`displayTrackingUrls` = ?,`closeButtonDelay` = ?,`showVisuals` = ?,`timestamp` = ?,`expiresAt` = ?,`isRead` = ?,`isFallback` = ?,`lastTracked` = ?,`pgaAspectRatio` = ? WHERE `adId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InboxAdData entity) {
        stmt.bindLong(1, entity.getAdId());
        if (entity.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUuid());
        }
        if (entity.getAccountUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAccountUuid());
        }
        if (entity.getFolderType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getFolderType());
        }
        stmt.bindLong(5, entity.getPosition());
        stmt.bindString(6, InboxAdTypeConverters.fromMessageType(entity.getType()));
        if (entity.getSender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getSender());
        }
        if (entity.getSubject() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getSubject());
        }
        if (entity.getPreview() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getPreview());
        }
        if (entity.getContentUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getContentUrl());
        }
        if (entity.getIconUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getIconUrl());
        }
        if (entity.getAvatarIconUri() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getAvatarIconUri());
        }
        if (entity.getOptoutUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getOptoutUrl());
        }
        if (entity.getCampaignId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getCampaignId());
        }
        if (entity.getBannerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getBannerId());
        }
        if (entity.getPpid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getPpid());
        }
        stmt.bindString(17, InboxAdTypeConverters.fromStringMap(entity.getTargetingParameters()));
        stmt.bindString(18, InboxAdTypeConverters.fromStringList(entity.getClickTrackingUrls()));
        stmt.bindString(19, InboxAdTypeConverters.fromStringList(entity.getDisplayTrackingUrls()));
        stmt.bindLong(20, entity.getCloseButtonDelay());
        stmt.bindLong(21, entity.getShowVisuals() ? 1 : 0);
        stmt.bindLong(22, entity.getTimestamp());
        stmt.bindLong(23, entity.getExpiresAt());
        stmt.bindLong(24, entity.isRead() ? 1 : 0);
        stmt.bindLong(25, entity.isFallback() ? 1 : 0);
        stmt.bindLong(26, entity.getLastTracked());
        stmt.bindDouble(27, entity.getPgaAspectRatio());
        // The last parameter repeats adId for the WHERE clause, so the row is found by the adId
        // the entity holds; an adId with no stored row changes nothing.
        stmt.bindLong(28, entity.getAdId());
      }
    };
  }

  @Override
  public List<Long> insert(final List<InboxAdData> ads) {
    // The whole list is inserted in one transaction: the returned ids follow the order of ads, and
    // if any row fails, the rows already inserted from the same batch are rolled back with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfInboxAdData.insertAndReturnIdsList(ads);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InboxAdData ad) {
    // Deleting an ad whose adId matches no row removes nothing and raises no error.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInboxAdData.handle(ad);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final InboxAdData ad, final Continuation<? super Unit> $completion) {
    // With inTransaction set to true, Room runs the callable on its transaction dispatcher, so the
    // suspending caller's thread is not blocked; the update count is dropped and Unit returned.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInboxAdData.handle(ad);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> clearExistingInboxAdsAndInsertNewOnes(final String accountUuid, final List<InboxAdData> ads, final String folderType) {
    // The outer transaction makes the inherited delete-then-insert atomic: the transactions opened
    // by deleteByAccountAndFolderType and insert nest inside it, and if insert throws,
    // setTransactionSuccessful is never reached. Example: the account has 3 stored ads in the
    // folder, a batch of 2 fails on its second row, and after the rollback the 3 old ads remain
    // while neither new ad is stored.
    __db.beginTransaction();
    try {
      final List<Long> _result = super.clearExistingInboxAdsAndInsertNewOnes(accountUuid, ads, folderType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getInboxAd(final String uuid, final Continuation<? super InboxAdData> $completion) {
    // The query returns the first row with this uuid or null; with LIMIT 1 and no ORDER BY, which
    // row comes back when a uuid is stored twice is not fixed.
    final String _sql = "SELECT * FROM inbox_ad WHERE uuid = ? LIMIT 1";
    // acquire hands out a pooled query object with one argument slot; call releases it in finally
    // after closing the cursor, so each suspending call uses its statement exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex++;
    // The cancellation signal lets Room abort the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With inTransaction false, the read runs on Room's query dispatcher without a surrounding
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InboxAdData>() {
      @Override
      @Nullable
      public InboxAdData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final InboxAdData _result;
          // moveToFirst returns false on an empty result, which turns into null rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_InboxAdData(_cursor);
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

  // Suspending lookup with the same query, arguments and null result as getInboxAd.
  @Override
  public Object getInboxAdByUuid(final String uuid, final Continuation<? super InboxAdData> $completion) {
    final String _sql = "SELECT * FROM inbox_ad WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InboxAdData>() {
      @Override
      @Nullable
      public InboxAdData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final InboxAdData _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_InboxAdData(_cursor);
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

  // Runs the query on the calling thread with no cancellation signal, so it finishes or fails
  // before returning.
  @Override
  public InboxAdData getInboxAdByUuidBlocking(final String uuid) {
    final String _sql = "SELECT * FROM inbox_ad WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final InboxAdData _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_InboxAdData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InboxAdData> getAllInboxAdByAccountUuidBlocking(final String accountUuid) {
    // Returns the ads of all folder types of the account, ordered by position; ads sharing a
    // position come back in no fixed order.
    final String _sql = "SELECT * FROM inbox_ad WHERE accountUuid = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list; an empty cursor gives an empty list, never null.
      final List<InboxAdData> _result = new ArrayList<InboxAdData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InboxAdData _item;
        _item = __entityCursorConverter_InboxAdData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InboxAdData> getAllInboxAdByAccountUuidBlocking(final String accountUuid, final String folderType) {
    // Matches both account and folder type; because SQL comparison with NULL is never true, a null
    // argument yields an empty list instead of matching rows whose column is NULL.
    final String _sql = "SELECT * FROM inbox_ad WHERE accountUuid = ? AND folderType = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (folderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderType);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<InboxAdData> _result = new ArrayList<InboxAdData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InboxAdData _item;
        _item = __entityCursorConverter_InboxAdData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The Flow re-runs the query each time Room reports a change to inbox_ad and emits the whole
  // ordered list again; the statement is reused across runs, so call closes only its cursor and
  // the release waits for finalize.
  @Override
  public Flow<List<InboxAdData>> getAllInboxAdFlow(final String accountUuid, final String folderType) {
    final String _sql = "SELECT * FROM inbox_ad WHERE accountUuid = ? AND folderType = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (folderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderType);
    }
    _argIndex++;
    // Only a change to the tables in this array triggers a new query and emission; writes to other
    // tables are not observed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"inbox_ad"}, new Callable<List<InboxAdData>>() {
      @Override
      @Nullable
      public List<InboxAdData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InboxAdData> _result = new ArrayList<InboxAdData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InboxAdData _item;
            _item = __entityCursorConverter_InboxAdData(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here returns the statement to the pool once the callable is garbage-collected,
      // when the Flow can no longer run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public InboxAdData getTheOldestSavedAdForFolder(final String accountUuid, final String folderType) {
    // The oldest ad is the one with the smallest timestamp for the account and folder type; null
    // when none match, and when several share that timestamp which one is returned is not fixed.
    final String _sql = "SELECT * FROM inbox_ad WHERE accountUuid = ? AND folderType = ? ORDER BY timestamp ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (folderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderType);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final InboxAdData _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_InboxAdData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches rows by uuid, not adId, so every row with this uuid gets the new ratio; an unknown
  // uuid changes nothing and no count is returned.
  @Override
  public void updatePgaAspectRatio(final String uuid, final float aspectRatio) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE inbox_ad SET pgaAspectRatio = ? WHERE uuid = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The float is bound as a double in parameter 1, and uuid follows in parameter 2.
    _stmt.bindDouble(_argIndex, aspectRatio);
    _argIndex++;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex++;
    // The statement is compiled before the transaction and closed after it ends; a failure while
    // closing is swallowed so it cannot replace the outcome of the update.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  // Returns how many rows changed; the isFallback != 1 condition skips rows already marked, so the
  // count only covers newly marked ones. Example: a stored, unmarked uuid gives 1 and
  // enableFallbackOf returns true; a second call gives 0 and false; an unknown uuid also gives 0.
  @Override
  public int setFallback(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE inbox_ad SET isFallback = ? WHERE uuid = ? AND isFallback != ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Both the value set and the value compared against in the WHERE clause are the constant true,
    // bound as 1.
    _stmt.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void deleteAllMessagesBlocking() {
    __db.assertNotSuspendingTransaction();
    // Removes every row of inbox_ad for all accounts and folders; open Flow queries then emit an
    // empty list.
    final String _sql = "DELETE FROM inbox_ad";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void deleteByAccountAndFolderType(final String accountUuid, final String folderType) {
    __db.assertNotSuspendingTransaction();
    // Removes all ads of one account and folder type; a null argument matches no row, so nothing
    // is deleted. Called from clearExistingInboxAdsAndInsertNewOnes, its transaction nests in the
    // outer one and commits only with it.
    final String _sql = "DELETE FROM inbox_ad WHERE accountUuid = ? AND folderType = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (folderType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderType);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void deleteInboxAdsOlderThanDeletionInterval(final long now, final long deletionInterval) {
    __db.assertNotSuspendingTransaction();
    // The cutoff now minus deletionInterval is computed in SQL and only timestamps strictly below
    // it are deleted. Example: now 10000 and interval 3000 remove rows stamped below 7000, while a
    // row stamped exactly 7000 stays; an interval of 0 removes everything stamped before now. Both
    // arguments must use the same unit as timestamp.
    final String _sql = "DELETE FROM inbox_ad WHERE timestamp < ? - ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, now);
    _argIndex++;
    _stmt.bindLong(_argIndex, deletionInterval);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  // Reads the cursor's current row into an InboxAdData without moving the cursor; each column is
  // looked up by name, so the column order of SELECT * does not matter, and a column missing from
  // the cursor yields a fixed default instead of an error.
  private InboxAdData __entityCursorConverter_InboxAdData(@NonNull final Cursor cursor) {
    final InboxAdData _entity;
    final int _cursorIndexOfAdId = CursorUtil.getColumnIndex(cursor, "adId");
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(cursor, "uuid");
    final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndex(cursor, "accountUuid");
    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndex(cursor, "folderType");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(cursor, "position");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfSender = CursorUtil.getColumnIndex(cursor, "sender");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(cursor, "subject");
    final int _cursorIndexOfPreview = CursorUtil.getColumnIndex(cursor, "preview");
    final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndex(cursor, "contentUrl");
    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndex(cursor, "iconUrl");
    final int _cursorIndexOfAvatarIconUri = CursorUtil.getColumnIndex(cursor, "avatarIconUri");
    final int _cursorIndexOfOptoutUrl = CursorUtil.getColumnIndex(cursor, "optoutUrl");
    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndex(cursor, "campaignId");
    final int _cursorIndexOfBannerId = CursorUtil.getColumnIndex(cursor, "bannerId");
    final int _cursorIndexOfPpid = CursorUtil.getColumnIndex(cursor, "ppid");
    final int _cursorIndexOfTargetingParameters = CursorUtil.getColumnIndex(cursor, "targetingParameters");
    final int _cursorIndexOfClickTrackingUrls = CursorUtil.getColumnIndex(cursor, "clickTrackingUrls");
    final int _cursorIndexOfDisplayTrackingUrls = CursorUtil.getColumnIndex(cursor, "displayTrackingUrls");
    final int _cursorIndexOfCloseButtonDelay = CursorUtil.getColumnIndex(cursor, "closeButtonDelay");
    final int _cursorIndexOfShowVisuals = CursorUtil.getColumnIndex(cursor, "showVisuals");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "timestamp");
    final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndex(cursor, "expiresAt");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndex(cursor, "isRead");
    final int _cursorIndexOfIsFallback = CursorUtil.getColumnIndex(cursor, "isFallback");
    final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndex(cursor, "lastTracked");
    final int _cursorIndexOfPgaAspectRatio = CursorUtil.getColumnIndex(cursor, "pgaAspectRatio");
    final long _tmpAdId;
    if (_cursorIndexOfAdId == -1) {
      // A missing numeric column defaults to 0, and the same holds for position, closeButtonDelay,
      // the timestamps and lastTracked below.
      _tmpAdId = 0;
    } else {
      _tmpAdId = cursor.getLong(_cursorIndexOfAdId);
    }
    final String _tmpUuid;
    if (_cursorIndexOfUuid == -1) {
      // uuid, accountUuid and folderType default to the empty string when the column is missing
      // and are read without the isNull check the optional text columns below get.
      _tmpUuid = "";
    } else {
      _tmpUuid = cursor.getString(_cursorIndexOfUuid);
    }
    final String _tmpAccountUuid;
    if (_cursorIndexOfAccountUuid == -1) {
      _tmpAccountUuid = "";
    } else {
      _tmpAccountUuid = cursor.getString(_cursorIndexOfAccountUuid);
    }
    final String _tmpFolderType;
    if (_cursorIndexOfFolderType == -1) {
      _tmpFolderType = "";
    } else {
      _tmpFolderType = cursor.getString(_cursorIndexOfFolderType);
    }
    final int _tmpPosition;
    if (_cursorIndexOfPosition == -1) {
      _tmpPosition = 0;
    } else {
      _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
    }
    final MessageType _tmpType;
    if (_cursorIndexOfType == -1) {
      // A missing type column falls back to MessageType.EMAIL; otherwise the stored string is
      // turned back into a MessageType by InboxAdTypeConverters.
      _tmpType = MessageType.EMAIL;
    } else {
      _tmpType = InboxAdTypeConverters.toMessageType(cursor.getString(_cursorIndexOfType));
    }
    final String _tmpSender;
    if (_cursorIndexOfSender == -1) {
      _tmpSender = null;
    } else if (cursor.isNull(_cursorIndexOfSender)) {
      _tmpSender = null;
    } else {
      _tmpSender = cursor.getString(_cursorIndexOfSender);
    }
    final String _tmpSubject;
    if (_cursorIndexOfSubject == -1) {
      _tmpSubject = null;
    } else if (cursor.isNull(_cursorIndexOfSubject)) {
      _tmpSubject = null;
    } else {
      _tmpSubject = cursor.getString(_cursorIndexOfSubject);
    }
    final String _tmpPreview;
    if (_cursorIndexOfPreview == -1) {
      _tmpPreview = null;
    } else if (cursor.isNull(_cursorIndexOfPreview)) {
      _tmpPreview = null;
    } else {
      _tmpPreview = cursor.getString(_cursorIndexOfPreview);
    }
    final String _tmpContentUrl;
    if (_cursorIndexOfContentUrl == -1) {
      _tmpContentUrl = null;
    } else if (cursor.isNull(_cursorIndexOfContentUrl)) {
      _tmpContentUrl = null;
    } else {
      _tmpContentUrl = cursor.getString(_cursorIndexOfContentUrl);
    }
    final String _tmpIconUrl;
    if (_cursorIndexOfIconUrl == -1) {
      _tmpIconUrl = null;
    } else if (cursor.isNull(_cursorIndexOfIconUrl)) {
      _tmpIconUrl = null;
    } else {
      _tmpIconUrl = cursor.getString(_cursorIndexOfIconUrl);
    }
    final String _tmpAvatarIconUri;
    if (_cursorIndexOfAvatarIconUri == -1) {
      _tmpAvatarIconUri = null;
    } else if (cursor.isNull(_cursorIndexOfAvatarIconUri)) {
      _tmpAvatarIconUri = null;
    } else {
      _tmpAvatarIconUri = cursor.getString(_cursorIndexOfAvatarIconUri);
    }
    final String _tmpOptoutUrl;
    if (_cursorIndexOfOptoutUrl == -1) {
      _tmpOptoutUrl = null;
    } else if (cursor.isNull(_cursorIndexOfOptoutUrl)) {
      _tmpOptoutUrl = null;
    } else {
      _tmpOptoutUrl = cursor.getString(_cursorIndexOfOptoutUrl);
    }
    final String _tmpCampaignId;
    if (_cursorIndexOfCampaignId == -1) {
      _tmpCampaignId = null;
    } else if (cursor.isNull(_cursorIndexOfCampaignId)) {
      _tmpCampaignId = null;
    } else {
      _tmpCampaignId = cursor.getString(_cursorIndexOfCampaignId);
    }
    final String _tmpBannerId;
    if (_cursorIndexOfBannerId == -1) {
      _tmpBannerId = null;
    } else if (cursor.isNull(_cursorIndexOfBannerId)) {
      _tmpBannerId = null;
    } else {
      _tmpBannerId = cursor.getString(_cursorIndexOfBannerId);
    }
    final String _tmpPpid;
    if (_cursorIndexOfPpid == -1) {
      _tmpPpid = null;
    } else if (cursor.isNull(_cursorIndexOfPpid)) {
      _tmpPpid = null;
    } else {
      _tmpPpid = cursor.getString(_cursorIndexOfPpid);
    }
    final Map<String, String> _tmpTargetingParameters;
    if (_cursorIndexOfTargetingParameters == -1) {
      // A missing collection column gives an empty map or list; a present one is decoded by
      // InboxAdTypeConverters from the stored string.
      _tmpTargetingParameters = java.util.Collections.<String, String>emptyMap();
    } else {
      _tmpTargetingParameters = InboxAdTypeConverters.toStringMap(cursor.getString(_cursorIndexOfTargetingParameters));
    }
    final List<String> _tmpClickTrackingUrls;
    if (_cursorIndexOfClickTrackingUrls == -1) {
      _tmpClickTrackingUrls = java.util.Collections.<String>emptyList();
    } else {
      _tmpClickTrackingUrls = InboxAdTypeConverters.toStringList(cursor.getString(_cursorIndexOfClickTrackingUrls));
    }
    final List<String> _tmpDisplayTrackingUrls;
    if (_cursorIndexOfDisplayTrackingUrls == -1) {
      _tmpDisplayTrackingUrls = java.util.Collections.<String>emptyList();
    } else {
      _tmpDisplayTrackingUrls = InboxAdTypeConverters.toStringList(cursor.getString(_cursorIndexOfDisplayTrackingUrls));
    }
    final long _tmpCloseButtonDelay;
    if (_cursorIndexOfCloseButtonDelay == -1) {
      _tmpCloseButtonDelay = 0;
    } else {
      _tmpCloseButtonDelay = cursor.getLong(_cursorIndexOfCloseButtonDelay);
    }
    final boolean _tmpShowVisuals;
    if (_cursorIndexOfShowVisuals == -1) {
      _tmpShowVisuals = false;
    } else {
      // Any nonzero stored integer reads as true, and a missing flag column reads as false.
      _tmpShowVisuals = cursor.getInt(_cursorIndexOfShowVisuals) != 0;
    }
    final long _tmpTimestamp;
    if (_cursorIndexOfTimestamp == -1) {
      _tmpTimestamp = 0;
    } else {
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
    }
    final long _tmpExpiresAt;
    if (_cursorIndexOfExpiresAt == -1) {
      _tmpExpiresAt = 0;
    } else {
      _tmpExpiresAt = cursor.getLong(_cursorIndexOfExpiresAt);
    }
    final boolean _tmpIsRead;
    if (_cursorIndexOfIsRead == -1) {
      _tmpIsRead = false;
    } else {
      _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead) != 0;
    }
    final boolean _tmpIsFallback;
    if (_cursorIndexOfIsFallback == -1) {
      _tmpIsFallback = false;
    } else {
      _tmpIsFallback = cursor.getInt(_cursorIndexOfIsFallback) != 0;
    }
    final long _tmpLastTracked;
    if (_cursorIndexOfLastTracked == -1) {
      _tmpLastTracked = 0;
    } else {
      _tmpLastTracked = cursor.getLong(_cursorIndexOfLastTracked);
    }
    final float _tmpPgaAspectRatio;
    if (_cursorIndexOfPgaAspectRatio == -1) {
      _tmpPgaAspectRatio = 0f;
    } else {
      // A missing aspect ratio column defaults to 0f.
      _tmpPgaAspectRatio = cursor.getFloat(_cursorIndexOfPgaAspectRatio);
    }
    // All 27 values are passed by position, so their order must match the constructor of
    // InboxAdData.
    _entity = new InboxAdData(_tmpAdId, _tmpUuid, _tmpAccountUuid, _tmpFolderType, _tmpPosition, _tmpType, _tmpSender, _tmpSubject, _tmpPreview, _tmpContentUrl, _tmpIconUrl, _tmpAvatarIconUri, _tmpOptoutUrl, _tmpCampaignId, _tmpBannerId, _tmpPpid, _tmpTargetingParameters, _tmpClickTrackingUrls, _tmpDisplayTrackingUrls, _tmpCloseButtonDelay, _tmpShowVisuals, _tmpTimestamp, _tmpExpiresAt, _tmpIsRead, _tmpIsFallback, _tmpLastTracked, _tmpPgaAspectRatio);
    return _entity;
  }

  // Reports that this DAO needs no type converter instances from the database builder, since
  // InboxAdTypeConverters is only called through static methods here.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
