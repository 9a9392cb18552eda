/*
 * Opens and manages the suggestions database for Room. createOpenHelper wires a RoomOpenHelper
 * delegate whose hooks Room calls as the file is created, opened, migrated or found to have a
 * different schema. The rest supplies the invalidation tracker, table clearing, empty converter
 * and migration lists, and one lazily created DAO. onOpen keeps the opened database and starts
 * invalidation tracking before the registered callbacks run, and every caller of
 * searchSuggestionsDao shares the same DAO.
 */
package com.meltarix.portal.ui.search.database;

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
public final class SearchSuggestionsDatabase_Impl extends SearchSuggestionsDatabase {
  private volatile SearchSuggestionsDao _searchSuggestionsDao;

  // query is the primary key, so each term is stored at most once; both columns are NOT NULL.
  private static final String CREATE_SEARCH_SUGGESTIONS = "CREATE TABLE IF NOT EXISTS `search_suggestions` (`query` TEXT NOT NULL, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`query`))";

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(CREATE_SEARCH_SUGGESTIONS);
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the schema identity hash, which RoomOpenHelper compares on later opens to tell
        // whether the stored schema matches this one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b9e7d15c2a84f60e1d7b3a59c0f2e68')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when a destructive migration recreates the schema; the table is dropped and each
        // registered callback is told before the tables are built again.
        db.execSQL("DROP TABLE IF EXISTS `search_suggestions`");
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
        // Kept first so the open database is in place before invalidation tracking starts and
        // before the callbacks below run.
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
        // Removes any full-text-search sync triggers before a migration runs; this schema defines
        // no such table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // A table counts as present when TableInfo reads at least one column for it; a missing
        // table fails validation with its name in the message.
        final String[] _tables = {"search_suggestions"};
        for (String _table : _tables) {
          final TableInfo _existing = TableInfo.read(db, _table);
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b9e7d15c2a84f60e1d7b3a59c0f2e68", "c41a8e0f6b2d93e7a5f1c8d04b6e2a97");
    // The helper factory from the configuration builds the open helper with the configured file
    // name and the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // search_suggestions is the only observed table, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_suggestions");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and vacuum below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_suggestions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint moves it into the main file and VACUUM
      // then shrinks the file; VACUUM cannot run inside a transaction, hence the check.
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
    _typeConvertersMap.put(SearchSuggestionsDao.class, SearchSuggestionsDao_Impl.getRequiredConverters());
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
  public SearchSuggestionsDao searchSuggestionsDao() {
    // Double-checked locking on the volatile field: the first caller creates the DAO inside the
    // lock, later callers return it without locking.
    if (_searchSuggestionsDao != null) {
      return _searchSuggestionsDao;
    } else {
      synchronized(this) {
        if(_searchSuggestionsDao == null) {
          _searchSuggestionsDao = new SearchSuggestionsDao_Impl(this);
        }
        return _searchSuggestionsDao;
      }
    }
  }
}
