/*
 * Implements TrackingDatabase on top of Room's open helper. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the tracking_event table, and
 * hands that callback to the configured SQLite helper factory. When the database opens, the
 * delegate stores it and starts the invalidation tracker, which watches tracking_event.
 * clearAllTables deletes every row in one transaction, then checkpoints the write-ahead log and
 * vacuums. trackingDao creates one TrackingDao_Impl per database on first use and returns that
 * same instance to every caller.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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
public final class TrackingDatabase_Impl extends TrackingDatabase {
  // Volatile so that a thread reading it outside the lock in trackingDao sees a fully built
  // instance.
  private volatile TrackingDao _trackingDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the schema version this helper expects. When an existing database opens, the
    // stored value in room_master_table is compared with the two hash strings passed after the
    // delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes this do nothing for a table that is already there. The columns and
        // types must match onValidateSchema below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountUid` TEXT NOT NULL, `payload` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id keeps exactly one hash row, so a recreate
        // overwrites the row instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3c32805161ced84aa4b16e2fe9cb82a')");
      }

      // Runs on a destructive migration. It drops only the event table, then calls
      // onDestructiveMigration on each registered callback; when the list is null, no callback is
      // told.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tracking_event`");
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
        // The opened database is stored first, and the invalidation tracker is set up on it before
        // any callback's onOpen can use it.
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
        // Removes Room's FTS content-sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the expected shape of tracking_event with what TableInfo.read finds in the file.
      // Any difference in columns, foreign keys or indices fails validation, and the message shows
      // both shapes.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTrackingEvent = new HashMap<String, TableInfo.Column>(4);
        // Position 1 makes id the first and only primary-key column. A 0 on the other columns
        // means they are not part of the key.
        _columnsTrackingEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvent.put("accountUid", new TableInfo.Column("accountUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvent.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingEvent = new TableInfo("tracking_event", _columnsTrackingEvent, _foreignKeysTrackingEvent, _indicesTrackingEvent);
        final TableInfo _existingTrackingEvent = TableInfo.read(db, "tracking_event");
        if (!_infoTrackingEvent.equals(_existingTrackingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "tracking_event(com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity).\n"
                  + " Expected:\n" + _infoTrackingEvent + "\n"
                  + " Found:\n" + _existingTrackingEvent);
        }
        // A null message means the schema matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e3c32805161ced84aa4b16e2fe9cb82a", "e3c32805161ced84aa4b16e2fe9cb82a");
    // Takes the context and database name from the config. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only tracking_event
    // is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracking_event");
  }

  @Override
  public void clearAllTables() {
    // Throws unless main-thread queries were allowed, because both the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tracking_event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the delete succeeded. A full checkpoint
      // moves the log's pages into the main file before VACUUM runs.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was called
      // inside an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, for each DAO, the type converters it needs, so Room can check them against the
  // converters supplied at build time.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TrackingDao.class, TrackingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // There are no auto migrations: both this spec set and the list below are empty.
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
  public TrackingDao trackingDao() {
    // Double-checked locking. The unlocked read serves the usual case, and the second check under
    // the lock keeps two threads from each creating a DAO.
    if (_trackingDao != null) {
      return _trackingDao;
    } else {
      synchronized(this) {
        if(_trackingDao == null) {
          _trackingDao = new TrackingDao_Impl(this);
        }
        return _trackingDao;
      }
    }
  }
}
