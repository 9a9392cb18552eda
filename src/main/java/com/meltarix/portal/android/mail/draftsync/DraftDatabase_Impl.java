/*
 * Implements DraftDatabase on Room's runtime. It creates the three tables and their indexes on a
 * new database and drops them on a destructive migration. At open it checks that each table exists
 * and switches on foreign keys, so deleting a draft removes its revisions and those revisions'
 * attachments. The two DAOs are created lazily, once per database instance. clearAllTables empties
 * every table inside one transaction and then compacts the file.
 */
package com.meltarix.portal.android.mail.draftsync;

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

import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao;
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao_Impl;
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao;
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftDatabase_Impl extends DraftDatabase {
  // volatile, so the unlocked read in draftDao sees a DAO that another thread has fully built.
  private volatile DraftDao _draftDao;

  private volatile DraftAttachmentDao _draftAttachmentDao;

  private static final String CREATE_DRAFT = "CREATE TABLE IF NOT EXISTS `draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `remoteUid` TEXT)";

  // A revision belongs to one draft through draftId. ON DELETE CASCADE removes it together with
  // its draft, but only while foreign_keys is on, which onOpen ensures.
  private static final String CREATE_REVISION = "CREATE TABLE IF NOT EXISTS `revision` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftId` INTEGER NOT NULL, `timeSaved` INTEGER NOT NULL, `syncState` TEXT NOT NULL, `bodyUri` TEXT, `quotedMailUri` TEXT, `subject` TEXT NOT NULL, `senderRealName` TEXT NOT NULL, `senderMail` TEXT NOT NULL, `searchSnippet` TEXT NOT NULL, `to` TEXT NOT NULL, `cc` TEXT NOT NULL, `bcc` TEXT NOT NULL, `priority` TEXT NOT NULL, `dispositionNotificationRequested` INTEGER NOT NULL, FOREIGN KEY(`draftId`) REFERENCES `draft`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )";

  // Indexes draftId, so cascades from draft and lookups of a draft's revisions avoid a full table
  // scan.
  private static final String CREATE_REVISION_INDEX = "CREATE INDEX IF NOT EXISTS `index_revision_draftId` ON `revision` (`draftId`)";

  // sourceType is nullable TEXT, the same column MIGRATION_1_2 adds, so a database created fresh
  // at version 2 and one migrated from version 1 have the same columns; size may be null too.
  private static final String CREATE_DRAFT_ATTACHMENT = "CREATE TABLE IF NOT EXISTS `draft_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `revisionId` INTEGER NOT NULL, `attachmentUri` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUri` TEXT, `size` INTEGER, `contentType` TEXT, `sourceType` TEXT, FOREIGN KEY(`revisionId`) REFERENCES `revision`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )";

  private static final String CREATE_DRAFT_ATTACHMENT_INDEX = "CREATE INDEX IF NOT EXISTS `index_draft_attachment_revisionId` ON `draft_attachment` (`revisionId`)";

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 2, the version declared on DraftDatabase; the first
    // string after the delegate is the same value createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(CREATE_DRAFT);
        db.execSQL(CREATE_REVISION);
        db.execSQL(CREATE_REVISION_INDEX);
        db.execSQL(CREATE_DRAFT_ATTACHMENT);
        db.execSQL(CREATE_DRAFT_ATTACHMENT_INDEX);
        // Creates Room's master table and records the schema identity in it, which later opens
        // compare against.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3e91c5d07b24f6e8c1d9b0a2f4e6c38')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are dropped in reverse order of their references: attachments, then revisions,
        // then drafts.
        db.execSQL("DROP TABLE IF EXISTS `draft_attachment`");
        db.execSQL("DROP TABLE IF EXISTS `revision`");
        db.execSQL("DROP TABLE IF EXISTS `draft`");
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
        // revisions and attachments are deleted together with their draft
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the three tables named in
        // createInvalidationTracker.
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
        // Each table must read back with at least one column; the first table that does not fails
        // validation, with its name in the message.
        final String[] _tables = {"draft", "revision", "draft_attachment"};
        for (String _table : _tables) {
          final TableInfo _existing = TableInfo.read(db, _table);
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3e91c5d07b24f6e8c1d9b0a2f4e6c38", "6b2d8f0a4c1e7d3b9a5f2c8e0d6b4a17");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views; observers can watch any of these three tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "draft", "revision", "draft_attachment");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit, so the order of the deletes cannot break a
      // constraint partway through; child rows are still deleted first.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `draft_attachment`");
      _db.execSQL("DELETE FROM `revision`");
      _db.execSQL("DELETE FROM `draft`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded and closes the transaction; a full WAL
      // checkpoint then writes the log back into the database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the converter classes each DAO needs, so Room can check that they were registered.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DraftDao.class, DraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftAttachmentDao.class, DraftAttachmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because this database declares no auto migrations.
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
  public DraftDao draftDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock keeps two threads from building two DAOs.
    if (_draftDao != null) {
      return _draftDao;
    } else {
      synchronized(this) {
        if(_draftDao == null) {
          _draftDao = new DraftDao_Impl(this);
        }
        return _draftDao;
      }
    }
  }

  @Override
  public DraftAttachmentDao draftAttachmentDao() {
    // Same lazy, locked creation as draftDao, here for the attachment DAO.
    if (_draftAttachmentDao != null) {
      return _draftAttachmentDao;
    } else {
      synchronized(this) {
        if(_draftAttachmentDao == null) {
          _draftAttachmentDao = new DraftAttachmentDao_Impl(this);
        }
        return _draftAttachmentDao;
      }
    }
  }
}
