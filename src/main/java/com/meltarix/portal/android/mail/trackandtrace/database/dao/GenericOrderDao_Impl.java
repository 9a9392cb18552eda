/*
 * Reads and writes order rows of the GenericOrder table in a Room SQLite database and builds them
 * into richer objects with their linked shipments and tracking entries. Each write runs inside its
 * own transaction on the shared RoomDatabase. Row values pass through one RoomConverters instance,
 * which turns dates into numbers and string lists into single text columns. Queries map cursor
 * columns back into GenericOrderEntity objects. The relation queries work in stages: collect the
 * order ids, load shipments for those ids through the GenericOrderShipmentCrossRef join, then load
 * tracking rows for those shipments, so each level costs one batched query rather than one query
 * per row.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipments;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentWithTracking;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GenericOrderDao_Impl extends GenericOrderDao {
  // Database every statement here runs on; it also supplies the transactions and the invalidation
  // tracking that the Flow query depends on.
  private final RoomDatabase __db;

  // Writes whole GenericOrderEntity rows with INSERT OR IGNORE, so a row whose key already exists
  // is left as it is and is not replaced.
  private final EntityInsertionAdapter<GenericOrderEntity> __insertionAdapterOfGenericOrderEntity;

  // Single converter instance used for both directions: dateToTimestamp and fromListToString when
  // binding, fromTimestamp and fromStringToList when reading. A stored value only reads back
  // correctly if both directions of the pair agree on the format.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Deletes rows matched only by genericOrderId; no other field of the passed entity affects which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<GenericOrderEntity> __deletionAdapterOfGenericOrderEntity;

  // Rewrites every column of the row whose genericOrderId matches the entity's own id.
  private final EntityDeletionOrUpdateAdapter<GenericOrderEntity> __updateAdapterOfGenericOrderEntity;

  // Reusable compiled statement for changing one order's unread count. Callers must pair each
  // acquire with a release so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

  // Reusable compiled statement that removes every order row belonging to one account. It follows
  // the same acquire and release rule as the unread-count statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all adapters and shared statements against the same database up front. Their SQL is
  // compiled lazily when they are first used.
  public GenericOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenericOrderEntity = new EntityInsertionAdapter<GenericOrderEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 12 follow this column list in order, and bind below must fill them in
        // exactly the same order. Adding a column means changing the SQL, the insert bind and the
        // update bind together.
        return "INSERT OR IGNORE INTO `GenericOrder` (`genericOrderId`,`accountUid`,`source`,`creationTime`,`modificationTime`,`description`,`unreadMailCounts`,`brandAvatarUri`,`sealUri`,`isTrustedSender`,`mailUids`,`shipmentIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the insert placeholders. Each nullable field becomes SQL NULL
      // rather than an empty value, and derived values are converted first.
      @Override
      protected void bind(SupportSQLiteStatement stmt, GenericOrderEntity value) {
        if (value.getGenericOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGenericOrderId());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountUid());
        }
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
        // Dates are stored as Long timestamps. When the converter returns null, NULL is bound
        // instead of a number.
        final Long _tmp;
        _tmp = __roomConverters.dateToTimestamp(value.getCreationTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __roomConverters.dateToTimestamp(value.getModificationTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // The unread count is a primitive int, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(7, value.getUnreadMailCounts());
        if (value.getBrandAvatarUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrandAvatarUri());
        }
        if (value.getSealUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSealUri());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. Readers
        // later treat any nonzero value as true.
        final int _tmp_2;
        _tmp_2 = value.isTrustedSender() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The id lists are stored as a single text column produced by fromListToString. The
        // mail-uid LIKE queries below search inside this text.
        final String _tmp_3;
        _tmp_3 = __roomConverters.fromListToString(value.getMailUids());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __roomConverters.fromListToString(value.getShipmentIds());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfGenericOrderEntity = new EntityDeletionOrUpdateAdapter<GenericOrderEntity>(__db) {
      @Override
      protected String createQuery() {
        // A single placeholder holds the primary key. An entity whose key matches no row changes
        // nothing, and no error is raised.
        return "DELETE FROM `GenericOrder` WHERE `genericOrderId` = ?";
      }

      // Only the key is bound; every other field of the entity is ignored for deletion.
      @Override
      protected void bind(SupportSQLiteStatement stmt, GenericOrderEntity value) {
        if (value.getGenericOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGenericOrderId());
        }
      }
    };
    this.__updateAdapterOfGenericOrderEntity = new EntityDeletionOrUpdateAdapter<GenericOrderEntity>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement instead of being skipped
        // silently. The thirteenth placeholder repeats the key for the WHERE clause.
        return "UPDATE OR ABORT `GenericOrder` SET `genericOrderId` = ?,`accountUid` = ?,`source` = ?,`creationTime` = ?,`modificationTime` = ?,`description` = ?,`unreadMailCounts` = ?,`brandAvatarUri` = ?,`sealUri` = ?,`isTrustedSender` = ?,`mailUids` = ?,`shipmentIds` = ? WHERE `genericOrderId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GenericOrderEntity value) {
        if (value.getGenericOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGenericOrderId());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountUid());
        }
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
        final Long _tmp;
        _tmp = __roomConverters.dateToTimestamp(value.getCreationTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __roomConverters.dateToTimestamp(value.getModificationTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindLong(7, value.getUnreadMailCounts());
        if (value.getBrandAvatarUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrandAvatarUri());
        }
        if (value.getSealUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSealUri());
        }
        final int _tmp_2;
        _tmp_2 = value.isTrustedSender() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __roomConverters.fromListToString(value.getMailUids());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __roomConverters.fromListToString(value.getShipmentIds());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // The key is bound a second time, into placeholder 13 for the WHERE clause. Because the
        // SET part writes the same id back, an update never changes a row's key.
        if (value.getGenericOrderId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGenericOrderId());
        }
      }
    };
    this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter order is count first and id second; updateUnreadCount binds them in that
        // order.
        final String _query = "UPDATE GenericOrder SET unreadMailCounts = ? WHERE genericOrderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The query matches on accountUid, not on the primary key, so a single call can remove
        // many rows.
        final String _query = "DELETE FROM GenericOrder WHERE accountUid = ?";
        return _query;
      }
    };
  }

  // Inserts one order and returns the row id reported by the insertion adapter. Because of OR
  // IGNORE, an existing key leaves the stored row untouched.
  @Override
  public long insert(final GenericOrderEntity obj) {
    // Throws if it is called from inside a suspending transaction, where a blocking database call
    // would run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in finally rolls it back.
      final long _result = __insertionAdapterOfGenericOrderEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a batch inside one transaction and returns one id per input entity, in input order.
  // Any failure rolls back the whole batch.
  @Override
  public List<Long> insert(final List<? extends GenericOrderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfGenericOrderEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by key inside one transaction, so either every delete commits or none
  // does. The count of removed rows is not returned.
  @Override
  public void delete(final List<? extends GenericOrderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGenericOrderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity by key inside one transaction. Entities with no matching row are passed
  // over, and no count is returned.
  @Override
  public void update(final List<? extends GenericOrderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGenericOrderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's insertOrUpdate inside one transaction, so every insert or update it
  // makes through this DAO commits or rolls back together. Unlike the other writes, it does not
  // call assertNotSuspendingTransaction first.
  @Override
  public void insertOrUpdate(final List<? extends GenericOrderEntity> objList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets one order's unread count directly in SQL, without loading the entity first.
  @Override
  public void updateUnreadCount(final String genericOrderId, final int unreadCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
    // Placeholder 1 is the SET value and placeholder 2 is the WHERE key, matching the shared
    // statement's SQL.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex = 2;
    // A null id binds NULL, and since `genericOrderId = NULL` is never true in SQL, nothing is
    // updated.
    if (genericOrderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, genericOrderId);
    }
    // The outer finally returns the shared statement even when the transaction throws, so later
    // calls can acquire it again.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUnreadCount.release(_stmt);
    }
  }

  // Deletes every order of the given account in one statement. A null account binds NULL, which
  // matches no rows.
  @Override
  public void deleteAll(final String accountUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (accountUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUid);
    }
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

  // Looks up one order by primary key. It returns the mapped entity from the first row, or null
  // when no row matches.
  @Override
  public GenericOrderEntity getGenericOrderById(final String genericOrderUid) {
    final String _sql = "SELECT * FROM GenericOrder WHERE genericOrderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (genericOrderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genericOrderUid);
    }
    // The check runs after binding but before the query executes, so a call from inside a
    // suspending transaction fails before touching the database.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied; it is read in one forward pass, so a windowed cursor is enough.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of columns in SELECT * does not matter. A missing
      // column throws instead of reading the wrong value.
      final int _cursorIndexOfGenericOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genericOrderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfModificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTime");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUnreadMailCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMailCounts");
      final int _cursorIndexOfBrandAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "brandAvatarUri");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfIsTrustedSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrustedSender");
      final int _cursorIndexOfMailUids = CursorUtil.getColumnIndexOrThrow(_cursor, "mailUids");
      final int _cursorIndexOfShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentIds");
      final GenericOrderEntity _result;
      // Only the first row is read; with a key lookup there is at most one.
      if(_cursor.moveToFirst()) {
        final String _tmpGenericOrderId;
        if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
          _tmpGenericOrderId = null;
        } else {
          _tmpGenericOrderId = _cursor.getString(_cursorIndexOfGenericOrderId);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        // A NULL timestamp stays null until fromTimestamp turns it back into a Date.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
        }
        final Date _tmpCreationTime;
        _tmpCreationTime = __roomConverters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModificationTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModificationTime);
        }
        final Date _tmpModificationTime;
        _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_1);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // The unread count is read without a null check, so the column is expected to hold a
        // number.
        final int _tmpUnreadMailCounts;
        _tmpUnreadMailCounts = _cursor.getInt(_cursorIndexOfUnreadMailCounts);
        final String _tmpBrandAvatarUri;
        if (_cursor.isNull(_cursorIndexOfBrandAvatarUri)) {
          _tmpBrandAvatarUri = null;
        } else {
          _tmpBrandAvatarUri = _cursor.getString(_cursorIndexOfBrandAvatarUri);
        }
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and 2 would also
        // give true.
        final boolean _tmpIsTrustedSender;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrustedSender);
        _tmpIsTrustedSender = _tmp_2 != 0;
        // The stored text goes back through fromStringToList, the inverse of the converter used
        // when binding. A NULL column reaches the converter as null.
        final List<String> _tmpMailUids;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMailUids)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMailUids);
        }
        _tmpMailUids = __roomConverters.fromStringToList(_tmp_3);
        final List<String> _tmpShipmentIds;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShipmentIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfShipmentIds);
        }
        _tmpShipmentIds = __roomConverters.fromStringToList(_tmp_4);
        _result = new GenericOrderEntity(_tmpGenericOrderId,_tmpAccountUid,_tmpSource,_tmpCreationTime,_tmpModificationTime,_tmpDescription,_tmpUnreadMailCounts,_tmpBrandAvatarUri,_tmpSealUri,_tmpIsTrustedSender,_tmpMailUids,_tmpShipmentIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds every order whose stored mail-uid text contains the given value. It returns an empty
  // list when nothing matches.
  @Override
  public List<GenericOrderEntity> getGenericOrdersByMailUid(final String mailUid) {
    // The pattern is a substring match on the joined list text, so a value can also match inside a
    // longer uid; for example, "12" is found within text containing "123". SQLite LIKE also treats
    // % and _ in the argument as wildcards and ignores ASCII case.
    final String _sql = "SELECT * FROM GenericOrder WHERE mailUids LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument, '%' || NULL || '%' evaluates to NULL, and LIKE NULL matches no row, so
    // the result is empty.
    if (mailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGenericOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genericOrderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfModificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTime");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUnreadMailCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMailCounts");
      final int _cursorIndexOfBrandAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "brandAvatarUri");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfIsTrustedSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrustedSender");
      final int _cursorIndexOfMailUids = CursorUtil.getColumnIndexOrThrow(_cursor, "mailUids");
      final int _cursorIndexOfShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentIds");
      // The list is sized from the cursor's row count up front, so it does not grow while rows are
      // added.
      final List<GenericOrderEntity> _result = new ArrayList<GenericOrderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GenericOrderEntity _item;
        final String _tmpGenericOrderId;
        if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
          _tmpGenericOrderId = null;
        } else {
          _tmpGenericOrderId = _cursor.getString(_cursorIndexOfGenericOrderId);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
        }
        final Date _tmpCreationTime;
        _tmpCreationTime = __roomConverters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModificationTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModificationTime);
        }
        final Date _tmpModificationTime;
        _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_1);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpUnreadMailCounts;
        _tmpUnreadMailCounts = _cursor.getInt(_cursorIndexOfUnreadMailCounts);
        final String _tmpBrandAvatarUri;
        if (_cursor.isNull(_cursorIndexOfBrandAvatarUri)) {
          _tmpBrandAvatarUri = null;
        } else {
          _tmpBrandAvatarUri = _cursor.getString(_cursorIndexOfBrandAvatarUri);
        }
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final boolean _tmpIsTrustedSender;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrustedSender);
        _tmpIsTrustedSender = _tmp_2 != 0;
        final List<String> _tmpMailUids;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMailUids)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMailUids);
        }
        _tmpMailUids = __roomConverters.fromStringToList(_tmp_3);
        final List<String> _tmpShipmentIds;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShipmentIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfShipmentIds);
        }
        _tmpShipmentIds = __roomConverters.fromStringToList(_tmp_4);
        _item = new GenericOrderEntity(_tmpGenericOrderId,_tmpAccountUid,_tmpSource,_tmpCreationTime,_tmpModificationTime,_tmpDescription,_tmpUnreadMailCounts,_tmpBrandAvatarUri,_tmpSealUri,_tmpIsTrustedSender,_tmpMailUids,_tmpShipmentIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that re-runs the query and emits a fresh list of orders with their shipments
  // and tracking whenever any table read here changes. Matching uses the account plus the same
  // substring rule as getGenericOrdersByMailUid.
  @Override
  public Flow<List<GenericOrderWithShipmentsAndTracking>> getGenericOrdersByMailId(final String accountUid,
      final String mailUid) {
    // Both conditions must hold. A null account or a null mail uid binds NULL and yields an empty
    // list.
    final String _sql = "SELECT * FROM GenericOrder WHERE accountUid = ? AND mailUids LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex = 2;
    if (mailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailUid);
    }
    // All four tables read by the query and by its relation lookups are listed, so a change to
    // tracking, links, shipments or orders triggers a new emission. Leaving one out would let the
    // Flow show stale nested data.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Tracking",
        "GenericOrderShipmentCrossRef",
        "Shipment",
        "GenericOrder"}, new Callable<List<GenericOrderWithShipmentsAndTracking>>() {
      @Override
      public List<GenericOrderWithShipmentsAndTracking> call() throws Exception {
        // A cursor that may be copied is requested because the rows are walked twice: once to
        // collect keys and once to build results.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfGenericOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genericOrderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfModificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnreadMailCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMailCounts");
          final int _cursorIndexOfBrandAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "brandAvatarUri");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfIsTrustedSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrustedSender");
          final int _cursorIndexOfMailUids = CursorUtil.getColumnIndexOrThrow(_cursor, "mailUids");
          final int _cursorIndexOfShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentIds");
          // Maps each order id to the list its shipments will be added to. It starts empty and is
          // filled by the relation fetch.
          final ArrayMap<String, ArrayList<ShipmentWithTracking>> _collectionShipments = new ArrayMap<String, ArrayList<ShipmentWithTracking>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfGenericOrderId);
            }
            // Rows with a null id are not collected, and containsKey keeps a single list per id
            // even if the same id appears twice.
            if (_tmpKey != null) {
              if (!_collectionShipments.containsKey(_tmpKey)) {
                _collectionShipments.put(_tmpKey, new ArrayList<ShipmentWithTracking>());
              }
            }
          }
          // Rewinds to before the first row so the next moveToNext lands on row 0 for the building
          // pass.
          _cursor.moveToPosition(-1);
          // Fills every list in the map with one batched query over all collected ids, instead of
          // one query per order.
          __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentWithTracking(_collectionShipments);
          final List<GenericOrderWithShipmentsAndTracking> _result = new ArrayList<GenericOrderWithShipmentsAndTracking>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GenericOrderWithShipmentsAndTracking _item;
            final GenericOrderEntity _tmpGenericOrder;
            final String _tmpGenericOrderId;
            if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
              _tmpGenericOrderId = null;
            } else {
              _tmpGenericOrderId = _cursor.getString(_cursorIndexOfGenericOrderId);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            final Date _tmpCreationTime;
            _tmpCreationTime = __roomConverters.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModificationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModificationTime);
            }
            final Date _tmpModificationTime;
            _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_1);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpUnreadMailCounts;
            _tmpUnreadMailCounts = _cursor.getInt(_cursorIndexOfUnreadMailCounts);
            final String _tmpBrandAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBrandAvatarUri)) {
              _tmpBrandAvatarUri = null;
            } else {
              _tmpBrandAvatarUri = _cursor.getString(_cursorIndexOfBrandAvatarUri);
            }
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final boolean _tmpIsTrustedSender;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrustedSender);
            _tmpIsTrustedSender = _tmp_2 != 0;
            final List<String> _tmpMailUids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMailUids)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMailUids);
            }
            _tmpMailUids = __roomConverters.fromStringToList(_tmp_3);
            final List<String> _tmpShipmentIds;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShipmentIds)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfShipmentIds);
            }
            _tmpShipmentIds = __roomConverters.fromStringToList(_tmp_4);
            _tmpGenericOrder = new GenericOrderEntity(_tmpGenericOrderId,_tmpAccountUid,_tmpSource,_tmpCreationTime,_tmpModificationTime,_tmpDescription,_tmpUnreadMailCounts,_tmpBrandAvatarUri,_tmpSealUri,_tmpIsTrustedSender,_tmpMailUids,_tmpShipmentIds);
            final ArrayList<ShipmentWithTracking> _tmpShipmentsCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfGenericOrderId);
            }
            // Rows with an id take their filled list from the map. Rows without one get a new
            // empty list, so the shipment list passed on is never null here.
            if (_tmpKey_1 != null) {
              _tmpShipmentsCollection = _collectionShipments.get(_tmpKey_1);
            } else {
              _tmpShipmentsCollection = new ArrayList<ShipmentWithTracking>();
            }
            _item = new GenericOrderWithShipmentsAndTracking(_tmpGenericOrder,_tmpShipmentsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for every re-run of the Flow, so it cannot be released after a
      // single query. It is released only when the Callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending lookup of one order with its shipments, without tracking. It resolves to null when
  // the id has no row.
  @Override
  public Object getGenericOrderWithShipments(final String genericOrderId,
      final Continuation<? super GenericOrderWithShipments> $completion) {
    final String _sql = "SELECT * FROM GenericOrder WHERE genericOrderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (genericOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genericOrderId);
    }
    // This signal lets the query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // CoroutinesRoom.execute runs the callable away from the caller's thread and resumes the
    // continuation with its result. The returned Object is what the coroutine machinery expects
    // from a suspend function.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GenericOrderWithShipments>() {
      @Override
      public GenericOrderWithShipments call() throws Exception {
        // A copyable cursor is requested because the rows are walked twice, as in the Flow query.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
        try {
          final int _cursorIndexOfGenericOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genericOrderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfModificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnreadMailCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMailCounts");
          final int _cursorIndexOfBrandAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "brandAvatarUri");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfIsTrustedSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrustedSender");
          final int _cursorIndexOfMailUids = CursorUtil.getColumnIndexOrThrow(_cursor, "mailUids");
          final int _cursorIndexOfShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentIds");
          // Holds the plain ShipmentEntity lists for each order id. This path never loads tracking
          // rows.
          final ArrayMap<String, ArrayList<ShipmentEntity>> _collectionShipments = new ArrayMap<String, ArrayList<ShipmentEntity>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfGenericOrderId);
            }
            if (_tmpKey != null) {
              if (!_collectionShipments.containsKey(_tmpKey)) {
                _collectionShipments.put(_tmpKey, new ArrayList<ShipmentEntity>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentEntity(_collectionShipments);
          final GenericOrderWithShipments _result;
          // After the rewind, only the first row is mapped into the result. A key lookup gives at
          // most one row.
          if(_cursor.moveToFirst()) {
            final GenericOrderEntity _tmpGenericOrder;
            final String _tmpGenericOrderId;
            if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
              _tmpGenericOrderId = null;
            } else {
              _tmpGenericOrderId = _cursor.getString(_cursorIndexOfGenericOrderId);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            final Date _tmpCreationTime;
            _tmpCreationTime = __roomConverters.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModificationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModificationTime);
            }
            final Date _tmpModificationTime;
            _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_1);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpUnreadMailCounts;
            _tmpUnreadMailCounts = _cursor.getInt(_cursorIndexOfUnreadMailCounts);
            final String _tmpBrandAvatarUri;
            if (_cursor.isNull(_cursorIndexOfBrandAvatarUri)) {
              _tmpBrandAvatarUri = null;
            } else {
              _tmpBrandAvatarUri = _cursor.getString(_cursorIndexOfBrandAvatarUri);
            }
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final boolean _tmpIsTrustedSender;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrustedSender);
            _tmpIsTrustedSender = _tmp_2 != 0;
            final List<String> _tmpMailUids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMailUids)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMailUids);
            }
            _tmpMailUids = __roomConverters.fromStringToList(_tmp_3);
            final List<String> _tmpShipmentIds;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShipmentIds)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfShipmentIds);
            }
            _tmpShipmentIds = __roomConverters.fromStringToList(_tmp_4);
            _tmpGenericOrder = new GenericOrderEntity(_tmpGenericOrderId,_tmpAccountUid,_tmpSource,_tmpCreationTime,_tmpModificationTime,_tmpDescription,_tmpUnreadMailCounts,_tmpBrandAvatarUri,_tmpSealUri,_tmpIsTrustedSender,_tmpMailUids,_tmpShipmentIds);
            final ArrayList<ShipmentEntity> _tmpShipmentsCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfGenericOrderId);
            }
            // A row with a null id receives an empty list instead of a map lookup.
            if (_tmpKey_1 != null) {
              _tmpShipmentsCollection = _collectionShipments.get(_tmpKey_1);
            } else {
              _tmpShipmentsCollection = new ArrayList<ShipmentEntity>();
            }
            _result = new GenericOrderWithShipments(_tmpGenericOrder,_tmpShipmentsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow query, this statement is used once, so it is released together with
          // the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports no converter classes that the database must supply, because RoomConverters is created
  // directly in this class's own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map, keyed by shipment id, with the tracking rows for that shipment. It
  // changes the caller's lists in place and returns nothing.
  private void __fetchRelationshipTrackingAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesTrackingEntity(
      final ArrayMap<String, ArrayList<TrackingEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and an IN () list with no values would not be
    // valid.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement can bind. When there are more keys than
    // RoomDatabase.MAX_BIND_PARAMETER_CNT, RelationUtil splits the map into smaller maps and calls
    // this method again for each one.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipTrackingAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesTrackingEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The IN list gets one placeholder per key; for three keys the SQL ends with IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`shipmentId`,`carrier`,`trackingId`,`timestamp`,`country`,`location`,`carrierMessage`,`commonMessage`,`trackingState`,`trackingStateDetailed`,`estimatedDeliveryDate`,`estimatedDeliveryTimeFrom`,`estimatedDeliveryTimeTo` FROM `Tracking` WHERE `shipmentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed parameters besides the keys, so the bind count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order. Each placeholder only needs some key; which
    // placeholder holds which key does not matter.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is read in one pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing, the method returns early and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shipmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are enough here because the SELECT names its columns explicitly;
      // reordering that column list requires updating these indexes.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfShipmentId = 1;
      final int _cursorIndexOfCarrier = 2;
      final int _cursorIndexOfTrackingId = 3;
      final int _cursorIndexOfTimestamp = 4;
      final int _cursorIndexOfCountry = 5;
      final int _cursorIndexOfLocation = 6;
      final int _cursorIndexOfCarrierMessage = 7;
      final int _cursorIndexOfCommonMessage = 8;
      final int _cursorIndexOfTrackingState = 9;
      final int _cursorIndexOfTrackingStateDetailed = 10;
      final int _cursorIndexOfEstimatedDeliveryDate = 11;
      final int _cursorIndexOfEstimatedDeliveryTimeFrom = 12;
      final int _cursorIndexOfEstimatedDeliveryTimeTo = 13;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows whose shipment id is null, or not among the requested keys, are skipped.
        if (_tmpKey != null) {
          final ArrayList<TrackingEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TrackingEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShipmentId;
            if (_cursor.isNull(_cursorIndexOfShipmentId)) {
              _tmpShipmentId = null;
            } else {
              _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
            }
            final String _tmpCarrier;
            if (_cursor.isNull(_cursorIndexOfCarrier)) {
              _tmpCarrier = null;
            } else {
              _tmpCarrier = _cursor.getString(_cursorIndexOfCarrier);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            // Tracking dates use the same Long-to-Date conversion as orders, and a NULL column
            // stays null.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final Date _tmpTimestamp;
            _tmpTimestamp = __roomConverters.fromTimestamp(_tmp);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpCarrierMessage;
            if (_cursor.isNull(_cursorIndexOfCarrierMessage)) {
              _tmpCarrierMessage = null;
            } else {
              _tmpCarrierMessage = _cursor.getString(_cursorIndexOfCarrierMessage);
            }
            final String _tmpCommonMessage;
            if (_cursor.isNull(_cursorIndexOfCommonMessage)) {
              _tmpCommonMessage = null;
            } else {
              _tmpCommonMessage = _cursor.getString(_cursorIndexOfCommonMessage);
            }
            final String _tmpTrackingState;
            if (_cursor.isNull(_cursorIndexOfTrackingState)) {
              _tmpTrackingState = null;
            } else {
              _tmpTrackingState = _cursor.getString(_cursorIndexOfTrackingState);
            }
            final String _tmpTrackingStateDetailed;
            if (_cursor.isNull(_cursorIndexOfTrackingStateDetailed)) {
              _tmpTrackingStateDetailed = null;
            } else {
              _tmpTrackingStateDetailed = _cursor.getString(_cursorIndexOfTrackingStateDetailed);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEstimatedDeliveryDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEstimatedDeliveryDate);
            }
            final Date _tmpEstimatedDeliveryDate;
            _tmpEstimatedDeliveryDate = __roomConverters.fromTimestamp(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEstimatedDeliveryTimeFrom)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEstimatedDeliveryTimeFrom);
            }
            final Date _tmpEstimatedDeliveryTimeFrom;
            _tmpEstimatedDeliveryTimeFrom = __roomConverters.fromTimestamp(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEstimatedDeliveryTimeTo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEstimatedDeliveryTimeTo);
            }
            final Date _tmpEstimatedDeliveryTimeTo;
            _tmpEstimatedDeliveryTimeTo = __roomConverters.fromTimestamp(_tmp_3);
            // Rows are appended in the order the cursor returns them; the query has no ORDER BY,
            // so it does not fix the order of tracking entries within a shipment.
            _item_1 = new TrackingEntity(_tmpId,_tmpShipmentId,_tmpCarrier,_tmpTrackingId,_tmpTimestamp,_tmpCountry,_tmpLocation,_tmpCarrierMessage,_tmpCommonMessage,_tmpTrackingState,_tmpTrackingStateDetailed,_tmpEstimatedDeliveryDate,_tmpEstimatedDeliveryTimeFrom,_tmpEstimatedDeliveryTimeTo);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each order's list with its shipments, each paired with that shipment's tracking rows. It
  // reads through the cross-reference table and then loads tracking in one nested batch.
  private void __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentWithTracking(
      final ArrayMap<String, ArrayList<ShipmentWithTracking>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentWithTracking(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The inner join returns one row per order-shipment link, so a shipment linked to two
    // requested orders appears twice. Column 14 carries the order id used to choose the target
    // list.
    _stringBuilder.append("SELECT `Shipment`.`shipmentId` AS `shipmentId`,`Shipment`.`accountUid` AS `accountUid`,`Shipment`.`carrier` AS `carrier`,`Shipment`.`trackingId` AS `trackingId`,`Shipment`.`trackingState` AS `trackingState`,`Shipment`.`trackingStateDetailed` AS `trackingStateDetailed`,`Shipment`.`trackingMessageShort` AS `trackingMessageShort`,`Shipment`.`trackingMessageCarrier` AS `trackingMessageCarrier`,`Shipment`.`description` AS `description`,`Shipment`.`manualStateChange` AS `manualStateChange`,`Shipment`.`carrierSupported` AS `carrierSupported`,`Shipment`.`trackingGenericUrl` AS `trackingGenericUrl`,`Shipment`.`trackingCustomUrl` AS `trackingCustomUrl`,`Shipment`.`modificationTime` AS `modificationTime`,_junction.`genericOrderId` FROM `GenericOrderShipmentCrossRef` AS _junction INNER JOIN `Shipment` ON (_junction.`shipmentId` = `Shipment`.`shipmentId`) WHERE _junction.`genericOrderId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A copyable cursor is requested because this method, like the outer query, walks its rows
    // twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _junction.genericOrderId
      final int _itemKeyIndex = 14;
      // Indexes 0 to 13 follow the explicit SELECT list of Shipment columns; they must change
      // together with that SQL.
      final int _cursorIndexOfShipmentId = 0;
      final int _cursorIndexOfAccountUid = 1;
      final int _cursorIndexOfCarrier = 2;
      final int _cursorIndexOfTrackingId = 3;
      final int _cursorIndexOfTrackingState = 4;
      final int _cursorIndexOfTrackingStateDetailed = 5;
      final int _cursorIndexOfTrackingMessageShort = 6;
      final int _cursorIndexOfTrackingMessageCarrier = 7;
      final int _cursorIndexOfDescription = 8;
      final int _cursorIndexOfManualStateChange = 9;
      final int _cursorIndexOfCarrierSupported = 10;
      final int _cursorIndexOfTrackingGenericUrl = 11;
      final int _cursorIndexOfTrackingCustomUrl = 12;
      final int _cursorIndexOfModificationTime = 13;
      // Collects the distinct shipment ids on this page of links, so their tracking rows can be
      // loaded with one batched query.
      final ArrayMap<String, ArrayList<TrackingEntity>> _collectionTrackings = new ArrayMap<String, ArrayList<TrackingEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The tracking key is the shipment id in column 0, not the order id in column 14 that
        // picks the outer list.
        if (_cursor.isNull(_cursorIndexOfShipmentId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfShipmentId);
        }
        if (_tmpKey != null) {
          if (!_collectionTrackings.containsKey(_tmpKey)) {
            _collectionTrackings.put(_tmpKey, new ArrayList<TrackingEntity>());
          }
        }
      }
      // Rewinds so the second pass starts again at row 0 after the keys have been collected.
      _cursor.moveToPosition(-1);
      // Loads the tracking rows for all collected shipments before any ShipmentWithTracking is
      // built, so each lookup below finds a filled list.
      __fetchRelationshipTrackingAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesTrackingEntity(_collectionTrackings);
      // Second pass: each row builds one shipment, takes its tracking list, and is added to the
      // list of the order named in column 14.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          // Links whose order id was not requested are skipped, because the map has no list for
          // it.
          final ArrayList<ShipmentWithTracking> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final ShipmentWithTracking _item_1;
            final ShipmentEntity _tmpShipment;
            final String _tmpShipmentId;
            if (_cursor.isNull(_cursorIndexOfShipmentId)) {
              _tmpShipmentId = null;
            } else {
              _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final String _tmpCarrier;
            if (_cursor.isNull(_cursorIndexOfCarrier)) {
              _tmpCarrier = null;
            } else {
              _tmpCarrier = _cursor.getString(_cursorIndexOfCarrier);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final String _tmpTrackingState;
            if (_cursor.isNull(_cursorIndexOfTrackingState)) {
              _tmpTrackingState = null;
            } else {
              _tmpTrackingState = _cursor.getString(_cursorIndexOfTrackingState);
            }
            final String _tmpTrackingStateDetailed;
            if (_cursor.isNull(_cursorIndexOfTrackingStateDetailed)) {
              _tmpTrackingStateDetailed = null;
            } else {
              _tmpTrackingStateDetailed = _cursor.getString(_cursorIndexOfTrackingStateDetailed);
            }
            final String _tmpTrackingMessageShort;
            if (_cursor.isNull(_cursorIndexOfTrackingMessageShort)) {
              _tmpTrackingMessageShort = null;
            } else {
              _tmpTrackingMessageShort = _cursor.getString(_cursorIndexOfTrackingMessageShort);
            }
            final String _tmpTrackingMessageCarrier;
            if (_cursor.isNull(_cursorIndexOfTrackingMessageCarrier)) {
              _tmpTrackingMessageCarrier = null;
            } else {
              _tmpTrackingMessageCarrier = _cursor.getString(_cursorIndexOfTrackingMessageCarrier);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Both flags are stored as integers, and any nonzero value reads as true.
            final boolean _tmpManualStateChange;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfManualStateChange);
            _tmpManualStateChange = _tmp != 0;
            final boolean _tmpCarrierSupported;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCarrierSupported);
            _tmpCarrierSupported = _tmp_1 != 0;
            final String _tmpTrackingGenericUrl;
            if (_cursor.isNull(_cursorIndexOfTrackingGenericUrl)) {
              _tmpTrackingGenericUrl = null;
            } else {
              _tmpTrackingGenericUrl = _cursor.getString(_cursorIndexOfTrackingGenericUrl);
            }
            final String _tmpTrackingCustomUrl;
            if (_cursor.isNull(_cursorIndexOfTrackingCustomUrl)) {
              _tmpTrackingCustomUrl = null;
            } else {
              _tmpTrackingCustomUrl = _cursor.getString(_cursorIndexOfTrackingCustomUrl);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfModificationTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfModificationTime);
            }
            final Date _tmpModificationTime;
            _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_2);
            _tmpShipment = new ShipmentEntity(_tmpShipmentId,_tmpAccountUid,_tmpCarrier,_tmpTrackingId,_tmpTrackingState,_tmpTrackingStateDetailed,_tmpTrackingMessageShort,_tmpTrackingMessageCarrier,_tmpDescription,_tmpManualStateChange,_tmpCarrierSupported,_tmpTrackingGenericUrl,_tmpTrackingCustomUrl,_tmpModificationTime);
            final ArrayList<TrackingEntity> _tmpTrackingsCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfShipmentId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfShipmentId);
            }
            // A shipment with a null id gets an empty tracking list instead of a lookup.
            if (_tmpKey_2 != null) {
              _tmpTrackingsCollection = _collectionTrackings.get(_tmpKey_2);
            } else {
              _tmpTrackingsCollection = new ArrayList<TrackingEntity>();
            }
            // The tracking list comes straight from the map, so when one shipment is linked to two
            // orders both ShipmentWithTracking objects share the same list instance.
            _item_1 = new ShipmentWithTracking(_tmpShipment,_tmpTrackingsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same join as the tracking variant but without nesting: it fills each order's list with plain
  // ShipmentEntity objects. It is used by the suspending single-order lookup.
  private void __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentEntity(
      final ArrayMap<String, ArrayList<ShipmentEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `Shipment`.`shipmentId` AS `shipmentId`,`Shipment`.`accountUid` AS `accountUid`,`Shipment`.`carrier` AS `carrier`,`Shipment`.`trackingId` AS `trackingId`,`Shipment`.`trackingState` AS `trackingState`,`Shipment`.`trackingStateDetailed` AS `trackingStateDetailed`,`Shipment`.`trackingMessageShort` AS `trackingMessageShort`,`Shipment`.`trackingMessageCarrier` AS `trackingMessageCarrier`,`Shipment`.`description` AS `description`,`Shipment`.`manualStateChange` AS `manualStateChange`,`Shipment`.`carrierSupported` AS `carrierSupported`,`Shipment`.`trackingGenericUrl` AS `trackingGenericUrl`,`Shipment`.`trackingCustomUrl` AS `trackingCustomUrl`,`Shipment`.`modificationTime` AS `modificationTime`,_junction.`genericOrderId` FROM `GenericOrderShipmentCrossRef` AS _junction INNER JOIN `Shipment` ON (_junction.`shipmentId` = `Shipment`.`shipmentId`) WHERE _junction.`genericOrderId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No copy is requested because this method makes only one forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.genericOrderId
      final int _itemKeyIndex = 14;
      final int _cursorIndexOfShipmentId = 0;
      final int _cursorIndexOfAccountUid = 1;
      final int _cursorIndexOfCarrier = 2;
      final int _cursorIndexOfTrackingId = 3;
      final int _cursorIndexOfTrackingState = 4;
      final int _cursorIndexOfTrackingStateDetailed = 5;
      final int _cursorIndexOfTrackingMessageShort = 6;
      final int _cursorIndexOfTrackingMessageCarrier = 7;
      final int _cursorIndexOfDescription = 8;
      final int _cursorIndexOfManualStateChange = 9;
      final int _cursorIndexOfCarrierSupported = 10;
      final int _cursorIndexOfTrackingGenericUrl = 11;
      final int _cursorIndexOfTrackingCustomUrl = 12;
      final int _cursorIndexOfModificationTime = 13;
      // Each row is routed by the order id in column 14; a shipment linked to several requested
      // orders is added to each of their lists.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<ShipmentEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ShipmentEntity _item_1;
            final String _tmpShipmentId;
            if (_cursor.isNull(_cursorIndexOfShipmentId)) {
              _tmpShipmentId = null;
            } else {
              _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final String _tmpCarrier;
            if (_cursor.isNull(_cursorIndexOfCarrier)) {
              _tmpCarrier = null;
            } else {
              _tmpCarrier = _cursor.getString(_cursorIndexOfCarrier);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final String _tmpTrackingState;
            if (_cursor.isNull(_cursorIndexOfTrackingState)) {
              _tmpTrackingState = null;
            } else {
              _tmpTrackingState = _cursor.getString(_cursorIndexOfTrackingState);
            }
            final String _tmpTrackingStateDetailed;
            if (_cursor.isNull(_cursorIndexOfTrackingStateDetailed)) {
              _tmpTrackingStateDetailed = null;
            } else {
              _tmpTrackingStateDetailed = _cursor.getString(_cursorIndexOfTrackingStateDetailed);
            }
            final String _tmpTrackingMessageShort;
            if (_cursor.isNull(_cursorIndexOfTrackingMessageShort)) {
              _tmpTrackingMessageShort = null;
            } else {
              _tmpTrackingMessageShort = _cursor.getString(_cursorIndexOfTrackingMessageShort);
            }
            final String _tmpTrackingMessageCarrier;
            if (_cursor.isNull(_cursorIndexOfTrackingMessageCarrier)) {
              _tmpTrackingMessageCarrier = null;
            } else {
              _tmpTrackingMessageCarrier = _cursor.getString(_cursorIndexOfTrackingMessageCarrier);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpManualStateChange;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfManualStateChange);
            _tmpManualStateChange = _tmp != 0;
            final boolean _tmpCarrierSupported;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCarrierSupported);
            _tmpCarrierSupported = _tmp_1 != 0;
            final String _tmpTrackingGenericUrl;
            if (_cursor.isNull(_cursorIndexOfTrackingGenericUrl)) {
              _tmpTrackingGenericUrl = null;
            } else {
              _tmpTrackingGenericUrl = _cursor.getString(_cursorIndexOfTrackingGenericUrl);
            }
            final String _tmpTrackingCustomUrl;
            if (_cursor.isNull(_cursorIndexOfTrackingCustomUrl)) {
              _tmpTrackingCustomUrl = null;
            } else {
              _tmpTrackingCustomUrl = _cursor.getString(_cursorIndexOfTrackingCustomUrl);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfModificationTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfModificationTime);
            }
            final Date _tmpModificationTime;
            _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_2);
            _item_1 = new ShipmentEntity(_tmpShipmentId,_tmpAccountUid,_tmpCarrier,_tmpTrackingId,_tmpTrackingState,_tmpTrackingStateDetailed,_tmpTrackingMessageShort,_tmpTrackingMessageCarrier,_tmpDescription,_tmpManualStateChange,_tmpCarrierSupported,_tmpTrackingGenericUrl,_tmpTrackingCustomUrl,_tmpModificationTime);
            // Shipments are appended in cursor order; the join has no ORDER BY, so it does not fix
            // their order within an order's list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
