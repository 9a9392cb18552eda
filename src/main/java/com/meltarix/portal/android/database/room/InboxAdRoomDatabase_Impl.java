/*
 * Implements the inbox-ad Room database over three tables: ads, their images and per-account
 * pre-bidding ad units. Room calls createOpenHelper once. Its callback runs createAllTables on a
 * new file, compares the stored identity hash on an existing one, and runs onOpen on every open,
 * which turns on foreign keys before user callbacks run. clearAllTables empties the three tables
 * in one transaction, and each DAO getter builds its DAO on the first call and returns it
 * afterwards.
 */
package com.meltarix.portal.android.database.room;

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

import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.database.room.dao.InboxAdDao_Impl;
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao;
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao_Impl;
import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao;
import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxAdRoomDatabase_Impl extends InboxAdRoomDatabase {
  // Volatile so a DAO built under the lock is seen fully by threads that later read the field
  // without the lock.
  private volatile InboxAdDao _inboxAdDao;

  private volatile InboxAdImageDao _inboxAdImageDao;

  private volatile AccountPreBiddingAdUnitDao _accountPreBiddingAdUnitDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. createAllTables stores the first hash passed below in room_master_table,
    // and Room refuses to open a file whose stored hash matches neither of the two hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_ad` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `accountUuid` TEXT NOT NULL, `folderType` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `sender` TEXT, `subject` TEXT, `preview` TEXT, `contentUrl` TEXT, `iconUrl` TEXT, `avatarIconUri` TEXT, `optoutUrl` TEXT, `campaignId` TEXT, `bannerId` TEXT, `ppid` TEXT, `targetingParameters` TEXT NOT NULL, `clickTrackingUrls` TEXT NOT NULL, `displayTrackingUrls` TEXT NOT NULL, `closeButtonDelay` INTEGER NOT NULL, `showVisuals` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isFallback` INTEGER NOT NULL, `lastTracked` INTEGER NOT NULL, `pgaAspectRatio` REAL NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_inbox_ad_uuid` ON `inbox_ad` (`uuid`)");
        // accountUuid leads the composite index, so the index also serves filters on accountUuid
        // alone, but not filters on folderType alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_inbox_ad_accountUuid_folderType` ON `inbox_ad` (`accountUuid`, `folderType`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_ad_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentAdId` INTEGER NOT NULL, `url` TEXT NOT NULL, `clickUrl` TEXT, `clickTrackingUrls` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, FOREIGN KEY(`parentAdId`) REFERENCES `inbox_ad`(`adId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_inbox_ad_image_parentAdId` ON `inbox_ad_image` (`parentAdId`)");
        // One ad unit per account and category pair; inserting the same pair again violates the
        // primary key unless the insert replaces the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account_pre_bidding_ad_unit` (`accountUuid` TEXT NOT NULL, `category` TEXT NOT NULL, `preBiddingAdUnit` TEXT NOT NULL, PRIMARY KEY(`accountUuid`, `category`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e2b9c4d1f0a4e3b8c6d5a2f9e1b7c30')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Images are dropped before the ads they reference; the callbacks below are then told that
        // the data was wiped.
        db.execSQL("DROP TABLE IF EXISTS `inbox_ad_image`");
        db.execSQL("DROP TABLE IF EXISTS `inbox_ad`");
        db.execSQL("DROP TABLE IF EXISTS `account_pre_bidding_ad_unit`");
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
        mDatabase = db;
        // SQLite starts every connection with foreign keys off, so this must run on each open for
        // the image cascade and the parentAdId check to apply.
        db.execSQL("PRAGMA foreign_keys = ON");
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
        // Removes Room's FTS sync triggers before migration statements run; this database has
        // none, so onPostMigrate has nothing to recreate.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Only existence is checked: TableInfo.read returns no columns for a table that isn't
        // there, and the first missing table ends the loop with its name in the message.
        final String[] _tables = {"inbox_ad", "inbox_ad_image", "account_pre_bidding_ad_unit"};
        for (String _table : _tables) {
          final TableInfo _existing = TableInfo.read(db, _table);
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7e2b9c4d1f0a4e3b8c6d5a2f9e1b7c30", "c41e8a2d6b9f4037a5e2c8d1b6f3a904");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inbox_ad", "inbox_ad_image", "account_pre_bidding_ad_unit");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since InboxAdDatabaseInjectionModule doesn't allow main-thread
    // queries on its builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so no single delete below can fail on a reference;
      // images still go before the ads they belong to.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `inbox_ad_image`");
      _db.execSQL("DELETE FROM `inbox_ad`");
      _db.execSQL("DELETE FROM `account_pre_bidding_ad_unit`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw. The transaction was not marked successful in that case, so
      // it rolls back and the exception propagates after this cleanup.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM can't run inside a transaction, so it is skipped when this call was nested in a
      // caller's open transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // At init, Room checks that every converter listed here for a DAO was added to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InboxAdDao.class, InboxAdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InboxAdImageDao.class, InboxAdImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountPreBiddingAdUnitDao.class, AccountPreBiddingAdUnitDao_Impl.getRequiredConverters());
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
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public InboxAdDao inboxAdDao() {
    // Lock-free path once the DAO exists. The second null check inside the lock stops two threads
    // that both saw null from each building a DAO.
    if (_inboxAdDao != null) {
      return _inboxAdDao;
    } else {
      synchronized(this) {
        if(_inboxAdDao == null) {
          _inboxAdDao = new InboxAdDao_Impl(this);
        }
        return _inboxAdDao;
      }
    }
  }

  @Override
  public InboxAdImageDao inboxAdImageDao() {
    if (_inboxAdImageDao != null) {
      return _inboxAdImageDao;
    } else {
      synchronized(this) {
        if(_inboxAdImageDao == null) {
          _inboxAdImageDao = new InboxAdImageDao_Impl(this);
        }
        return _inboxAdImageDao;
      }
    }
  }

  @Override
  public AccountPreBiddingAdUnitDao accountPreBiddingAdUnitDao() {
    if (_accountPreBiddingAdUnitDao != null) {
      return _accountPreBiddingAdUnitDao;
    } else {
      synchronized(this) {
        if(_accountPreBiddingAdUnitDao == null) {
          _accountPreBiddingAdUnitDao = new AccountPreBiddingAdUnitDao_Impl(this);
        }
        return _accountPreBiddingAdUnitDao;
      }
    }
  }
}
