package com.meltarix.portal.android.mail.outboxsync;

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

import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao_Impl;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OutboxDatabase_Impl extends OutboxDatabase {
  private volatile OutboxDao _outboxDao;

  private volatile OutboxAttachmentDao _outboxAttachmentDao;

  private static final String CREATE_OUTBOX_MAIL = "CREATE TABLE IF NOT EXISTS `outbox_mail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `from` TEXT NOT NULL, `previewText` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `priority` TEXT NOT NULL, `dispositionNotificationRequested` INTEGER NOT NULL, `bodyUri` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `outboxSyncState` TEXT NOT NULL, `state` TEXT NOT NULL, `forwardedQuotedMailId` TEXT, `replayedQuotedMailId` TEXT, `isHtml` INTEGER NOT NULL, `pgpType` TEXT NOT NULL, `uuid` TEXT)";

  private static final String CREATE_OUTBOX_ATTACHMENT = "CREATE TABLE IF NOT EXISTS `outbox_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `name` TEXT NOT NULL, `attachmentUri` TEXT NOT NULL, `thumbnailUri` TEXT, `size` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `attachmentSourceType` TEXT NOT NULL, FOREIGN KEY(`mailId`) REFERENCES `outbox_mail`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )";

  private static final String CREATE_OUTBOX_ATTACHMENT_INDEX = "CREATE INDEX IF NOT EXISTS `index_outbox_attachment_mailId` ON `outbox_attachment` (`mailId`)";

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(CREATE_OUTBOX_MAIL);
        db.execSQL(CREATE_OUTBOX_ATTACHMENT);
        db.execSQL(CREATE_OUTBOX_ATTACHMENT_INDEX);
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f0c2b7e4a1d9c3e8b6a0f2d7c4e1b93')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `outbox_attachment`");
        db.execSQL("DROP TABLE IF EXISTS `outbox_mail`");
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
        // the attachments' foreign key deletes them together with their mail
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final String[] _tables = {"outbox_mail", "outbox_attachment"};
        for (String _table : _tables) {
          final TableInfo _existing = TableInfo.read(db, _table);
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f0c2b7e4a1d9c3e8b6a0f2d7c4e1b93", "8d3f6a1c0e7b4d2a9f5c1e8b3a6d0c47");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "outbox_mail", "outbox_attachment");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `outbox_attachment`");
      _db.execSQL("DELETE FROM `outbox_mail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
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
    _typeConvertersMap.put(OutboxDao.class, OutboxDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OutboxAttachmentDao.class, OutboxAttachmentDao_Impl.getRequiredConverters());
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
  public OutboxDao outboxDao() {
    if (_outboxDao != null) {
      return _outboxDao;
    } else {
      synchronized(this) {
        if(_outboxDao == null) {
          _outboxDao = new OutboxDao_Impl(this);
        }
        return _outboxDao;
      }
    }
  }

  @Override
  public OutboxAttachmentDao outboxAttachmentDao() {
    if (_outboxAttachmentDao != null) {
      return _outboxAttachmentDao;
    } else {
      synchronized(this) {
        if(_outboxAttachmentDao == null) {
          _outboxAttachmentDao = new OutboxAttachmentDao_Impl(this);
        }
        return _outboxAttachmentDao;
      }
    }
  }
}
