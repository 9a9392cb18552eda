/*
 * Builds the SQLite layer behind the notification database. createOpenHelper supplies the delegate
 * that creates, validates and opens schema version 1, whose only table is security_notifications.
 * The invalidation tracker watches that table so registered observers learn of changes. The DAO is
 * created lazily, once per database, and shares this database. clearAllTables empties the table
 * and compacts the file, and it must not run on the main thread.
 */
package com.meltarix.portal.android.securityverification.notification.data.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SecurityNotificationDatabase_Impl extends SecurityNotificationDatabase {
  private volatile NotificationDao _notificationDao;

  // IF NOT EXISTS makes this a no-op on a file that already has the table, so existing rows
  // survive. Its columns must match what the DAO binds and reads.
  private static final String CREATE_SECURITY_NOTIFICATIONS = "CREATE TABLE IF NOT EXISTS `security_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientId` TEXT NOT NULL, `confirmProcessId` TEXT NOT NULL, `notificationId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)";

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper checks the identity hash stored in room_master_table against the hash passed
    // below, so the value written in createAllTables must equal it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(CREATE_SECURITY_NOTIFICATIONS);
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the identity hash that is checked on each later open. INSERT OR REPLACE keeps a
        // single row under the fixed id.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c91e5f07d24b68e1f9c0b7d26a4e83')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `security_notifications`");
        // mCallbacks is read once into a local, and a null list skips notification.
        // onDestructiveMigration runs only after the table is dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both already see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final String[] _tables = {"security_notifications"};
        for (String _table : _tables) {
          final TableInfo _existing = TableInfo.read(db, _table);
          // TableInfo.read of an absent table yields no columns, so this check only detects a
          // missing table; column types and constraints are not compared.
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3c91e5f07d24b68e1f9c0b7d26a4e83", "1e7b4c90d3a65f28b0c4e9a17d5f2b36");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "security_notifications");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `security_notifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the deleted rows also leave the WAL
      // file. VACUUM is skipped while an outer transaction is still open, since SQLite refuses
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked locking. The volatile field lets the fast path skip the lock, and the second
    // null check inside the lock stops two threads from creating separate DAOs.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }
}
