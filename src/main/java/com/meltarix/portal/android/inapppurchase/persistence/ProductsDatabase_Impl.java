/*
 * Implements the products database on Room at schema version 2. It creates four tables with their
 * indexes, checks on open that each table exists, and gives out one DAO object of each kind,
 * created on first request and reused afterwards. The TABLES array drives dropping, validation,
 * invalidation tracking and clearing, while CREATE_TABLES drives creation. A new table therefore
 * has to appear in both arrays.
 */
package com.meltarix.portal.android.inapppurchase.persistence;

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


import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao;
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao_Impl;
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao;
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao_Impl;
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao;
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao_Impl;
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao;
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDatabase_Impl extends ProductsDatabase {
  // The DAO fields are volatile so that the double-checked getters below only ever see a fully
  // constructed DAO written by another thread.
  private volatile HighlightDao _highlightDao;

  private volatile ProductDao _productDao;

  private volatile EntryPointDao _entryPointDao;

  private volatile EntryPointProductXRefDao _entryPointProductXRefDao;

  // Table and column names follow the checked-in DAO implementations.
  private static final String[] TABLES = {"ProductEntity", "ProductHighlights", "EntryPointProductXRefEntity", "EntryPoint"};

  // Each CREATE TABLE comes before the indexes on that table, because an index needs its table to
  // exist. IF NOT EXISTS makes a repeated run harmless. Defaults such as '[]' for productIds and
  // productIdsSorted fill rows that were written without those columns.
  private static final String[] CREATE_TABLES = {
    "CREATE TABLE IF NOT EXISTS `ProductEntity` (`idInCocos` TEXT NOT NULL, `playStoreProductId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `price` TEXT NOT NULL, `subscriptionPeriod` TEXT NOT NULL, `freeTrialPeriod` TEXT NOT NULL, `crownType` TEXT NOT NULL, `hidePurchaseButton` INTEGER NOT NULL, `contractUrl` TEXT, `moduleType` TEXT, `productIds` TEXT NOT NULL DEFAULT '[]', `priceAmountMicros` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`idInCocos`))",
    "CREATE INDEX IF NOT EXISTS `index_ProductEntity_moduleType` ON `ProductEntity` (`moduleType`)",
    "CREATE TABLE IF NOT EXISTS `ProductHighlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `text` TEXT NOT NULL, `type` INTEGER NOT NULL, `moduleType` TEXT)",
    "CREATE INDEX IF NOT EXISTS `index_ProductHighlights_moduleType` ON `ProductHighlights` (`moduleType`)",
    "CREATE TABLE IF NOT EXISTS `EntryPointProductXRefEntity` (`entryPointId` TEXT NOT NULL, `productId` TEXT NOT NULL, `moduleType` TEXT, PRIMARY KEY(`entryPointId`, `productId`))",
    "CREATE INDEX IF NOT EXISTS `index_EntryPointProductXRefEntity_entryPointId` ON `EntryPointProductXRefEntity` (`entryPointId`)",
    "CREATE INDEX IF NOT EXISTS `index_EntryPointProductXRefEntity_productId` ON `EntryPointProductXRefEntity` (`productId`)",
    "CREATE TABLE IF NOT EXISTS `EntryPoint` (`entryPointId` TEXT NOT NULL, `preSelectedProductId` TEXT NOT NULL DEFAULT '', `bestSellerProductId` TEXT NOT NULL DEFAULT '', `specialProductId` TEXT, `productIdsSorted` TEXT NOT NULL DEFAULT '[]', `campaign` TEXT NOT NULL DEFAULT '', `variant` TEXT NOT NULL DEFAULT '', `moduleType` TEXT, PRIMARY KEY(`entryPointId`))"
  };

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(2) declares schema version 2. The two strings after the delegate are the identity
    // hash and the legacy hash, which RoomOpenHelper compares with the hash stored in
    // room_master_table when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _create : CREATE_TABLES) {
          db.execSQL(_create);
        }
        // The master table is created after the app tables. Then the row with id 42 stores the
        // identity hash, so a later open of this file matches the expected hash.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d2e4b90c1a35f68e0b9d4a2c6f13e85')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are dropped in TABLES order. The registered callbacks hear about the destructive
        // migration only after every table is gone.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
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
        // mDatabase is set and the invalidation tracker is initialized before the app's callbacks
        // run, so callbacks that query or observe tables find both ready.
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
        // Full-text-search sync triggers are removed before a migration. This schema declares no
        // FTS table, so nothing here depends on it.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // A table passes when TableInfo.read finds any column for it. Column names and types are
        // not compared here.
        for (String _table : TABLES) {
          final TableInfo _existing = TableInfo.read(db, _table);
          // A missing table reads back with no columns. The failed result names that table, and
          // Room stops opening the database with that message.
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7d2e4b90c1a35f68e0b9d4a2c6f13e85", "a17e5c0d92b84f3e6c1d0a7b58e2f946");
    // The callback is wired into an open helper that uses the file name and helper factory from
    // the Room configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker observes only the four tables in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file.
      // VACUUM then shrinks the file, but only when no outer transaction is still open, since
      // SQLite does not allow VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs. ProductDao_Impl reports none, because it
    // uses its converter directly.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HighlightDao.class, HighlightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntryPointDao.class, EntryPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntryPointProductXRefDao.class, EntryPointProductXRefDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The schema declares no auto-migration specs, so this set and the auto-migration list below
    // are both empty.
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
  public HighlightDao productHighlightsDao() {
    // Once the DAO exists, this returns it without locking. The synchronized block checks again,
    // so two threads racing on first use still create only one HighlightDao_Impl.
    if (_highlightDao != null) {
      return _highlightDao;
    } else {
      synchronized(this) {
        if(_highlightDao == null) {
          _highlightDao = new HighlightDao_Impl(this);
        }
        return _highlightDao;
      }
    }
  }

  @Override
  public ProductDao productsDao() {
    // Uses the same double-checked creation, so the database hands out one ProductDao_Impl for its
    // whole life.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public EntryPointDao entryPointDao() {
    // Creates the EntryPointDao_Impl once under the database's lock, and reads after that skip the
    // lock.
    if (_entryPointDao != null) {
      return _entryPointDao;
    } else {
      synchronized(this) {
        if(_entryPointDao == null) {
          _entryPointDao = new EntryPointDao_Impl(this);
        }
        return _entryPointDao;
      }
    }
  }

  @Override
  public EntryPointProductXRefDao entryPointProductXRefDao() {
    // Creates the EntryPointProductXRefDao_Impl once under the database's lock, and reads after
    // that skip the lock.
    if (_entryPointProductXRefDao != null) {
      return _entryPointProductXRefDao;
    } else {
      synchronized(this) {
        if(_entryPointProductXRefDao == null) {
          _entryPointProductXRefDao = new EntryPointProductXRefDao_Impl(this);
        }
        return _entryPointProductXRefDao;
      }
    }
  }
}
