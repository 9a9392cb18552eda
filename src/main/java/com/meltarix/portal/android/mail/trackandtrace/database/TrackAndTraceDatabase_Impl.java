/*
 * Implements TrackAndTraceDatabase on the Room runtime. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and validates the six tables and passes create, open and
 * destructive-migration events to the registered callbacks, then asks the configured factory for
 * the SQLite helper. The invalidation tracker watches the same six tables, so observed queries
 * rerun after writes. Each DAO getter creates its implementation once under a lock on the database
 * and caches it in a volatile field. clearAllTables empties every table in one transaction, then
 * checkpoints and vacuums the file.
 */
package com.meltarix.portal.android.mail.trackandtrace.database;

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

import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The suppression covers the whole class, so code added here gets no unchecked or deprecation
 * warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackAndTraceDatabase_Impl extends TrackAndTraceDatabase {
  // Cached DAO, null until its getter first runs; volatile lets the getter's unlocked null check
  // see a fully constructed instance written by another thread. The five fields below work the
  // same way.
  private volatile GenericOrderDao _genericOrderDao;

  private volatile GenericOrderMetaDao _genericOrderMetaDao;

  private volatile ShipmentDao _shipmentDao;

  private volatile TrackingDao _trackingDao;

  private volatile GenericOrderShipmentCrossRefDao _genericOrderShipmentCrossRefDao;

  private volatile FolderMetaDao _folderMetaDao;

  // Room calls this while setting up the database. The file is not opened here, only when the
  // helper's database is first requested, and at that point the delegate below runs.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 has to match the @Database version. RoomOpenHelper compares it with
    // the version stored in the file: an empty file gets createAllTables and onCreate, a lower
    // version goes through migrations, and an equal one just opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Date fields become nullable INTEGER epoch milliseconds, and the mailUids and shipmentIds
        // lists become comma-joined TEXT through RoomConverters. isTrustedSender and
        // unreadMailCounts are NOT NULL INTEGER. IF NOT EXISTS keeps the statement from failing on
        // a table that is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GenericOrder` (`genericOrderId` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `source` TEXT, `creationTime` INTEGER, `modificationTime` INTEGER, `description` TEXT, `unreadMailCounts` INTEGER NOT NULL, `brandAvatarUri` TEXT, `sealUri` TEXT, `isTrustedSender` INTEGER NOT NULL, `mailUids` TEXT NOT NULL, `shipmentIds` TEXT NOT NULL, PRIMARY KEY(`genericOrderId`))");
        // Keyed by genericOrderId alone, as GenericOrder and Shipment are by their ids, so one id
        // has at most one row across all accounts; accountUid is an ordinary column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GenericOrderMeta` (`genericOrderId` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `type` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `sortTime` INTEGER NOT NULL, `isMarkedToDelete` INTEGER NOT NULL, PRIMARY KEY(`genericOrderId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Shipment` (`shipmentId` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `carrier` TEXT, `trackingId` TEXT, `trackingState` TEXT, `trackingStateDetailed` TEXT, `trackingMessageShort` TEXT, `trackingMessageCarrier` TEXT, `description` TEXT, `manualStateChange` INTEGER NOT NULL, `carrierSupported` INTEGER NOT NULL, `trackingGenericUrl` TEXT, `trackingCustomUrl` TEXT, `modificationTime` INTEGER, PRIMARY KEY(`shipmentId`))");
        // Events point to their shipment only through the shipmentId value; with no foreign key
        // declared, the database does not tie the removal of Tracking rows to Shipment rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tracking` (`id` TEXT NOT NULL, `shipmentId` TEXT NOT NULL, `carrier` TEXT, `trackingId` TEXT, `timestamp` INTEGER, `country` TEXT, `location` TEXT, `carrierMessage` TEXT, `commonMessage` TEXT, `trackingState` TEXT, `trackingStateDetailed` TEXT, `estimatedDeliveryDate` INTEGER, `estimatedDeliveryTimeFrom` INTEGER, `estimatedDeliveryTimeTo` INTEGER, PRIMARY KEY(`id`))");
        // The composite key lets a shipment belong to several orders while each order-shipment
        // pair is stored once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GenericOrderShipmentCrossRef` (`genericOrderId` TEXT NOT NULL, `shipmentId` TEXT NOT NULL, PRIMARY KEY(`genericOrderId`, `shipmentId`))");
        // One row per account, holding a nullable last-sync time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FolderMeta` (`accountUid` TEXT NOT NULL, `lastSyncedTime` INTEGER, PRIMARY KEY(`accountUid`))");
        // Room's own bookkeeping table. The next statement keeps a single row with id 42 holding
        // the schema identity hash. On every open RoomOpenHelper compares that stored value with
        // the hash passed to its constructor further down, so the literal here and there must stay
        // identical.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2d9a22b06a59163d1e87a7eb9337e3e')");
      }

      // RoomOpenHelper calls this when it falls back to a destructive migration. All six tables
      // are dropped, room_master_table is left in place, and callbacks hear
      // onDestructiveMigration.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `GenericOrder`");
        db.execSQL("DROP TABLE IF EXISTS `GenericOrderMeta`");
        db.execSQL("DROP TABLE IF EXISTS `Shipment`");
        db.execSQL("DROP TABLE IF EXISTS `Tracking`");
        db.execSQL("DROP TABLE IF EXISTS `GenericOrderShipmentCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `FolderMeta`");
        // mCallbacks is read once into a local and may be null when no callbacks were registered,
        // hence the null check; onCreate and onOpen do the same.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs when the file is first created, after createAllTables, so callbacks see the empty
      // tables.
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
        // The connection is stored in RoomDatabase before anything else, so the invalidation
        // tracker set up next and the callbacks after it already see an open database.
        mDatabase = db;
        // Sets up the tracker's change recording on this connection; without this step, writes
        // would not notify observers of the tables listed in createInvalidationTracker.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations run; this schema declares no FTS
      // entity, so none of its own triggers exist for it to remove.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no FTS tables there are no triggers to recreate after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this to compare each table's expected description with the file:
      // after creating tables on a non-empty file, after migrations, and when a file has no stored
      // identity hash. The first table that differs returns false with an Expected/Found text, and
      // opening the database then fails with that text.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column holds name, SQL type, NOT NULL flag and primary-key position, where 0 means
        // not part of the key; genericOrderId is position 1 as the sole key column. The map's
        // initial capacity equals the column count, 12.
        final HashMap<String, TableInfo.Column> _columnsGenericOrder = new HashMap<String, TableInfo.Column>(12);
        _columnsGenericOrder.put("genericOrderId", new TableInfo.Column("genericOrderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("accountUid", new TableInfo.Column("accountUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("modificationTime", new TableInfo.Column("modificationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("unreadMailCounts", new TableInfo.Column("unreadMailCounts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("brandAvatarUri", new TableInfo.Column("brandAvatarUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("sealUri", new TableInfo.Column("sealUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("isTrustedSender", new TableInfo.Column("isTrustedSender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("mailUids", new TableInfo.Column("mailUids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("shipmentIds", new TableInfo.Column("shipmentIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets. TableInfo equality also compares these, so an index or
        // foreign key added to the entity needs a matching entry here and in the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenericOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenericOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenericOrder = new TableInfo("GenericOrder", _columnsGenericOrder, _foreignKeysGenericOrder, _indicesGenericOrder);
        // Reads the table as it exists in the file; a missing table comes back with no columns,
        // which cannot equal the expected description and so fails validation.
        final TableInfo _existingGenericOrder = TableInfo.read(db, "GenericOrder");
        // Checks stop at the first differing table, so the message names only that one even if
        // later tables differ too.
        if (!_infoGenericOrder.equals(_existingGenericOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "GenericOrder(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity).\n"
                  + " Expected:\n" + _infoGenericOrder + "\n"
                  + " Found:\n" + _existingGenericOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsGenericOrderMeta = new HashMap<String, TableInfo.Column>(6);
        // Every GenericOrderMeta column is NOT NULL, matching its CREATE statement; the notNull
        // flags here and the constraints in the file must agree column by column.
        _columnsGenericOrderMeta.put("genericOrderId", new TableInfo.Column("genericOrderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderMeta.put("accountUid", new TableInfo.Column("accountUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderMeta.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderMeta.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderMeta.put("sortTime", new TableInfo.Column("sortTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderMeta.put("isMarkedToDelete", new TableInfo.Column("isMarkedToDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenericOrderMeta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenericOrderMeta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenericOrderMeta = new TableInfo("GenericOrderMeta", _columnsGenericOrderMeta, _foreignKeysGenericOrderMeta, _indicesGenericOrderMeta);
        final TableInfo _existingGenericOrderMeta = TableInfo.read(db, "GenericOrderMeta");
        if (!_infoGenericOrderMeta.equals(_existingGenericOrderMeta)) {
          return new RoomOpenHelper.ValidationResult(false, "GenericOrderMeta(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity).\n"
                  + " Expected:\n" + _infoGenericOrderMeta + "\n"
                  + " Found:\n" + _existingGenericOrderMeta);
        }
        final HashMap<String, TableInfo.Column> _columnsShipment = new HashMap<String, TableInfo.Column>(14);
        // Shipment has 14 columns; manualStateChange and carrierSupported are the only NOT NULL
        // ones besides the two ids.
        _columnsShipment.put("shipmentId", new TableInfo.Column("shipmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("accountUid", new TableInfo.Column("accountUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("carrier", new TableInfo.Column("carrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingId", new TableInfo.Column("trackingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingState", new TableInfo.Column("trackingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingStateDetailed", new TableInfo.Column("trackingStateDetailed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingMessageShort", new TableInfo.Column("trackingMessageShort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingMessageCarrier", new TableInfo.Column("trackingMessageCarrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("manualStateChange", new TableInfo.Column("manualStateChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("carrierSupported", new TableInfo.Column("carrierSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingGenericUrl", new TableInfo.Column("trackingGenericUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingCustomUrl", new TableInfo.Column("trackingCustomUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("modificationTime", new TableInfo.Column("modificationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShipment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShipment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShipment = new TableInfo("Shipment", _columnsShipment, _foreignKeysShipment, _indicesShipment);
        final TableInfo _existingShipment = TableInfo.read(db, "Shipment");
        if (!_infoShipment.equals(_existingShipment)) {
          return new RoomOpenHelper.ValidationResult(false, "Shipment(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity).\n"
                  + " Expected:\n" + _infoShipment + "\n"
                  + " Found:\n" + _existingShipment);
        }
        final HashMap<String, TableInfo.Column> _columnsTracking = new HashMap<String, TableInfo.Column>(14);
        // Tracking rows are keyed by their own id, while shipmentId is a plain NOT NULL column
        // with no index, as the empty index set below confirms.
        _columnsTracking.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("shipmentId", new TableInfo.Column("shipmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("carrier", new TableInfo.Column("carrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("trackingId", new TableInfo.Column("trackingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("carrierMessage", new TableInfo.Column("carrierMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("commonMessage", new TableInfo.Column("commonMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("trackingState", new TableInfo.Column("trackingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("trackingStateDetailed", new TableInfo.Column("trackingStateDetailed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("estimatedDeliveryDate", new TableInfo.Column("estimatedDeliveryDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("estimatedDeliveryTimeFrom", new TableInfo.Column("estimatedDeliveryTimeFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("estimatedDeliveryTimeTo", new TableInfo.Column("estimatedDeliveryTimeTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracking = new TableInfo("Tracking", _columnsTracking, _foreignKeysTracking, _indicesTracking);
        final TableInfo _existingTracking = TableInfo.read(db, "Tracking");
        if (!_infoTracking.equals(_existingTracking)) {
          return new RoomOpenHelper.ValidationResult(false, "Tracking(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity).\n"
                  + " Expected:\n" + _infoTracking + "\n"
                  + " Found:\n" + _existingTracking);
        }
        final HashMap<String, TableInfo.Column> _columnsGenericOrderShipmentCrossRef = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 give the key column order, genericOrderId then shipmentId, which has
        // to match the PRIMARY KEY clause of the CREATE statement.
        _columnsGenericOrderShipmentCrossRef.put("genericOrderId", new TableInfo.Column("genericOrderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderShipmentCrossRef.put("shipmentId", new TableInfo.Column("shipmentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenericOrderShipmentCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenericOrderShipmentCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenericOrderShipmentCrossRef = new TableInfo("GenericOrderShipmentCrossRef", _columnsGenericOrderShipmentCrossRef, _foreignKeysGenericOrderShipmentCrossRef, _indicesGenericOrderShipmentCrossRef);
        final TableInfo _existingGenericOrderShipmentCrossRef = TableInfo.read(db, "GenericOrderShipmentCrossRef");
        if (!_infoGenericOrderShipmentCrossRef.equals(_existingGenericOrderShipmentCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "GenericOrderShipmentCrossRef(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity).\n"
                  + " Expected:\n" + _infoGenericOrderShipmentCrossRef + "\n"
                  + " Found:\n" + _existingGenericOrderShipmentCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsFolderMeta = new HashMap<String, TableInfo.Column>(2);
        // accountUid at position 1 is the whole key; lastSyncedTime may be null.
        _columnsFolderMeta.put("accountUid", new TableInfo.Column("accountUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderMeta.put("lastSyncedTime", new TableInfo.Column("lastSyncedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolderMeta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolderMeta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolderMeta = new TableInfo("FolderMeta", _columnsFolderMeta, _foreignKeysFolderMeta, _indicesFolderMeta);
        final TableInfo _existingFolderMeta = TableInfo.read(db, "FolderMeta");
        if (!_infoFolderMeta.equals(_existingFolderMeta)) {
          return new RoomOpenHelper.ValidationResult(false, "FolderMeta(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity).\n"
                  + " Expected:\n" + _infoFolderMeta + "\n"
                  + " Found:\n" + _existingFolderMeta);
        }
        // Reached only when all six tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d2d9a22b06a59163d1e87a7eb9337e3e", "d2d9a22b06a59163d1e87a7eb9337e3e");
    // The helper configuration takes context and file name from Room's DatabaseConfiguration and
    // uses the RoomOpenHelper above as its callback; a null name gives an in-memory database that
    // lasts only while it is open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory chooses which SQLite implementation backs the returned helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, hence the two empty maps. The table names that follow are
    // the ones whose writes notify observers, so a new entity table has to be added to that list
    // or queries reading it will not refresh.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GenericOrder", "GenericOrderMeta", "Shipment", "Tracking", "GenericOrderShipmentCrossRef", "FolderMeta");
  }

  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction, so a failure part way rolls every table back rather
      // than leaving some emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GenericOrder`");
      _db.execSQL("DELETE FROM `GenericOrderMeta`");
      _db.execSQL("DELETE FROM `Shipment`");
      _db.execSQL("DELETE FROM `Tracking`");
      _db.execSQL("DELETE FROM `GenericOrderShipmentCrossRef`");
      _db.execSQL("DELETE FROM `FolderMeta`");
      // Reached only if every DELETE succeeded; otherwise endTransaction rolls the deletions back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, closing the transaction before the checkpoint
      // and VACUUM below.
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log into the main file, so the VACUUM that
      // follows can compact it; the query's cursor is closed straight away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction on this
      // connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing; Room
    // uses the map to check that converters marked as provided were handed to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GenericOrderDao.class, GenericOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenericOrderMetaDao.class, GenericOrderMetaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShipmentDao.class, ShipmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackingDao.class, TrackingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenericOrderShipmentCrossRefDao.class, GenericOrderShipmentCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderMetaDao.class, FolderMetaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist for this schema, so both the spec set here and the migration list
    // below are empty.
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
  public GenericOrderDao genericOrderDao() {
    // Double-checked creation: the unlocked read returns the cached DAO on the fast path, and the
    // re-check inside the lock makes concurrent first callers share one instance instead of each
    // building their own.
    if (_genericOrderDao != null) {
      return _genericOrderDao;
    } else {
      // The lock is the database object itself, so all six getters and any other code
      // synchronizing on this instance wait on the same monitor.
      synchronized(this) {
        if(_genericOrderDao == null) {
          _genericOrderDao = new GenericOrderDao_Impl(this);
        }
        return _genericOrderDao;
      }
    }
  }

  @Override
  public GenericOrderMetaDao genericOrderMetaDao() {
    if (_genericOrderMetaDao != null) {
      return _genericOrderMetaDao;
    } else {
      synchronized(this) {
        if(_genericOrderMetaDao == null) {
          _genericOrderMetaDao = new GenericOrderMetaDao_Impl(this);
        }
        return _genericOrderMetaDao;
      }
    }
  }

  @Override
  public ShipmentDao shipmentDao() {
    if (_shipmentDao != null) {
      return _shipmentDao;
    } else {
      synchronized(this) {
        if(_shipmentDao == null) {
          _shipmentDao = new ShipmentDao_Impl(this);
        }
        return _shipmentDao;
      }
    }
  }

  @Override
  public TrackingDao trackingDao() {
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

  @Override
  public GenericOrderShipmentCrossRefDao genericOrderShipmentCrossRefDao() {
    if (_genericOrderShipmentCrossRefDao != null) {
      return _genericOrderShipmentCrossRefDao;
    } else {
      synchronized(this) {
        if(_genericOrderShipmentCrossRefDao == null) {
          _genericOrderShipmentCrossRefDao = new GenericOrderShipmentCrossRefDao_Impl(this);
        }
        return _genericOrderShipmentCrossRefDao;
      }
    }
  }

  // Last of the six getters; a new DAO needs a field, a getter of this shape and an entry in
  // getRequiredTypeConverters.
  @Override
  public FolderMetaDao folderMetaDao() {
    if (_folderMetaDao != null) {
      return _folderMetaDao;
    } else {
      synchronized(this) {
        if(_folderMetaDao == null) {
          _folderMetaDao = new FolderMetaDao_Impl(this);
        }
        return _folderMetaDao;
      }
    }
  }
}
