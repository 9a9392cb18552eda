/*
 * Implements the mail Room database. It creates and drops the schema of accounts, folders, mails
 * with their full-text index, virtual folders and per-mail extras, checks that schema on open,
 * tracks changes for observers, clears all data and hands out the eight DAOs. Room calls
 * createOpenHelper once. Its callback runs createAllTables on a new file, compares the stored
 * identity hash on an existing one, and runs onOpen on every open, which turns on foreign keys and
 * then runs the builder's callbacks, among them the account-row trigger. The per-mail tables
 * reference mail_entity through cascading foreign keys, and mail_entity references its folder and
 * account; this chain sets the order of drops and deletes.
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

import com.meltarix.portal.android.database.room.dao.AttachmentDao;
import com.meltarix.portal.android.database.room.dao.AttachmentDao_Impl;
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao;
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao_Impl;
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao;
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao_Impl;
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao;
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao_Impl;
import com.meltarix.portal.android.database.room.dao.FolderDao;
import com.meltarix.portal.android.database.room.dao.FolderDao_Impl;
import com.meltarix.portal.android.database.room.dao.MailDao;
import com.meltarix.portal.android.database.room.dao.MailDao_Impl;
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao;
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao_Impl;
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao;
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao_Impl;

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
public final class MailDatabase_Impl extends MailDatabase {
  // Volatile so a DAO built under the lock is seen fully by threads that later read the field
  // without the lock; all eight getters lock on this database object.
  private volatile FolderDao _folderDao;

  private volatile MailDao _mailDao;

  private volatile AttachmentDao _attachmentDao;

  private volatile SchemaOrgMailIdDao _schemaOrgMailIdDao;

  private volatile TrustedDialogImageDao _trustedDialogImageDao;

  private volatile TrustedDialogDiscountOfferDao _trustedDialogDiscountOfferDao;

  private volatile VirtualFolderDao _virtualFolderDao;

  private volatile MailVirtualFolderXRefDao _mailVirtualFolderXRefDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. createAllTables stores the first hash passed below in room_master_table,
    // and Room refuses to open a file whose stored hash matches neither of the two hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // An account is keyed by the pair (id, uid), which mail_entity references. Rows come from
        // the mail_account_row trigger that AccountRowCallback creates; its INSERT OR IGNORE
        // leaves an existing pair as it is when the same account stores another mail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account_entity` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, PRIMARY KEY(`id`, `uid`))");
        // parent_folder_id is a plain column with no foreign key, so SQLite neither checks the
        // folder tree nor cascades through it; only a folder's mails are deleted with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `folder_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_folder_uid` TEXT NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `type` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, `total_mail_count` INTEGER NOT NULL, `is_sync_enabled` INTEGER NOT NULL, `parent_folder_id` INTEGER NOT NULL, `last_synced` INTEGER NOT NULL, `depth` INTEGER NOT NULL, `currently_refreshing` INTEGER NOT NULL, `sorting_path` TEXT NOT NULL, `etag` TEXT, `expire_days` INTEGER, `last_visit` INTEGER NOT NULL, `sync_point` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_folder_entity_account_uid` ON `folder_entity` (`account_uid`)");
        // A mail needs both its account row, matched on id and uid together, and its folder.
        // Deleting either one deletes the mail, and ON UPDATE CASCADE carries a changed key into
        // the mail. This is why the account trigger runs BEFORE INSERT; an insert with an unknown
        // folderId still fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mail_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_mail_uid` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `email_from` TEXT, `replyTo` TEXT, `email_to` TEXT, `cc` TEXT, `bcc` TEXT, `date` INTEGER, `internalDate` INTEGER NOT NULL, `priority` INTEGER, `dispositionNotificationExpected` INTEGER NOT NULL, `body` TEXT, `preview` TEXT, `textbody` TEXT, `hasAttachments` INTEGER NOT NULL, `hasNonInlineAttachments` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `isForwarded` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `sealUri` TEXT, `trusted` INTEGER NOT NULL, `trustedLogoId` TEXT, `trustedCheckId` TEXT, `shouldShowPictures` INTEGER NOT NULL, `bodyDownloaded` INTEGER NOT NULL, `preview_downloaded` INTEGER, `mailBodyURI` TEXT, `pgpType` TEXT, `hasImages` INTEGER NOT NULL, `hasHtmlDisplayPart` INTEGER NOT NULL, `hasDisplayParts` INTEGER NOT NULL, `mailType` TEXT NOT NULL, `isOneClickNewsletterUnsubscription` INTEGER NOT NULL, `newsletterUnsubscribeUri` TEXT, `folderName` TEXT, `folderType` TEXT, `isNew` INTEGER NOT NULL, `brandAvatarUri` TEXT, FOREIGN KEY(`account_id`, `account_uid`) REFERENCES `account_entity`(`id`, `uid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`folderId`) REFERENCES `folder_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_entity_remote_mail_uid` ON `mail_entity` (`remote_mail_uid`)");
        // The index holds folderId and then id, so one folder's mails can be found and ordered by
        // id through the index; it also serves the folder cascade.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_entity_folderId_id` ON `mail_entity` (`folderId`, `id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_entity_bcc` ON `mail_entity` (`bcc`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_entity_cc` ON `mail_entity` (`cc`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_entity_replyTo` ON `mail_entity` (`replyTo`)");
        // Covers the account foreign key, so deleting or rekeying an account finds its mails
        // without scanning the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_entity_account_id_account_uid` ON `mail_entity` (`account_id`, `account_uid`)");
        // External-content FTS4: the text stays in mail_entity, and mail_fts holds only the index.
        // The index is keyed by docid, which the triggers set to the mail's rowid, that is, its
        // id.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `mail_fts` USING FTS4(`subject` TEXT, `sender` TEXT, `email_from` TEXT, `email_to` TEXT, `preview` TEXT, `textbody` TEXT, content=`mail_entity`)");
        // The four triggers keep the index in step with mail_entity. The BEFORE triggers remove a
        // row's old entry while its old text can still be read from the content table, and the
        // AFTER triggers index the new text. Example: updating the subject of mail 7 deletes docid
        // 7, writes the row, then adds docid 7 with the new subject.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mail_fts_BEFORE_UPDATE BEFORE UPDATE ON `mail_entity` BEGIN DELETE FROM `mail_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mail_fts_BEFORE_DELETE BEFORE DELETE ON `mail_entity` BEGIN DELETE FROM `mail_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mail_fts_AFTER_UPDATE AFTER UPDATE ON `mail_entity` BEGIN INSERT INTO `mail_fts`(`docid`, `subject`, `sender`, `email_from`, `email_to`, `preview`, `textbody`) VALUES (NEW.`rowid`, NEW.`subject`, NEW.`sender`, NEW.`email_from`, NEW.`email_to`, NEW.`preview`, NEW.`textbody`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mail_fts_AFTER_INSERT AFTER INSERT ON `mail_entity` BEGIN INSERT INTO `mail_fts`(`docid`, `subject`, `sender`, `email_from`, `email_to`, `preview`, `textbody`) VALUES (NEW.`rowid`, NEW.`subject`, NEW.`sender`, NEW.`email_from`, NEW.`email_to`, NEW.`preview`, NEW.`textbody`); END");
        // No foreign key ties a virtual folder to account_entity or folder_entity; mails join a
        // virtual folder only through mail_virtual_folder_xref.
        db.execSQL("CREATE TABLE IF NOT EXISTS `virtual_folder_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_uid` TEXT NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `unread_count` INTEGER NOT NULL, `total_mail_count` INTEGER NOT NULL, `new_messages` INTEGER NOT NULL, `last_synced` INTEGER NOT NULL, `last_visit` INTEGER NOT NULL, `etag` TEXT, `currently_refreshing` INTEGER NOT NULL, `sync_point` INTEGER NOT NULL, `clear_new_query` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_virtual_folder_entity_account_uid` ON `virtual_folder_entity` (`account_uid`)");
        // One link per mail and virtual folder pair, deleted with either side. isNew here is kept
        // per link, separate from mail_entity.isNew.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mail_virtual_folder_xref` (`mailId` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`mailId`, `folderId`), FOREIGN KEY(`mailId`) REFERENCES `mail_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`folderId`) REFERENCES `virtual_folder_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // mailId already leads the primary key, so only folderId needs its own index, for lookups
        // and cascades from the folder side.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_virtual_folder_xref_folderId` ON `mail_virtual_folder_xref` (`folderId`)");
        // Attachments, trusted-dialog images and discount offers each belong to one mail and are
        // deleted along with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `name` TEXT NOT NULL, `contentType` TEXT, `size` INTEGER NOT NULL, `uri` TEXT NOT NULL, `localPathUri` TEXT, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, FOREIGN KEY(`mailId`) REFERENCES `mail_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_entity_mailId` ON `attachment_entity` (`mailId`)");
        // mailId alone is the primary key, so a mail has at most one row here, and that row holds
        // nothing else.
        db.execSQL("CREATE TABLE IF NOT EXISTS `schema_org_mail_id_entity` (`mailId` INTEGER NOT NULL, PRIMARY KEY(`mailId`), FOREIGN KEY(`mailId`) REFERENCES `mail_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trusted_dialog_image_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `trustedDialogImageUrl` TEXT NOT NULL, FOREIGN KEY(`mailId`) REFERENCES `mail_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trusted_dialog_image_entity_mailId` ON `trusted_dialog_image_entity` (`mailId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trusted_dialog_discount_offer_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `description` TEXT NOT NULL, `discountCode` TEXT NOT NULL, `validUntil` INTEGER NOT NULL, FOREIGN KEY(`mailId`) REFERENCES `mail_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trusted_dialog_discount_offer_entity_mailId` ON `trusted_dialog_discount_offer_entity` (`mailId`)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c71e4a09d2f35b8e6a0c9d1f4b7e2a54')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables that reference mail_entity go first, then mail_fts, mail_entity, folder_entity
        // and account_entity, the reverse of the references. Each DROP also removes that table's
        // indexes and triggers.
        db.execSQL("DROP TABLE IF EXISTS `trusted_dialog_discount_offer_entity`");
        db.execSQL("DROP TABLE IF EXISTS `trusted_dialog_image_entity`");
        db.execSQL("DROP TABLE IF EXISTS `schema_org_mail_id_entity`");
        db.execSQL("DROP TABLE IF EXISTS `attachment_entity`");
        db.execSQL("DROP TABLE IF EXISTS `mail_virtual_folder_xref`");
        db.execSQL("DROP TABLE IF EXISTS `virtual_folder_entity`");
        db.execSQL("DROP TABLE IF EXISTS `mail_fts`");
        db.execSQL("DROP TABLE IF EXISTS `mail_entity`");
        db.execSQL("DROP TABLE IF EXISTS `folder_entity`");
        db.execSQL("DROP TABLE IF EXISTS `account_entity`");
        // Callbacks learn that all data was wiped. AccountRowCallback overrides only onOpen, so
        // its trigger, which was dropped with mail_entity, is made again on the next open.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file. The account trigger doesn't exist yet at this
        // point; it comes from onOpen, which follows.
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
        // SQLite starts each connection with foreign keys off, so this must run on every open.
        // Without it none of the cascades above run, and a mail could be stored for a missing
        // folder.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection before the callbacks run.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          // Callbacks run last, with foreign keys on. AccountRowCallback's CREATE TRIGGER uses IF
          // NOT EXISTS, so reopening the file doesn't fail on the trigger made before.
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops the four room_fts_content_sync triggers so migration statements on mail_entity
        // don't write into mail_fts; onPostMigrate puts the triggers back.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // These are the same trigger statements as in createAllTables, and IF NOT EXISTS keeps
        // them harmless where a trigger still exists; the two copies have to stay alike.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mail_fts_BEFORE_UPDATE BEFORE UPDATE ON `mail_entity` BEGIN DELETE FROM `mail_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mail_fts_BEFORE_DELETE BEFORE DELETE ON `mail_entity` BEGIN DELETE FROM `mail_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mail_fts_AFTER_UPDATE AFTER UPDATE ON `mail_entity` BEGIN INSERT INTO `mail_fts`(`docid`, `subject`, `sender`, `email_from`, `email_to`, `preview`, `textbody`) VALUES (NEW.`rowid`, NEW.`subject`, NEW.`sender`, NEW.`email_from`, NEW.`email_to`, NEW.`preview`, NEW.`textbody`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mail_fts_AFTER_INSERT AFTER INSERT ON `mail_entity` BEGIN INSERT INTO `mail_fts`(`docid`, `subject`, `sender`, `email_from`, `email_to`, `preview`, `textbody`) VALUES (NEW.`rowid`, NEW.`subject`, NEW.`sender`, NEW.`email_from`, NEW.`email_to`, NEW.`preview`, NEW.`textbody`); END");
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // A table passes as soon as TableInfo.read finds any column for it. The first table with
        // none ends the loop with its name in the failure message.
        final String[] _tables = {"account_entity", "folder_entity", "mail_entity", "virtual_folder_entity", "mail_virtual_folder_xref", "attachment_entity", "schema_org_mail_id_entity", "trusted_dialog_image_entity", "trusted_dialog_discount_offer_entity"};
        for (String _table : _tables) {
          final TableInfo _existing = TableInfo.read(db, _table);
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c71e4a09d2f35b8e6a0c9d1f4b7e2a54", "5b8d2e6f1a0c4937b2e8d1f6c3a9e047");
    // The helper comes from the configured factory with this callback. It opens the file, and so
    // runs the steps above, only when a database is first requested from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Maps mail_fts onto mail_entity's table id, so an observer of an FTS query is notified when
    // mail_entity rows change, which the sync triggers carry into the index.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("mail_fts", "mail_entity");
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account_entity", "folder_entity", "mail_entity", "mail_fts", "virtual_folder_entity", "mail_virtual_folder_xref", "attachment_entity", "schema_org_mail_id_entity", "trusted_dialog_image_entity", "trusted_dialog_discount_offer_entity");
  }

  @Override
  public void clearAllTables() {
    // MailDatabaseInjectionModule allows main-thread queries on its builder, and this check
    // returns early in that case. A call from the main thread is therefore not refused and blocks
    // that thread through the deletes and VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so no single delete below fails on a reference while
      // related rows still exist or are already gone.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Rows are deleted from the tables that reference mail_entity first, down to account_entity
      // last, in the same order as dropAllTables.
      _db.execSQL("DELETE FROM `trusted_dialog_discount_offer_entity`");
      _db.execSQL("DELETE FROM `trusted_dialog_image_entity`");
      _db.execSQL("DELETE FROM `schema_org_mail_id_entity`");
      _db.execSQL("DELETE FROM `attachment_entity`");
      _db.execSQL("DELETE FROM `mail_virtual_folder_xref`");
      _db.execSQL("DELETE FROM `virtual_folder_entity`");
      _db.execSQL("DELETE FROM `mail_fts`");
      _db.execSQL("DELETE FROM `mail_entity`");
      _db.execSQL("DELETE FROM `folder_entity`");
      _db.execSQL("DELETE FROM `account_entity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw. The transaction wasn't marked successful in that case, so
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
    // At init, Room checks that every converter listed here for a DAO was added to the builder;
    // the map holds one entry per DAO, eight in all.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FolderDao.class, FolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MailDao.class, MailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SchemaOrgMailIdDao.class, SchemaOrgMailIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrustedDialogImageDao.class, TrustedDialogImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrustedDialogDiscountOfferDao.class, TrustedDialogDiscountOfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VirtualFolderDao.class, VirtualFolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MailVirtualFolderXRefDao.class, MailVirtualFolderXRefDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist at version 1, so the spec set and the migration list are both
    // empty.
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
  public FolderDao folderDao() {
    // Lock-free path once the DAO exists. The second null check inside the lock stops two threads
    // that both saw null from building two DAOs, so each database has one.
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  @Override
  public MailDao mailDao() {
    // Same pattern as folderDao. The lock is the database object shared by all eight getters, so a
    // first call here waits while another getter builds its DAO.
    if (_mailDao != null) {
      return _mailDao;
    } else {
      synchronized(this) {
        if(_mailDao == null) {
          _mailDao = new MailDao_Impl(this);
        }
        return _mailDao;
      }
    }
  }

  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  @Override
  public SchemaOrgMailIdDao schemaOrgMailIdDao() {
    if (_schemaOrgMailIdDao != null) {
      return _schemaOrgMailIdDao;
    } else {
      synchronized(this) {
        if(_schemaOrgMailIdDao == null) {
          _schemaOrgMailIdDao = new SchemaOrgMailIdDao_Impl(this);
        }
        return _schemaOrgMailIdDao;
      }
    }
  }

  @Override
  public TrustedDialogImageDao trustedDialogImageDao() {
    if (_trustedDialogImageDao != null) {
      return _trustedDialogImageDao;
    } else {
      synchronized(this) {
        if(_trustedDialogImageDao == null) {
          _trustedDialogImageDao = new TrustedDialogImageDao_Impl(this);
        }
        return _trustedDialogImageDao;
      }
    }
  }

  @Override
  public TrustedDialogDiscountOfferDao trustedDialogDiscountOfferDao() {
    if (_trustedDialogDiscountOfferDao != null) {
      return _trustedDialogDiscountOfferDao;
    } else {
      synchronized(this) {
        if(_trustedDialogDiscountOfferDao == null) {
          _trustedDialogDiscountOfferDao = new TrustedDialogDiscountOfferDao_Impl(this);
        }
        return _trustedDialogDiscountOfferDao;
      }
    }
  }

  @Override
  public VirtualFolderDao virtualFolderDao() {
    if (_virtualFolderDao != null) {
      return _virtualFolderDao;
    } else {
      synchronized(this) {
        if(_virtualFolderDao == null) {
          _virtualFolderDao = new VirtualFolderDao_Impl(this);
        }
        return _virtualFolderDao;
      }
    }
  }

  @Override
  public MailVirtualFolderXRefDao mailVirtualFolderXRefDao() {
    if (_mailVirtualFolderXRefDao != null) {
      return _mailVirtualFolderXRefDao;
    } else {
      synchronized(this) {
        if(_mailVirtualFolderXRefDao == null) {
          _mailVirtualFolderXRefDao = new MailVirtualFolderXRefDao_Impl(this);
        }
        return _mailVirtualFolderXRefDao;
      }
    }
  }
}
