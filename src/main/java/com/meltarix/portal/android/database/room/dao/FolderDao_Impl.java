/*
 * Implements FolderDao on Room for the folder_entity table. The constructor builds four statement
 * adapters: an INSERT OR IGNORE used by both insert overloads, an INSERT OR REPLACE used only by
 * insertOrReplaceList, and a delete and a full-row update that both match on id. Blocking methods
 * first check that they are not called from inside a suspending transaction, and each write runs
 * in its own transaction that rolls back if the statement throws. Reads bind their arguments into
 * a pooled RoomSQLiteQuery, turn each cursor row into an entity through
 * __entityCursorConverter_FolderEntity, and release the query when done. Flow reads instead rerun
 * whenever folder_entity changes and release on finalization, while suspend reads run on Room's
 * executor and can be cancelled.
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

import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity;
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate;
import com.meltarix.portal.android.mail.types.FolderType;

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
 * Holds one database and four adapters created in the constructor; every method shares them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDao_Impl extends FolderDao {
  // Every query, statement and transaction in this class goes through this database, so a
  // transaction opened here also covers the adapters' statements.
  private final RoomDatabase __db;

  // Serves both insert overloads: a row whose key already exists is skipped, insertAndReturnId
  // then yields -1 for it, and the stored folder keeps its old values.
  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity;

  // Serves only insertOrReplaceList: on a key conflict SQLite removes the old row and writes the
  // new one, so every column takes the entity's value.
  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity_1;

  // Deletes by id alone; the other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<FolderEntity> __deletionAdapterOfFolderEntity;

  // Rewrites all 19 columns of the row found by the entity's id.
  private final EntityDeletionOrUpdateAdapter<FolderEntity> __updateAdapterOfFolderEntity;

  // Builds all four adapters up front. Each bind method writes the entity's fields in the order of
  // its SQL column list, so a column added to or moved in the SQL needs the same change in the
  // bind indexes.
  public FolderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity not yet stored gets a row id
        // assigned by the database instead of the value 0; any other id is stored as given.
        return "INSERT OR IGNORE INTO `folder_entity` (`id`, `remote_folder_uid`, `account_uid`, `account_id`, `name`, `path`, `type`, `unread_count`, `total_mail_count`, `is_sync_enabled`, `parent_folder_id`, `last_synced`, `depth`, `currently_refreshing`, `sorting_path`, `etag`, `expire_days`, `last_visit`, `sync_point`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FolderEntity entity) {
        // Index 1 feeds nullif, so id 0 is written as NULL and id 12 is written as 12.
        stmt.bindLong(1, entity.getId());
        // A null string is bound as SQL NULL, leaving it to the table's constraints whether the
        // row is accepted.
        if (entity.getRemoteFolderUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getRemoteFolderUid());
        }
        if (entity.getAccountUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAccountUid());
        }
        stmt.bindLong(4, entity.getAccountId());
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
        if (entity.getPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getPath());
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getUnreadCount());
        stmt.bindLong(9, entity.getTotalMailCount());
        // Booleans are stored as 1 or 0; the cursor converter reads any non-zero value back as
        // true.
        stmt.bindLong(10, entity.isSyncEnabled() ? 1 : 0);
        stmt.bindLong(11, entity.getParentFolderId());
        stmt.bindLong(12, entity.getLastSynced());
        stmt.bindLong(13, entity.getDepth());
        stmt.bindLong(14, entity.getCurrentlyRefreshing() ? 1 : 0);
        if (entity.getSortingPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getSortingPath());
        }
        if (entity.getEtag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getEtag());
        }
        // expireDays is the only nullable number; NULL here is read back as null through the
        // converter's isNull check.
        if (entity.getExpireDays() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, entity.getExpireDays());
        }
        stmt.bindLong(18, entity.getLastVisit());
        stmt.bindLong(19, entity.getSyncPoint());
      }
    };
    this.__insertionAdapterOfFolderEntity_1 = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and nullif rule as the ignore adapter; only the conflict rule differs,
        // so a conflicting row is overwritten instead of skipped.
        return "INSERT OR REPLACE INTO `folder_entity` (`id`, `remote_folder_uid`, `account_uid`, `account_id`, `name`, `path`, `type`, `unread_count`, `total_mail_count`, `is_sync_enabled`, `parent_folder_id`, `last_synced`, `depth`, `currently_refreshing`, `sorting_path`, `etag`, `expire_days`, `last_visit`, `sync_point`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FolderEntity entity) {
        // The binding matches the ignore adapter one for one, and the two have to change together
        // with their shared column list.
        stmt.bindLong(1, entity.getId());
        if (entity.getRemoteFolderUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getRemoteFolderUid());
        }
        if (entity.getAccountUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAccountUid());
        }
        stmt.bindLong(4, entity.getAccountId());
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
        if (entity.getPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getPath());
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getUnreadCount());
        stmt.bindLong(9, entity.getTotalMailCount());
        stmt.bindLong(10, entity.isSyncEnabled() ? 1 : 0);
        stmt.bindLong(11, entity.getParentFolderId());
        stmt.bindLong(12, entity.getLastSynced());
        stmt.bindLong(13, entity.getDepth());
        stmt.bindLong(14, entity.getCurrentlyRefreshing() ? 1 : 0);
        if (entity.getSortingPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getSortingPath());
        }
        if (entity.getEtag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getEtag());
        }
        if (entity.getExpireDays() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, entity.getExpireDays());
        }
        stmt.bindLong(18, entity.getLastVisit());
        stmt.bindLong(19, entity.getSyncPoint());
      }
    };
    this.__deletionAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes at most one row, since id is the key the adapters match on.
        return "DELETE FROM `folder_entity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FolderEntity entity) {
        // An entity whose id has no row deletes nothing and raises no error.
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw; the enclosing transaction in update
        // then ends without being marked successful and is rolled back.
        return "UPDATE OR ABORT `folder_entity` SET `id` = ?,`remote_folder_uid` = ?,`account_uid` = ?,`account_id` = ?,`name` = ?,`path` = ?,`type` = ?,`unread_count` = ?,`total_mail_count` = ?,`is_sync_enabled` = ?,`parent_folder_id` = ?,`last_synced` = ?,`depth` = ?,`currently_refreshing` = ?,`sorting_path` = ?,`etag` = ?,`expire_days` = ?,`last_visit` = ?,`sync_point` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FolderEntity entity) {
        // Indexes 1 to 19 carry the new values in column order, including id itself.
        stmt.bindLong(1, entity.getId());
        if (entity.getRemoteFolderUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getRemoteFolderUid());
        }
        if (entity.getAccountUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAccountUid());
        }
        stmt.bindLong(4, entity.getAccountId());
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
        if (entity.getPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getPath());
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getUnreadCount());
        stmt.bindLong(9, entity.getTotalMailCount());
        stmt.bindLong(10, entity.isSyncEnabled() ? 1 : 0);
        stmt.bindLong(11, entity.getParentFolderId());
        stmt.bindLong(12, entity.getLastSynced());
        stmt.bindLong(13, entity.getDepth());
        stmt.bindLong(14, entity.getCurrentlyRefreshing() ? 1 : 0);
        if (entity.getSortingPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getSortingPath());
        }
        if (entity.getEtag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getEtag());
        }
        if (entity.getExpireDays() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, entity.getExpireDays());
        }
        stmt.bindLong(18, entity.getLastVisit());
        stmt.bindLong(19, entity.getSyncPoint());
        // Index 20 is the WHERE id, taken from the same entity, so the row keeps its id: an entity
        // with id 7 sets id = 7 where id = 7. With no row of that id nothing changes and no error
        // is raised.
        stmt.bindLong(20, entity.getId());
      }
    };
  }

  @Override
  public long insert(final FolderEntity obj) {
    // Throws when called from a coroutine inside a suspending Room transaction but outside that
    // transaction's thread, where the blocking write would miss the transaction.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: if the insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      // The new row id, or -1 when the key already existed and the row was ignored.
      final long _result = __insertionAdapterOfFolderEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends FolderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in list order, -1 for each skipped one; every insert shares one
      // transaction, so an exception discards the whole list.
      final List<Long> _result = __insertionAdapterOfFolderEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FolderEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row with the entity's id; a missing row changes nothing.
      __updateAdapterOfFolderEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FolderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction: a conflict on any entity rolls back the ones already
      // applied.
      __updateAdapterOfFolderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FolderEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the entity's id only.
      __deletionAdapterOfFolderEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends FolderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction and apply together or not at all.
      __deletionAdapterOfFolderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FolderEntity getFolder(final long folderId) {
    // The id is the key, so at most one row matches.
    final String _sql = "SELECT * FROM folder_entity WHERE id = ?";
    // The query object comes from a shared pool and has to go back through release once the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderEntity _result;
      // An empty result leaves moveToFirst false, so a missing folder gives null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FolderEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even when
      // mapping the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FolderEntity getFolder(final String accountUuid, final int folderType) {
    // With no ORDER BY, LIMIT 1 returns whichever matching row SQLite reads first if an account
    // has several folders of the type.
    final String _sql = "SELECT * FROM folder_entity WHERE account_uid = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null uuid binds NULL, and account_uid = NULL never holds in SQL, so the result is then
    // null.
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderType);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FolderEntity(_cursor);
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
  public FolderEntity getFolder(final long accountId, final int folderType) {
    // Matches on the numeric account id instead of the account uuid; otherwise works like the uuid
    // overload.
    final String _sql = "SELECT * FROM folder_entity WHERE account_id = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, folderType);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FolderEntity(_cursor);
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
  public Long getFolderId(final long accountId, final int folderType) {
    // Reads only the id column, sparing the full-row mapping.
    final String _sql = "SELECT id FROM folder_entity WHERE account_id = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, folderType);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        // Null both when there is no row and when the id column holds NULL.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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

  @Override
  public FolderEntity getFolderByRemoteFolderUid(final String remoteFolderUid, final int folderType) {
    // No account filter: the first folder with this remote uid and type in any account is
    // returned.
    final String _sql = "SELECT * FROM folder_entity WHERE remote_folder_uid = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (remoteFolderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteFolderUid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderType);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FolderEntity(_cursor);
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
  public FolderEntity getByAccountAndPath(final String accountUuid, final String path) {
    // Matches the path exactly within one account; null when none matches.
    final String _sql = "SELECT * FROM folder_entity WHERE account_uid = ? AND path = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FolderEntity(_cursor);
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
  public FolderEntity getByAccountAndRemoteUid(final String accountUuid, final String remoteFolderUid) {
    // Returns null when the account has no folder with this remote uid.
    final String _sql = "SELECT * FROM folder_entity WHERE account_uid = ? AND remote_folder_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (remoteFolderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteFolderUid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FolderEntity(_cursor);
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
  public Flow<FolderEntity> getFolderFlow(final long folderId) {
    // The query is bound once here; the Flow below reruns this same statement.
    final String _sql = "SELECT * FROM folder_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    // Room reruns the callable and emits its result each time folder_entity is written to, so
    // collectors see null while the row is absent and the new row once it appears.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder_entity"}, new Callable<FolderEntity>() {
      @Override
      @Nullable
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FolderEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_FolderEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Flow may run the query many times, so the pooled query is released only when the
      // callable itself is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<FolderEntity> getByIdFlow(final long folderId) {
    // The same SQL and Flow mechanics as getFolderFlow.
    final String _sql = "SELECT * FROM folder_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder_entity"}, new Callable<FolderEntity>() {
      @Override
      @Nullable
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FolderEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_FolderEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FolderEntity>> getByTypesFlow(final Set<Integer> folderTypes) {
    // Builds the IN list at run time, because the number of placeholders depends on the size of
    // the set.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM folder_entity WHERE type IN (");
    // Writes one placeholder per type: a set of three types gives "type IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, folderTypes.size());
    _stringBuilder.append(") ORDER BY sorting_path");
    final String _sql = _stringBuilder.toString();
    // Argument count is exactly the set size, matching the placeholders written above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + folderTypes.size());
    int _argIndex = 1;
    // Binds in the set's iteration order, which is fine because IN does not depend on order.
    for (Integer _item : folderTypes) {
      // A null element binds NULL, which matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder_entity"}, new Callable<List<FolderEntity>>() {
      @Override
      @Nullable
      public List<FolderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count up front, and an empty result gives an empty list
          // rather than null.
          final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderEntity _item;
            _item = __entityCursorConverter_FolderEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getFolderCount(final String accountUuid) {
    // COUNT(*) without GROUP BY always yields one row, so the 0 fallback below holds for an empty
    // cursor only.
    final String _sql = "SELECT COUNT(*) FROM folder_entity WHERE account_uid = ?";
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
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderEntity> getSyncEnabledFolderList(final long accountId) {
    // Reads both enabled flags and account id from the row, and binds true as the constant 1.
    final String _sql = "SELECT * FROM folder_entity WHERE account_id = ? AND is_sync_enabled = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    // Stored booleans are 1 or 0, so this picks rows with sync enabled.
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        _item = __entityCursorConverter_FolderEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderEntity> getAllByAccountSorted(final String accountUuid) {
    // sorting_path decides the order of the list.
    final String _sql = "SELECT * FROM folder_entity WHERE account_uid = ? ORDER BY sorting_path";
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
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        _item = __entityCursorConverter_FolderEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderEntity> getAllWithoutSubFoldersByAccountSorted(final String accountUuid) {
    // depth = 0 keeps only the account's top-level folders.
    final String _sql = "SELECT * FROM folder_entity WHERE account_uid = ? AND depth = ? ORDER BY sorting_path";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    // The depth filter is fixed at 0 and is not a parameter.
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        _item = __entityCursorConverter_FolderEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderEntity> getAllFolders() {
    // No filter: folders of every account, in the order SQLite returns them.
    final String _sql = "SELECT * FROM folder_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        _item = __entityCursorConverter_FolderEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderEntity> getAllFolders(final String accountUuid, final Set<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The account placeholder comes first, the type placeholders follow, and binding below uses
    // the same order.
    _stringBuilder.append("SELECT * FROM folder_entity WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type IN (");
    StringUtil.appendPlaceholders(_stringBuilder, folderTypes.size());
    _stringBuilder.append(") ORDER BY sorting_path");
    final String _sql = _stringBuilder.toString();
    // One argument for the account plus one per type: an account and two types make three.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + folderTypes.size());
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    // The types bind from index 2 onward, after the account at index 1.
    for (Integer _item : folderTypes) {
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
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        _item = __entityCursorConverter_FolderEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderEntity> getSubFolders(final long parentFolderId) {
    // Returns direct children only; deeper descendants are not included.
    final String _sql = "SELECT * FROM folder_entity WHERE parent_folder_id = ? ORDER BY sorting_path";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentFolderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        _item = __entityCursorConverter_FolderEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<FolderEntity>> getSubFoldersFlow(final long parentFolderId) {
    // The same query as getSubFolders, rerun after every change to folder_entity.
    final String _sql = "SELECT * FROM folder_entity WHERE parent_folder_id = ? ORDER BY sorting_path";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentFolderId);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder_entity"}, new Callable<List<FolderEntity>>() {
      @Override
      @Nullable
      public List<FolderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderEntity _item;
            _item = __entityCursorConverter_FolderEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FolderManagementEntity>> getFoldersWithCount(final String accountUuid, final long parentFolderId, final Set<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For each outer row f, the subquery counts the rows whose parent_folder_id is f.id: a folder
    // with two children gets subFolderCount 2, one with none gets 0.
    _stringBuilder.append("SELECT f.*, (SELECT COUNT(*) FROM folder_entity s WHERE s.parent_folder_id = f.id) AS subFolderCount FROM folder_entity f WHERE f.account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND f.parent_folder_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND f.type IN (");
    StringUtil.appendPlaceholders(_stringBuilder, folderTypes.size());
    _stringBuilder.append(") ORDER BY f.sorting_path");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments, account and parent, plus one per type, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + folderTypes.size());
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, parentFolderId);
    _argIndex++;
    for (Integer _item : folderTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Any change to folder_entity reruns the query, so new or removed subfolders update the counts
    // as well.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder_entity"}, new Callable<List<FolderManagementEntity>>() {
      @Override
      @Nullable
      public List<FolderManagementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FolderManagementEntity> _result = new ArrayList<FolderManagementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderManagementEntity _item;
            // Mapped through the converter that also reads subFolderCount.
            _item = __entityCursorConverter_FolderManagementEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public FolderManagementEntity getByIdWithSubFolderCount(final long folderId) {
    // The same subfolder count as getFoldersWithCount, for one folder looked up by id.
    final String _sql = "SELECT f.*, (SELECT COUNT(*) FROM folder_entity s WHERE s.parent_folder_id = f.id) AS subFolderCount FROM folder_entity f WHERE f.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderManagementEntity _result;
      if (_cursor.moveToFirst()) {
        // Null when no folder has the id.
        _result = __entityCursorConverter_FolderManagementEntity(_cursor);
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
  public int getUnreadCountOfFoldersByType(final Set<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // TOTAL returns 0.0 rather than NULL when no rows match, so the result is never null.
    _stringBuilder.append("SELECT TOTAL(unread_count) FROM folder_entity WHERE type IN (");
    // An empty set gives "IN ()", which SQLite accepts and which matches nothing, so the total is
    // 0.
    StringUtil.appendPlaceholders(_stringBuilder, folderTypes.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + folderTypes.size());
    int _argIndex = 1;
    for (Integer _item : folderTypes) {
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
      final int _result;
      if (_cursor.moveToFirst()) {
        // getInt truncates TOTAL's floating value: folders with 3 and 5 unread give 8.0, read as
        // 8.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getSumOfUnreadMailsByAccountUuid(final String accountUuid, final Continuation<? super Integer> $completion) {
    // SUM, unlike TOTAL, gives NULL when no row matches, which the method returns as null.
    final String _sql = "SELECT SUM(unread_count) FROM folder_entity WHERE account_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    // Cancelling the calling coroutine fires this signal and stops the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the callable on Room's query executor and resumes the suspended caller with its result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Null for an account with no folders; otherwise the sum, for example 3 and 5 unread
            // give 8.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A suspend query runs once, so the pooled query is released right after use.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOtherFolderWithTheSameName(final long folderId, final String folderName, final Continuation<? super FolderEntity> $completion) {
    // Finds a different folder with this name in the same account under the same parent. If
    // folderId has no row, both subqueries yield NULL, no comparison holds, and the result is
    // null.
    final String _sql = "SELECT * FROM folder_entity WHERE id != ? AND name = ? AND account_uid = (SELECT account_uid FROM folder_entity WHERE id = ?) AND parent_folder_id = (SELECT parent_folder_id FROM folder_entity WHERE id = ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // folderId is bound three times: once to exclude the folder itself and twice to look up its
    // account and its parent.
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    // A null name binds NULL and matches nothing, so the result is null.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderEntity>() {
      @Override
      @Nullable
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final FolderEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_FolderEntity(_cursor);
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
  public Long getSyncPointDateMillis(final long folderId) {
    // Reads the single sync_point column of one folder.
    final String _sql = "SELECT sync_point FROM folder_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        // Null when the column holds NULL, as well as when no folder has the id.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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

  @Override
  public void setSyncPointForFolder(final long folderId, final long syncPoint) {
    __db.assertNotSuspendingTransaction();
    // Changes sync_point only; no other column is touched.
    final String _sql = "UPDATE folder_entity SET sync_point = ? WHERE id = ?";
    // A fresh statement is compiled for each call and closed in the finally block.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, syncPoint);
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex++;
    // The single update runs in its own transaction and rolls back if it throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Errors from closing are dropped, because the transaction has already ended by then.
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void updateFolder(final long folderId, final String name, final int unreadCount, final int totalMailCount) {
    __db.assertNotSuspendingTransaction();
    // Writes name and both counters at once, so a caller has to supply all three, even to change
    // one.
    final String _sql = "UPDATE folder_entity SET name = ?, unread_count = ?, total_mail_count = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null name is written as NULL.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex++;
    _stmt.bindLong(_argIndex, totalMailCount);
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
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
  public void updateFolderExpireDate(final long folderId, final int expireDays) {
    __db.assertNotSuspendingTransaction();
    // Only expire_days of the folder is written; a missing id changes nothing.
    final String _sql = "UPDATE folder_entity SET expire_days = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, expireDays);
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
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
  public void updateFolderEtag(final long folderId, final String etag) {
    __db.assertNotSuspendingTransaction();
    // Replaces the folder's stored etag with the one given.
    final String _sql = "UPDATE folder_entity SET etag = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null etag clears the stored value, the same effect resetEtags has on every folder.
    if (etag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, etag);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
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
  public void updateTotalMailCount(final long folderId, final int totalMailCount) {
    __db.assertNotSuspendingTransaction();
    // Sets the total to the given value; it is not added to the stored one.
    final String _sql = "UPDATE folder_entity SET total_mail_count = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalMailCount);
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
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
  public void updateUnreadCount(final long folderId, final int unreadCount) {
    __db.assertNotSuspendingTransaction();
    // Sets the unread count directly, which changes the sums read by the unread queries.
    final String _sql = "UPDATE folder_entity SET unread_count = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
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
  public void updateFolderIsRefreshing(final long folderId, final boolean isRefreshing) {
    __db.assertNotSuspendingTransaction();
    // The flag is stored as 1 or 0 for one folder.
    final String _sql = "UPDATE folder_entity SET currently_refreshing = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isRefreshing ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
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
  public void updateUnifiedInboxRefreshing(final boolean isRefreshing) {
    // Sets the refreshing flag on every folder, of every account, whose type is one the unified
    // inbox shows.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE folder_entity SET currently_refreshing = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE type IN (");
    // The placeholder count comes from one call of __unifiedInboxFolderTypes and the bindings from
    // a second call, so both calls have to give the same list.
    StringUtil.appendPlaceholders(_stringBuilder, __unifiedInboxFolderTypes().size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The flag takes index 1; the types follow from index 2.
    _stmt.bindLong(_argIndex, isRefreshing ? 1 : 0);
    _argIndex++;
    for (Integer _item : __unifiedInboxFolderTypes()) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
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
  public Object setFolderTypeIsRefreshing(final long accountId, final int folderType, final boolean isRefreshing, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor, and the begin and end below
    // nest inside that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Matches on account id and type, so every folder of that type in the account changes.
        final String _sql = "UPDATE folder_entity SET currently_refreshing = ? WHERE account_id = ? AND type = ?";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isRefreshing ? 1 : 0);
        _argIndex++;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex++;
        _stmt.bindLong(_argIndex, folderType);
        _argIndex++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          try {
            _stmt.close();
          } catch (Exception ignored) {
          }
        }
      }
    }, $completion);
  }

  @Override
  public void updateFolderLastSync(final long folderId, final long lastSynced) {
    __db.assertNotSuspendingTransaction();
    // Only last_synced changes; the value is stored as given.
    final String _sql = "UPDATE folder_entity SET last_synced = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastSynced);
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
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
  public int updateFolderLastVisitDate(final long folderId, final long lastVisit) {
    __db.assertNotSuspendingTransaction();
    // Stores the visit time for one folder.
    final String _sql = "UPDATE folder_entity SET last_visit = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastVisit);
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.beginTransaction();
    try {
      // The count of rows changed tells the caller whether the folder existed: 1 for yes, 0 for
      // no.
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
  public void updateFolderSyncState(final long folderId, final boolean isSyncEnabled) {
    __db.assertNotSuspendingTransaction();
    // The flag is stored as 1 or 0 and is what getSyncEnabledFolderList filters on.
    final String _sql = "UPDATE folder_entity SET is_sync_enabled = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSyncEnabled ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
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
  public void updateFolderNameAndPath(final long folderId, final String name, final String path) {
    __db.assertNotSuspendingTransaction();
    // Changes name and path together; a null for either is written as NULL.
    final String _sql = "UPDATE folder_entity SET name = ?, path = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex++;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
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
  public void updateLocalState(final String accountUuid, final String remoteFolderUid, final boolean isSyncEnabled, final String sortingPath, final long lastVisit) {
    __db.assertNotSuspendingTransaction();
    // Leaves every other column alone, including the counters, etag and ids.
    final String _sql = "UPDATE folder_entity SET is_sync_enabled = ?, sorting_path = ?, last_visit = ? WHERE account_uid = ? AND remote_folder_uid = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSyncEnabled ? 1 : 0);
    _argIndex++;
    if (sortingPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sortingPath);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, lastVisit);
    _argIndex++;
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (remoteFolderUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remoteFolderUid);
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
  public void updateLocalState(final String accountUuid, final int folderType, final boolean isSyncEnabled, final String sortingPath, final long lastVisit) {
    __db.assertNotSuspendingTransaction();
    // Matches by type rather than remote uid, so all folders of the type in the account receive
    // the same values.
    final String _sql = "UPDATE folder_entity SET is_sync_enabled = ?, sorting_path = ?, last_visit = ? WHERE account_uid = ? AND type = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSyncEnabled ? 1 : 0);
    _argIndex++;
    if (sortingPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sortingPath);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, lastVisit);
    _argIndex++;
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, folderType);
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
  public void resetEtagForUnifiedInbox() {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Clears the etag of every folder whose type the unified inbox shows, across all accounts.
    _stringBuilder.append("UPDATE folder_entity SET etag = NULL WHERE type IN (");
    // As in updateUnifiedInboxRefreshing, count and bindings come from separate calls that have to
    // agree.
    StringUtil.appendPlaceholders(_stringBuilder, __unifiedInboxFolderTypes().size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : __unifiedInboxFolderTypes()) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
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
  public void resetEtags() {
    __db.assertNotSuspendingTransaction();
    // Clears the etag of every folder in the table.
    final String _sql = "UPDATE folder_entity SET etag = NULL";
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
  public void deleteById(final long folderId) {
    __db.assertNotSuspendingTransaction();
    // Deletes one row by key; a missing id deletes nothing.
    final String _sql = "DELETE FROM folder_entity WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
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
  public void deleteAllFolders() {
    __db.assertNotSuspendingTransaction();
    // Empties the table for every account in one statement.
    final String _sql = "DELETE FROM folder_entity";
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
  public void deleteByAccountUuid(final String accountUuid) {
    __db.assertNotSuspendingTransaction();
    // Removes all folders of the account; a null uuid binds NULL and removes none.
    final String _sql = "DELETE FROM folder_entity WHERE account_uid = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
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
  public void updateSortingPaths(final List<SortingPathUpdate> sortingPaths) {
    __db.assertNotSuspendingTransaction();
    // One compiled statement is reused for the whole list instead of compiling a new one per
    // entry.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE folder_entity SET sorting_path = ? WHERE id = ?");
    // The whole list runs in one transaction: an exception on any entry rolls back the entries
    // already written.
    __db.beginTransaction();
    try {
      for (SortingPathUpdate _update : sortingPaths) {
        // Binding again overwrites the previous entry's values, so no clearing is needed between
        // runs.
        _stmt.bindString(1, _update.getSortingPath());
        _stmt.bindLong(2, _update.getId());
        // An entry whose id has no row changes nothing and the loop goes on.
        _stmt.executeUpdateDelete();
      }
      // Marked successful only after every entry has run; an empty list commits an empty
      // transaction.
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
  public void insertOrReplaceList(final List<FolderEntity> folders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replace adapter, so existing rows with these ids are overwritten, unlike insert,
      // which keeps them.
      __insertionAdapterOfFolderEntity_1.insert(folders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // the folder types the unified inbox shows (FolderType.ImapFolder.unifiedInboxFolders)
  private static List<Integer> __unifiedInboxFolderTypes() {
    // Returns a new list on each call, in the order of the companion's list, holding each type's
    // int value.
    final List<Integer> _types = new ArrayList<Integer>();
    for (FolderType.ImapFolder _type : FolderType.ImapFolder.Companion.getUnifiedInboxFolders()) {
      _types.add(_type.getValue());
    }
    return _types;
  }

  // Looks up each column by name, so the same mapping serves SELECT * and the f.* queries that add
  // subFolderCount.
  private FolderEntity __entityCursorConverter_FolderEntity(@NonNull final Cursor cursor) {
    final FolderEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndex(cursor, "remote_folder_uid");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "account_uid");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(cursor, "account_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndex(cursor, "path");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(cursor, "unread_count");
    final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndex(cursor, "total_mail_count");
    final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndex(cursor, "is_sync_enabled");
    final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndex(cursor, "parent_folder_id");
    final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndex(cursor, "last_synced");
    final int _cursorIndexOfDepth = CursorUtil.getColumnIndex(cursor, "depth");
    final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndex(cursor, "currently_refreshing");
    final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndex(cursor, "sorting_path");
    final int _cursorIndexOfEtag = CursorUtil.getColumnIndex(cursor, "etag");
    final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndex(cursor, "expire_days");
    final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndex(cursor, "last_visit");
    final int _cursorIndexOfSyncPoint = CursorUtil.getColumnIndex(cursor, "sync_point");
    final long _tmpId;
    // A column absent from the result gets a default: 0 for numbers, false for flags, null for
    // etag and expireDays, a fixed default for the other text fields.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpRemoteFolderUid;
    if (_cursorIndexOfRemoteFolderUid == -1) {
      _tmpRemoteFolderUid = "";
    } else {
      _tmpRemoteFolderUid = cursor.getString(_cursorIndexOfRemoteFolderUid);
    }
    final String _tmpAccountUid;
    if (_cursorIndexOfAccountUid == -1) {
      _tmpAccountUid = "";
    } else {
      _tmpAccountUid = cursor.getString(_cursorIndexOfAccountUid);
    }
    final long _tmpAccountId;
    if (_cursorIndexOfAccountId == -1) {
      _tmpAccountId = 0;
    } else {
      _tmpAccountId = cursor.getLong(_cursorIndexOfAccountId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = "";
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpPath;
    if (_cursorIndexOfPath == -1) {
      _tmpPath = "";
    } else {
      _tmpPath = cursor.getString(_cursorIndexOfPath);
    }
    final int _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
    }
    final int _tmpUnreadCount;
    if (_cursorIndexOfUnreadCount == -1) {
      _tmpUnreadCount = 0;
    } else {
      _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
    }
    final int _tmpTotalMailCount;
    if (_cursorIndexOfTotalMailCount == -1) {
      _tmpTotalMailCount = 0;
    } else {
      _tmpTotalMailCount = cursor.getInt(_cursorIndexOfTotalMailCount);
    }
    final boolean _tmpIsSyncEnabled;
    if (_cursorIndexOfIsSyncEnabled == -1) {
      _tmpIsSyncEnabled = false;
    } else {
      // Any non-zero stored value reads as true, 0 as false.
      _tmpIsSyncEnabled = cursor.getInt(_cursorIndexOfIsSyncEnabled) != 0;
    }
    final long _tmpParentFolderId;
    if (_cursorIndexOfParentFolderId == -1) {
      _tmpParentFolderId = 0;
    } else {
      _tmpParentFolderId = cursor.getLong(_cursorIndexOfParentFolderId);
    }
    final long _tmpLastSynced;
    if (_cursorIndexOfLastSynced == -1) {
      _tmpLastSynced = 0;
    } else {
      _tmpLastSynced = cursor.getLong(_cursorIndexOfLastSynced);
    }
    final int _tmpDepth;
    if (_cursorIndexOfDepth == -1) {
      _tmpDepth = 0;
    } else {
      _tmpDepth = cursor.getInt(_cursorIndexOfDepth);
    }
    final boolean _tmpCurrentlyRefreshing;
    if (_cursorIndexOfCurrentlyRefreshing == -1) {
      _tmpCurrentlyRefreshing = false;
    } else {
      _tmpCurrentlyRefreshing = cursor.getInt(_cursorIndexOfCurrentlyRefreshing) != 0;
    }
    final String _tmpSortingPath;
    if (_cursorIndexOfSortingPath == -1) {
      _tmpSortingPath = "";
    } else {
      _tmpSortingPath = cursor.getString(_cursorIndexOfSortingPath);
    }
    // etag checks for SQL NULL, so a cleared etag comes back as null.
    final String _tmpEtag;
    if (_cursorIndexOfEtag == -1) {
      _tmpEtag = null;
    } else if (cursor.isNull(_cursorIndexOfEtag)) {
      _tmpEtag = null;
    } else {
      _tmpEtag = cursor.getString(_cursorIndexOfEtag);
    }
    // expireDays also checks for SQL NULL and comes back as a null Integer.
    final Integer _tmpExpireDays;
    if (_cursorIndexOfExpireDays == -1) {
      _tmpExpireDays = null;
    } else if (cursor.isNull(_cursorIndexOfExpireDays)) {
      _tmpExpireDays = null;
    } else {
      _tmpExpireDays = cursor.getInt(_cursorIndexOfExpireDays);
    }
    final long _tmpLastVisit;
    if (_cursorIndexOfLastVisit == -1) {
      _tmpLastVisit = 0;
    } else {
      _tmpLastVisit = cursor.getLong(_cursorIndexOfLastVisit);
    }
    final long _tmpSyncPoint;
    if (_cursorIndexOfSyncPoint == -1) {
      _tmpSyncPoint = 0;
    } else {
      _tmpSyncPoint = cursor.getLong(_cursorIndexOfSyncPoint);
    }
    // Arguments are positional and have to follow the order of FolderEntity's constructor
    // parameters.
    _entity = new FolderEntity(_tmpId, _tmpRemoteFolderUid, _tmpAccountUid, _tmpAccountId, _tmpName, _tmpPath, _tmpType, _tmpUnreadCount, _tmpTotalMailCount, _tmpIsSyncEnabled, _tmpParentFolderId, _tmpLastSynced, _tmpDepth, _tmpCurrentlyRefreshing, _tmpSortingPath, _tmpEtag, _tmpExpireDays, _tmpLastVisit, _tmpSyncPoint);
    return _entity;
  }

  @Override
  public Integer getFolderType(final String accountUuid, final long folderId) {
    // Both account and id have to match, so a folder id of another account gives null.
    final String _sql = "SELECT type FROM folder_entity WHERE account_uid = ? AND id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Null when no row matches or the type column is NULL.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getInt(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private FolderManagementEntity __entityCursorConverter_FolderManagementEntity(@NonNull final Cursor cursor) {
    // Throws when the column is missing, so only queries that select the subFolderCount alias may
    // use this converter.
    final int _cursorIndexOfSubFolderCount = CursorUtil.getColumnIndexOrThrow(cursor, "subFolderCount");
    // Reads the folder's own columns from the same row, then adds the count.
    return new FolderManagementEntity(__entityCursorConverter_FolderEntity(cursor), cursor.getInt(_cursorIndexOfSubFolderCount));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
