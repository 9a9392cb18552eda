/*
 * Reads and writes mail rows in mail_entity through a RoomDatabase, with joins to folder_entity,
 * mail_fts and the virtual folder tables. Whole-entity writes go through three adapters built once
 * in the constructor, while targeted writes compile a statement, bind it and run it in a
 * transaction. Reads acquire a RoomSQLiteQuery, bind arguments in exactly the order of their
 * placeholders and return a plain value, a suspend result through CoroutinesRoom.execute, a Flow
 * through CoroutinesRoom.createFlow, or an RxJava Flowable; every row passes through one of the
 * private cursor converters.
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

import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.android.database.room.entities.MailIdEntity;
import com.meltarix.portal.android.database.room.entities.MailListEntity;
import com.meltarix.portal.android.database.room.entities.MailStarredEntity;
import com.meltarix.portal.android.database.room.entities.NotificationMailView;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.model.MessageType;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Cancellable;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDao_Impl extends MailDao {
  // The single database handle shared by every method here: transactions, compiled statements,
  // query execution and the invalidation tracker used by the Flow and Flowable readers all go
  // through it.
  private final RoomDatabase __db;

  // Writes whole MailEntity rows with INSERT OR IGNORE, so a row that clashes with an existing key
  // is skipped silently rather than replacing the stored mail or throwing.
  private final EntityInsertionAdapter<MailEntity> __insertionAdapterOfMailEntity;

  // Deletes by id only; every other field of the passed entity is ignored, so an outdated copy of
  // a mail still deletes the stored row.
  private final EntityDeletionOrUpdateAdapter<MailEntity> __deletionAdapterOfMailEntity;

  // Overwrites every column of the row whose id matches the entity's id; fields the caller did not
  // touch are written back with whatever the entity currently holds.
  private final EntityDeletionOrUpdateAdapter<MailEntity> __updateAdapterOfMailEntity;

  // The three adapters are created once per DAO and reused by every insert, update and delete call
  // below.
  public MailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailEntity = new EntityInsertionAdapter<MailEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list and the 48 placeholders must stay in the same order as the bind calls
        // below. nullif(?, 0) makes an id of 0 become NULL so SQLite assigns a new row id, while a
        // non-zero id is kept.
        return "INSERT OR IGNORE INTO `mail_entity` (`id`, `remote_mail_uid`, `folderId`, `account_uid`, `account_id`, `subject`, `sender`, `email_from`, `replyTo`, `email_to`, `cc`, `bcc`, `date`, `internalDate`, `priority`, `dispositionNotificationExpected`, `body`, `preview`, `textbody`, `hasAttachments`, `hasNonInlineAttachments`, `isUnread`, `isForwarded`, `isAnswered`, `isStarred`, `syncStatus`, `isSynced`, `isVisible`, `isHidden`, `sealUri`, `trusted`, `trustedLogoId`, `trustedCheckId`, `shouldShowPictures`, `bodyDownloaded`, `preview_downloaded`, `mailBodyURI`, `pgpType`, `hasImages`, `hasHtmlDisplayPart`, `hasDisplayParts`, `mailType`, `isOneClickNewsletterUnsubscription`, `newsletterUnsubscribeUri`, `folderName`, `folderType`, `isNew`, `brandAvatarUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final MailEntity entity) {
        // Indexes follow the column list: 1 is id, 2 remote_mail_uid, and so on up to 48 for
        // brandAvatarUri. Adding a column means adding it to this SQL and binder, to the update
        // adapter and to both lenient cursor converters.
        stmt.bindLong(1, entity.getId());
        if (entity.getRemoteMailUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getRemoteMailUid());
        }
        stmt.bindLong(3, entity.getFolderId());
        if (entity.getAccountUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getAccountUid());
        }
        stmt.bindLong(5, entity.getAccountId());
        if (entity.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSubject());
        }
        if (entity.getSender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getSender());
        }
        if (entity.getFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getFrom());
        }
        if (entity.getReplyTo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getReplyTo());
        }
        if (entity.getTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getTo());
        }
        if (entity.getCc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getCc());
        }
        if (entity.getBcc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getBcc());
        }
        // Nullable numbers such as date, priority and preview_downloaded are written as SQL NULL
        // when absent; the MailEntity converter reads them back with isNull checks, so the null
        // survives a round trip.
        if (entity.getDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getDate());
        }
        stmt.bindLong(14, entity.getInternalDate());
        if (entity.getPriority() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getPriority());
        }
        // Booleans are stored as 1 or 0; the query methods compare these columns with a bound 1 or
        // 0, and the converters turn any non-zero value back into true.
        stmt.bindLong(16, entity.getDispositionNotificationExpected() ? 1 : 0);
        if (entity.getBodyUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getBodyUri());
        }
        if (entity.getPreview() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getPreview());
        }
        if (entity.getTextBody() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getTextBody());
        }
        stmt.bindLong(20, entity.getHasAttachments() ? 1 : 0);
        stmt.bindLong(21, entity.getHasNonInlineAttachments() ? 1 : 0);
        stmt.bindLong(22, entity.isUnread() ? 1 : 0);
        stmt.bindLong(23, entity.isForwarded() ? 1 : 0);
        stmt.bindLong(24, entity.isAnswered() ? 1 : 0);
        stmt.bindLong(25, entity.isStarred() ? 1 : 0);
        stmt.bindLong(26, entity.getSyncStatus());
        stmt.bindLong(27, entity.isSynced() ? 1 : 0);
        stmt.bindLong(28, entity.isVisible() ? 1 : 0);
        // isHidden is an int on the entity and is stored unchanged, not folded to 1 or 0; the list
        // queries keep only rows where it equals 0.
        stmt.bindLong(29, entity.isHidden());
        if (entity.getSealUri() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getSealUri());
        }
        stmt.bindLong(31, entity.isTrusted() ? 1 : 0);
        if (entity.getTrustedLogoId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getTrustedLogoId());
        }
        if (entity.getTrustedCheckId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getTrustedCheckId());
        }
        stmt.bindLong(34, entity.getShouldShowPictures() ? 1 : 0);
        // The body download status is an int written as given; updateMailBodyState and
        // updateMailHTMLBodyState change it later without rewriting the rest of the row.
        stmt.bindLong(35, entity.getBodyDownloaded());
        if (entity.getPreviewDownloaded() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, entity.getPreviewDownloaded());
        }
        if (entity.getMailBodyUri() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getMailBodyUri());
        }
        if (entity.getPgpType() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getPgpType());
        }
        stmt.bindLong(39, entity.getHasImages() ? 1 : 0);
        stmt.bindLong(40, entity.getHasHtmlDisplayPart() ? 1 : 0);
        stmt.bindLong(41, entity.getHasDisplayParts() ? 1 : 0);
        if (entity.getMailType() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.getMailType());
        }
        stmt.bindLong(43, entity.isOneClickNewsletterUnsubscription() ? 1 : 0);
        if (entity.getNewsletterUnsubscribeUri() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getNewsletterUnsubscribeUri());
        }
        if (entity.getFolderName() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, entity.getFolderName());
        }
        if (entity.getFolderType() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.getFolderType());
        }
        stmt.bindLong(47, entity.isNew() ? 1 : 0);
        if (entity.getBrandAvatarUri() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, entity.getBrandAvatarUri());
        }
      }
    };
    this.__deletionAdapterOfMailEntity = new EntityDeletionOrUpdateAdapter<MailEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound, so the statement affects at most the rows with that id; a missing
        // row changes nothing and raises no error.
        return "DELETE FROM `mail_entity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final MailEntity entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMailEntity = new EntityDeletionOrUpdateAdapter<MailEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets all 48 columns, including id to its own value, for the row matched in the WHERE
        // clause; OR ABORT makes a constraint violation throw and leave the row as it was.
        return "UPDATE OR ABORT `mail_entity` SET `id` = ?,`remote_mail_uid` = ?,`folderId` = ?,`account_uid` = ?,`account_id` = ?,`subject` = ?,`sender` = ?,`email_from` = ?,`replyTo` = ?,`email_to` = ?,`cc` = ?,`bcc` = ?,`date` = ?,`internalDate` = ?,`priority` = ?,`dispositionNotificationExpected` = ?,`body` = ?,`preview` = ?,`textbody` = ?,`hasAttachments` = ?,`hasNonInlineAttachments` = ?,`isUnread` = ?,`isForwarded` = ?,`isAnswered` = ?,`isStarred` = ?,`syncStatus` = ?,`isSynced` = ?,`isVisible` = ?,`isHidden` = ?,`sealUri` = ?,`trusted` = ?,`trustedLogoId` = ?,`trustedCheckId` = ?,`shouldShowPictures` = ?,`bodyDownloaded` = ?,`preview_downloaded` = ?,`mailBodyURI` = ?,`pgpType` = ?,`hasImages` = ?,`hasHtmlDisplayPart` = ?,`hasDisplayParts` = ?,`mailType` = ?,`isOneClickNewsletterUnsubscription` = ?,`newsletterUnsubscribeUri` = ?,`folderName` = ?,`folderType` = ?,`isNew` = ?,`brandAvatarUri` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final MailEntity entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getRemoteMailUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getRemoteMailUid());
        }
        stmt.bindLong(3, entity.getFolderId());
        if (entity.getAccountUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getAccountUid());
        }
        stmt.bindLong(5, entity.getAccountId());
        if (entity.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSubject());
        }
        if (entity.getSender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getSender());
        }
        if (entity.getFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getFrom());
        }
        if (entity.getReplyTo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getReplyTo());
        }
        if (entity.getTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getTo());
        }
        if (entity.getCc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getCc());
        }
        if (entity.getBcc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getBcc());
        }
        if (entity.getDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getDate());
        }
        stmt.bindLong(14, entity.getInternalDate());
        if (entity.getPriority() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getPriority());
        }
        stmt.bindLong(16, entity.getDispositionNotificationExpected() ? 1 : 0);
        if (entity.getBodyUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getBodyUri());
        }
        if (entity.getPreview() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getPreview());
        }
        if (entity.getTextBody() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getTextBody());
        }
        stmt.bindLong(20, entity.getHasAttachments() ? 1 : 0);
        stmt.bindLong(21, entity.getHasNonInlineAttachments() ? 1 : 0);
        stmt.bindLong(22, entity.isUnread() ? 1 : 0);
        stmt.bindLong(23, entity.isForwarded() ? 1 : 0);
        stmt.bindLong(24, entity.isAnswered() ? 1 : 0);
        stmt.bindLong(25, entity.isStarred() ? 1 : 0);
        stmt.bindLong(26, entity.getSyncStatus());
        stmt.bindLong(27, entity.isSynced() ? 1 : 0);
        stmt.bindLong(28, entity.isVisible() ? 1 : 0);
        stmt.bindLong(29, entity.isHidden());
        if (entity.getSealUri() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getSealUri());
        }
        stmt.bindLong(31, entity.isTrusted() ? 1 : 0);
        if (entity.getTrustedLogoId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getTrustedLogoId());
        }
        if (entity.getTrustedCheckId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getTrustedCheckId());
        }
        stmt.bindLong(34, entity.getShouldShowPictures() ? 1 : 0);
        stmt.bindLong(35, entity.getBodyDownloaded());
        if (entity.getPreviewDownloaded() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, entity.getPreviewDownloaded());
        }
        if (entity.getMailBodyUri() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getMailBodyUri());
        }
        if (entity.getPgpType() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getPgpType());
        }
        stmt.bindLong(39, entity.getHasImages() ? 1 : 0);
        stmt.bindLong(40, entity.getHasHtmlDisplayPart() ? 1 : 0);
        stmt.bindLong(41, entity.getHasDisplayParts() ? 1 : 0);
        if (entity.getMailType() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.getMailType());
        }
        stmt.bindLong(43, entity.isOneClickNewsletterUnsubscription() ? 1 : 0);
        if (entity.getNewsletterUnsubscribeUri() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getNewsletterUnsubscribeUri());
        }
        if (entity.getFolderName() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, entity.getFolderName());
        }
        if (entity.getFolderType() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.getFolderType());
        }
        stmt.bindLong(47, entity.isNew() ? 1 : 0);
        if (entity.getBrandAvatarUri() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, entity.getBrandAvatarUri());
        }
        // The 49th placeholder is the WHERE id; it takes the same id as the first, so an update
        // can never move a row to a different id.
        stmt.bindLong(49, entity.getId());
      }
    };
  }

  @Override
  public long insert(final MailEntity obj) {
    // Room asserts that this blocking call is not made from inside a suspending transaction, where
    // running blocking work on the calling thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because of a clash. The
      // transaction is marked successful only after the insert returns, so an exception rolls it
      // back.
      final long _result = __insertionAdapterOfMailEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends MailEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in input order, with -1 for each skipped row. The whole list goes in one
      // transaction, so an exception part way rolls back every row inserted before it; an empty
      // list returns an empty list.
      final List<Long> _result = __insertionAdapterOfMailEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MailEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches the stored row by id; if no row has that id, nothing is written and no error is
      // raised.
      __updateAdapterOfMailEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends MailEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one update per entity inside the same transaction, so either all matching rows are
      // rewritten or, on an exception, none are.
      __updateAdapterOfMailEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MailEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the rows keyed by the entity's id inside a transaction; deleting an id that is not
      // stored is a no-op.
      __deletionAdapterOfMailEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends MailEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so a failure leaves every row of the list in place.
      __deletionAdapterOfMailEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<MailListEntity>> getUnifiedInboxMailFlow(final List<Boolean> isUnread, final List<Boolean> hasAttachments, final List<Boolean> isStarred, final List<Integer> folderTypes) {
    // Lists visible, unhidden mails of every account whose folder's type is in folderTypes, newest
    // first. Each list filter becomes an IN clause with one placeholder per element: [true, false]
    // for a flag lets both states through, [true] keeps only set ones, and an empty list makes IN
    // () false so no row matches.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT m.* FROM mail_entity m INNER JOIN folder_entity f ON f.id = m.folderId WHERE f.type IN (");
    StringUtil.appendPlaceholders(_stringBuilder, folderTypes.size());
    _stringBuilder.append(") AND m.isUnread IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isUnread.size());
    _stringBuilder.append(") AND m.hasNonInlineAttachments IN (");
    StringUtil.appendPlaceholders(_stringBuilder, hasAttachments.size());
    _stringBuilder.append(") AND m.isStarred IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isStarred.size());
    _stringBuilder.append(") AND m.isVisible = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND m.isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY m.internalDate DESC");
    final String _sql = _stringBuilder.toString();
    // The placeholder count is two fixed values plus all list sizes. Example: folderTypes [1, 2],
    // isUnread [true, false], hasAttachments [true], isStarred [false] give 2 + 2 + 2 + 1 + 1 = 8
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + folderTypes.size() + isUnread.size() + hasAttachments.size() + isStarred.size());
    int _argIndex = 1;
    // Lists are bound in the order their IN clauses appear in the SQL: folder types first, then
    // unread, attachments and starred. In the example above indexes 1 to 6 hold list values and 7
    // and 8 the visibility flags.
    for (Integer _item : folderTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // A null element is bound as NULL, which an IN test never matches, so it contributes nothing
    // to the filter.
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : hasAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    // The last two placeholders are fixed: isVisible must be 1 and isHidden must be 0.
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    // folder_entity is observed as well because a change of a folder's type can add or remove
    // mails from this result even when mail_entity itself is untouched.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity", "folder_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount pre-sizes the list; rows already arrive sorted by internalDate descending
          // from the SQL, so no sorting happens here.
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow re-runs the same bound statement on every invalidation, so the statement is
      // returned to Room's pool only when the callable is garbage-collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getFavoritesFolderMailFlow(final long accountId, final List<Boolean> isUnread, final List<Boolean> hasAttachments, final List<Boolean> isStarred) {
    // Lists one account's starred, visible, unhidden email-type mails, newest first. isStarred is
    // already fixed to 1, so the isStarred list can only narrow the result: a list without true
    // yields no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail_entity WHERE account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isStarred = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isUnread IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isUnread.size());
    _stringBuilder.append(") AND hasNonInlineAttachments IN (");
    StringUtil.appendPlaceholders(_stringBuilder, hasAttachments.size());
    _stringBuilder.append(") AND isStarred IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isStarred.size());
    _stringBuilder.append(") AND isVisible = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mailType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY internalDate DESC");
    final String _sql = _stringBuilder.toString();
    // Five fixed arguments (account id, starred, visible, hidden, mail type) plus the three list
    // sizes; with isUnread [true, false], hasAttachments [false] and isStarred [true] that is 5 +
    // 2 + 1 + 1 = 9.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5 + isUnread.size() + hasAttachments.size() + isStarred.size());
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    // This 1 fills the fixed isStarred = ? that comes right after the account id in the SQL.
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : hasAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    // mailType must equal the email type, so rows of any other mail type, such as inbox ads, never
    // appear in this list.
    if (__emailType() == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __emailType());
    }
    _argIndex++;
    // Only mail_entity is observed; the query has no join, so no other table can change its
    // result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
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
  public Flow<List<MailListEntity>> innerGetFullTextSearchFlow(final String searchQuery, final String typeEmail) {
    // searchQuery is handed to the FTS MATCH operator unchanged, so it follows FTS query syntax;
    // the join on mail_fts.rowid = m.id ties each full-text hit back to its mail row. Results span
    // all accounts and include hidden and invisible mails.
    final String _sql = "SELECT m.* FROM mail_entity m INNER JOIN mail_fts ON mail_fts.rowid = m.id WHERE mail_fts MATCH ? AND m.mailType = ? ORDER BY m.internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex++;
    if (typeEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeEmail);
    }
    _argIndex++;
    // Only mail_entity is listed as observed, so the flow re-runs when mail rows change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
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
  public Flow<List<MailListEntity>> innerGetFullTextSearchFlow(final String searchQuery, final long accountId, final String typeEmail) {
    // Same full-text search limited to one account, for 3 arguments in all.
    final String _sql = "SELECT m.* FROM mail_entity m INNER JOIN mail_fts ON mail_fts.rowid = m.id WHERE mail_fts MATCH ? AND m.mailType = ? AND m.account_id = ? ORDER BY m.internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex++;
    if (typeEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeEmail);
    }
    _argIndex++;
    // The account id is bound last because its placeholder comes after the search text and the
    // mail type in the SQL.
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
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
  public Flow<List<MailListEntity>> getVisibleMailsFlowForSearchQuery(final String searchQuery, final String typeEmail) {
    // Substring search over subject, sender, email_from and preview across all accounts. The same
    // text fills all four LIKE placeholders, and '%' or '_' inside it act as wildcards. A null
    // query makes every pattern NULL so nothing matches, while an empty query gives '%%', which
    // matches every non-null value.
    final String _sql = "SELECT * FROM mail_entity WHERE (subject LIKE '%' || ? || '%' OR sender LIKE '%' || ? || '%' OR email_from LIKE '%' || ? || '%' OR preview LIKE '%' || ? || '%') AND mailType = ? AND isVisible = ? AND isHidden = ? ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex++;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex++;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex++;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex++;
    if (typeEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeEmail);
    }
    _argIndex++;
    // After the four search copies and the mail type come the fixed flags: visible 1 at index 6
    // and hidden 0 at index 7.
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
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
  public Flow<List<MailListEntity>> getVisibleMailsFlowForSearchQuery(final long accountId, final String searchQuery, final String typeEmail) {
    // Same substring search for one account; the account id takes placeholder 1, which shifts the
    // four search copies to 2 through 5, the mail type to 6 and the flags to 7 and 8, for 8
    // arguments in all.
    final String _sql = "SELECT * FROM mail_entity WHERE account_id = ? AND (subject LIKE '%' || ? || '%' OR sender LIKE '%' || ? || '%' OR email_from LIKE '%' || ? || '%' OR preview LIKE '%' || ? || '%') AND mailType = ? AND isVisible = ? AND isHidden = ? ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex++;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex++;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex++;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex++;
    if (typeEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeEmail);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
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
  public Object getByUid(final String uid, final String accountUid, final Continuation<? super MailEntity> $completion) {
    // Suspending lookup of one mail by remote uid within an account. LIMIT 1 returns the first
    // matching row in whatever order SQLite reads it; a miss resumes the caller with null.
    final String _sql = "SELECT * FROM mail_entity WHERE remote_mail_uid = ? AND account_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MailEntity>() {
      @Override
      @Nullable
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MailEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so the statement goes back to the pool as soon as the cursor
          // closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes all rows whose id is in the collection, in one transaction. Null elements are bound as
  // NULL and match nothing; an empty collection makes IN () false and deletes nothing.
  @Override
  public void deleteByIds(final Collection<Long> mailIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mail_entity WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled for this call only, since its placeholder count depends on the
    // collection size, and it is closed in the finally block.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : mailIds) {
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
      // A failure to close is swallowed so it cannot hide the outcome of the delete itself.
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void deleteByUids(final Collection<String> remoteMailUids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mail_entity WHERE remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, remoteMailUids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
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
  public List<MailListEntity> getMailsForFolder(final long accountId, final long folderId, final List<Boolean> isUnread, final List<Boolean> hasAttachments, final List<Boolean> isStarred, final List<String> mailTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail_entity WHERE account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isUnread IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isUnread.size());
    _stringBuilder.append(") AND hasNonInlineAttachments IN (");
    StringUtil.appendPlaceholders(_stringBuilder, hasAttachments.size());
    _stringBuilder.append(") AND isStarred IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isStarred.size());
    _stringBuilder.append(") AND mailType IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailTypes.size());
    _stringBuilder.append(") AND isVisible = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY internalDate DESC");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments (account, folder, visible, hidden) plus the four list sizes; isUnread
    // [true], hasAttachments [true, false], isStarred [true, false] and one mail type give 4 + 1 +
    // 2 + 2 + 1 = 10.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + isUnread.size() + hasAttachments.size() + isStarred.size() + mailTypes.size());
    int _argIndex = 1;
    // Account and folder take indexes 1 and 2 because their placeholders open the WHERE clause.
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : hasAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    // Mail types are bound as strings after the three flag lists, matching the clause order in the
    // SQL.
    for (String _item : mailTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The visibility flags come last, after every list, since their placeholders close the WHERE
    // clause.
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    // Synchronous readers check for a suspending transaction here, just before the query runs on
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailListEntity _item;
        _item = __entityCursorConverter_MailListEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, even when mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public List<MailListEntity> getMailsForUnifiedInbox(final List<Boolean> isUnread, final List<Boolean> hasAttachments, final List<Boolean> isStarred, final List<String> mailTypes, final List<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT m.* FROM mail_entity m INNER JOIN folder_entity f ON f.id = m.folderId WHERE f.type IN (");
    StringUtil.appendPlaceholders(_stringBuilder, folderTypes.size());
    _stringBuilder.append(") AND m.isUnread IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isUnread.size());
    _stringBuilder.append(") AND m.hasNonInlineAttachments IN (");
    StringUtil.appendPlaceholders(_stringBuilder, hasAttachments.size());
    _stringBuilder.append(") AND m.isStarred IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isStarred.size());
    _stringBuilder.append(") AND m.mailType IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailTypes.size());
    _stringBuilder.append(") AND m.isVisible = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND m.isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY m.internalDate DESC");
    final String _sql = _stringBuilder.toString();
    // Two fixed flags plus five list sizes; with every list holding one element that is 2 + 5 = 7
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + folderTypes.size() + isUnread.size() + hasAttachments.size() + isStarred.size() + mailTypes.size());
    int _argIndex = 1;
    for (Integer _item : folderTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : hasAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (String _item : mailTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailListEntity _item;
        _item = __entityCursorConverter_MailListEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailStarredEntity> getRedundantMailIdsAndStarred(final String accountUuid, final long folderId, final int offset) {
    // Returns id and starred state of every mail in the folder except the newest offset ones.
    // Example: with 150 mails and offset 100, the 50 oldest are returned; with offset 0 all 150
    // are returned.
    final String _sql = "SELECT id, isStarred FROM mail_entity WHERE account_uid = ? AND folderId = ? ORDER BY internalDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    // SQLite treats a negative LIMIT as no upper bound, so only OFFSET trims the result.
    _statement.bindLong(_argIndex, -1);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailStarredEntity> _result = new ArrayList<MailStarredEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailStarredEntity _item;
        _item = __entityCursorConverter_MailStarredEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailEntity> getAllMessagesWithPreviewToDownloadForVirtualFolder(final long accountId, final long virtualFolderId) {
    // Mails of the account linked to the virtual folder through mail_virtual_folder_xref whose
    // preview_downloaded equals 0. Rows where that column is NULL do not match, since = 0 is not
    // true for NULL.
    final String _sql = "SELECT m.* FROM mail_entity m INNER JOIN mail_virtual_folder_xref x ON x.mailId = m.id INNER JOIN virtual_folder_entity v ON v.id = x.folderId WHERE m.account_id = ? AND v.id = ? AND m.preview_downloaded = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        _item = __entityCursorConverter_MailEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailEntity> getAllMessagesWithPreviewToDownload(final long accountId, final long folderId) {
    // Same preview selection for a real folder; the 0 bound last is compared with
    // preview_downloaded.
    final String _sql = "SELECT * FROM mail_entity WHERE account_id = ? AND folderId = ? AND preview_downloaded = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        _item = __entityCursorConverter_MailEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MailEntity getMail(final String accountUid, final String remoteMailUid) {
    // Blocking lookup by account uid and remote uid; LIMIT 1 takes the first match, and a miss
    // returns null.
    final String _sql = "SELECT * FROM mail_entity WHERE account_uid = ? AND remote_mail_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_MailEntity(_cursor);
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
  public MailEntity getMail(final long folderId, final String remoteMailUid) {
    // Looks up by folder instead of account, so the same remote uid in another folder is not
    // found.
    final String _sql = "SELECT * FROM mail_entity WHERE folderId = ? AND remote_mail_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_MailEntity(_cursor);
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
  public Object getMail(final long mailId, final Continuation<? super MailEntity> $completion) {
    // Suspending lookup by row id; the converter reads only the first row, and null comes back
    // when the id is not stored.
    final String _sql = "SELECT * FROM mail_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MailEntity>() {
      @Override
      @Nullable
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MailEntity(_cursor);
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
  public Object getMail(final String remoteMailUid, final Continuation<? super MailEntity> $completion) {
    // Searches the remote uid across all accounts and returns the first row found, or null.
    final String _sql = "SELECT * FROM mail_entity WHERE remote_mail_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MailEntity>() {
      @Override
      @Nullable
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MailEntity(_cursor);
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
  public List<MailEntity> getAllMessagesWithPreviewToDownload(final String accountUuid, final List<String> mailUuids) {
    // Restricts the preview selection to the listed remote uids of one account; uids that are not
    // stored or whose preview status is not 0 simply do not appear.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail_entity WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailUuids.size());
    _stringBuilder.append(") AND preview_downloaded = ");
    _stringBuilder.append("?");
    _stringBuilder.append("");
    final String _sql = _stringBuilder.toString();
    // Account uid, one placeholder per uid, then the 0 for preview_downloaded: 2 + size arguments
    // in that order, so three uids need 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + mailUuids.size());
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    for (String _item : mailUuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        _item = __entityCursorConverter_MailEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailEntity> getMailsByIds(final String accountUuid, final List<Long> mailsForVirtualFolder) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail_entity WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailsForVirtualFolder.size());
    _stringBuilder.append(") ORDER BY internalDate DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + mailsForVirtualFolder.size());
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    // A null id is bound as NULL and matches no row.
    for (Long _item : mailsForVirtualFolder) {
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
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        _item = __entityCursorConverter_MailEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllMailsInFolder(final long folderId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM mail_entity WHERE folderId = ?";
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
  public List<MailEntity> getMails(final long folderId, final String accountUuid) {
    final String _sql = "SELECT * FROM mail_entity WHERE folderId = ? AND account_uid = ? ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        _item = __entityCursorConverter_MailEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailEntity> getMailsWithoutTextBody(final long folderId, final int limit, final String typeEmail) {
    // Picks up to limit mails of the folder that have a body location but no extracted text yet,
    // newest first, for the given mail type.
    return __queryMailsWithoutTextBody("SELECT * FROM mail_entity WHERE folderId = ? AND textbody IS NULL AND mailBodyURI IS NOT NULL AND mailType = ? ORDER BY internalDate DESC LIMIT ?", folderId, typeEmail, limit);
  }

  @Override
  public List<MailEntity> getVirtualFolderMailsWithoutTextBody(final long virtualFolderId, final int limit, final String typeEmail) {
    // Same selection for a virtual folder: the xref table's folderId holds the virtual folder id,
    // so the mail's own folderId plays no part.
    return __queryMailsWithoutTextBody("SELECT m.* FROM mail_entity m INNER JOIN mail_virtual_folder_xref x ON x.mailId = m.id WHERE x.folderId = ? AND m.textbody IS NULL AND m.mailBodyURI IS NOT NULL AND m.mailType = ? ORDER BY m.internalDate DESC LIMIT ?", virtualFolderId, typeEmail, limit);
  }

  // Shared by both text-body queries; each SQL string must keep exactly three placeholders in this
  // order: folder id, mail type, limit.
  private List<MailEntity> __queryMailsWithoutTextBody(final String _sql, final long folderId, final String typeEmail, final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, folderId);
    if (typeEmail == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, typeEmail);
    }
    // A limit of 0 returns nothing; a negative limit means no upper bound in SQLite.
    _statement.bindLong(3, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_MailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateTextBody(final long mailId, final String textBody) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE mail_entity SET textbody = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (textBody == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, textBody);
    }
    _stmt.bindLong(2, mailId);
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
  public List<MailListEntity> getMails(final long folderId) {
    final String _sql = "SELECT * FROM mail_entity WHERE folderId = ? ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailListEntity _item;
        _item = __entityCursorConverter_MailListEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllRemoteMailUuids(final String accountUuid) {
    final String _sql = "SELECT remote_mail_uid FROM mail_entity WHERE account_uid = ?";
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
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllRemoteMailUuids(final String accountUuid, final String mailType) {
    final String _sql = "SELECT remote_mail_uid FROM mail_entity WHERE account_uid = ? AND mailType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (mailType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailType);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateMailUnreadState(final List<Long> mailIds, final boolean isUnread) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail_entity SET isUnread = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isUnread ? 1 : 0);
    _argIndex++;
    for (Long _item : mailIds) {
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
  public int getUnreadCount(final List<String> remoteUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM mail_entity WHERE remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, remoteUids.size());
    _stringBuilder.append(") AND isUnread = ");
    _stringBuilder.append("?");
    _stringBuilder.append("");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + remoteUids.size());
    int _argIndex = 1;
    for (String _item : remoteUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The fixed 1 follows all uid placeholders because isUnread = ? closes the WHERE clause.
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 fallback only covers a cursor without rows.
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
  public void updateMailStarredState(final String accountUuid, final Collection<String> remoteMailUids, final boolean isStarred) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail_entity SET isStarred = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, remoteMailUids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isStarred ? 1 : 0);
    _argIndex++;
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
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
  public void updateMailStarredState(final List<Long> mailIds, final boolean isStarred) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail_entity SET isStarred = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isStarred ? 1 : 0);
    _argIndex++;
    for (Long _item : mailIds) {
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
  public void updateMailPreview(final long mailId, final String textBody, final String preview, final int previewStatus) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE mail_entity SET textbody = ?, preview = ?, preview_downloaded = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (textBody == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, textBody);
    }
    _argIndex++;
    if (preview == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, preview);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, previewStatus);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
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
  public List<MailEntity> getMailsByRemoteUids(final String accountUid, final List<String> remoteMailUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail_entity WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, remoteMailUids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + remoteMailUids.size());
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        _item = __entityCursorConverter_MailEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getMailsByRemoteUids(final long accountId, final List<String> remoteMailUids, final Continuation<? super List<? extends MailListEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail_entity WHERE account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, remoteMailUids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + remoteMailUids.size());
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
            _result.add(_item);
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
  public void moveMails(final String accountUuid, final Collection<String> remoteMailUids, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail_entity SET folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, remoteMailUids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The target folder fills placeholder 1, the account uid 2, and the uids follow from 3.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex++;
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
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
  public void updateMailBodyState(final long mailId, final int bodyDownloaded) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE mail_entity SET bodyDownloaded = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bodyDownloaded);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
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
  public void updateMailHTMLBodyState(final long mailId, final String localBodyUri, final int bodyDownloaded, final boolean hasImages) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE mail_entity SET body = ?, bodyDownloaded = ?, hasImages = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (localBodyUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localBodyUri);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, bodyDownloaded);
    _argIndex++;
    _stmt.bindLong(_argIndex, hasImages ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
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
  public Object updateMailAttachmentFlag(final long mailId, final boolean hasAttachments) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE mail_entity SET hasAttachments = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hasAttachments ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.beginTransaction();
    try {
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
  public List<String> getMailUids(final long folderId, final long accountId) {
    final String _sql = "SELECT remote_mail_uid FROM mail_entity WHERE folderId = ? AND account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailIdEntity> getSyncedMailIds(final String accountUuid, final long folderId) {
    // Id and remote uid of the folder's mails dated at or after the folder's sync_point; the test
    // is inclusive, so a mail whose internalDate equals sync_point counts as synced.
    final String _sql = "SELECT m.id, m.remote_mail_uid FROM mail_entity m INNER JOIN folder_entity f ON f.id = m.folderId WHERE m.account_uid = ? AND m.folderId = ? AND m.internalDate >= f.sync_point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailIdEntity> _result = new ArrayList<MailIdEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailIdEntity _item;
        _item = __entityCursorConverter_MailIdEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getSpecificDistinctRemoteMailUids(final long folderId, final List<String> mailUris) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT remote_mail_uid FROM mail_entity WHERE folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailUris.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + mailUris.size());
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    for (String _item : mailUris) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNumberOfSyncedMails(final String accountUuid, final long folderId) {
    final String _sql = "SELECT COUNT(*) FROM mail_entity m INNER JOIN folder_entity f ON f.id = m.folderId WHERE m.account_uid = ? AND m.folderId = ? AND m.internalDate >= f.sync_point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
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
  public void updateMailAnsweredState(final long mailId, final boolean state) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE mail_entity SET isAnswered = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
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
  public void updateMailForwardedState(final long mailId, final boolean state) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE mail_entity SET isForwarded = ? WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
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
  public List<MailEntity> getInboxAdsByFolderId(final long accountId, final long folderId) {
    final String _sql = "SELECT * FROM mail_entity WHERE account_id = ? AND folderId = ? AND mailType != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    if (__emailType() == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __emailType());
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        _item = __entityCursorConverter_MailEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getMailUidsByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT remote_mail_uid FROM mail_entity WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + ids.size());
    int _argIndex = 1;
    for (Long _item : ids) {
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
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getFavouriteMailsCount(final String accountUid, final Set<Boolean> unreadStates) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM mail_entity WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isStarred = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isUnread IN (");
    StringUtil.appendPlaceholders(_stringBuilder, unreadStates.size());
    _stringBuilder.append(") AND mailType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append("");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments (account, starred, mail type, hidden) plus one per unread state; the
    // set {true, false} gives 6 and counts starred mails whether read or not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + unreadStates.size());
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    for (Boolean _item : unreadStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    // The mail type follows the unread states, matching the clause order in the SQL.
    if (__emailType() == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __emailType());
    }
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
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
  public Object deleteMailsByAccountUuid(final String accountUuid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final String _sql = "DELETE FROM mail_entity WHERE account_uid = ?";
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
    }, $completion);
  }

  @Override
  public int areInboxAdsHidden(final String accountUuid, final String hiddenValue, final String mailType) {
    final String _sql = "SELECT COUNT(*) FROM mail_entity WHERE account_uid = ? AND isHidden = ? AND mailType != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (hiddenValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hiddenValue);
    }
    _argIndex++;
    if (mailType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailType);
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
  public void deleteAllInboxAds() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM mail_entity WHERE mailType != ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (__emailType() == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, __emailType());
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
  public int deleteAllSwipedInboxAdsForAccount(final long accountId, final String hiddenValue, final String mailType) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM mail_entity WHERE account_id = ? AND isHidden = ? AND mailType != ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, accountId);
    _argIndex++;
    if (hiddenValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hiddenValue);
    }
    _argIndex++;
    if (mailType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mailType);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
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
  public void deleteEmailAdsForOrderCategory(final String accountUuid, final String mailType) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM mail_entity WHERE account_uid = ? AND mailType = ? AND id IN (SELECT x.mailId FROM mail_virtual_folder_xref x INNER JOIN virtual_folder_entity v ON v.id = x.folderId WHERE v.type = ?)";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (mailType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mailType);
    }
    _argIndex++;
    if (__ordersType() == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, __ordersType());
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
  public Object getById(final long id, final Continuation<? super MailEntity> $completion) {
    final String _sql = "SELECT * FROM mail_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MailEntity>() {
      @Override
      @Nullable
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MailEntity(_cursor);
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
  public Flow<MailEntity> getByIdFlow(final long id) {
    final String _sql = "SELECT * FROM mail_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<MailEntity>() {
      @Override
      @Nullable
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MailEntity(_cursor);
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
  public Flowable<MailEntity> getByIdFlowable(final long id) {
    final String _sql = "SELECT * FROM mail_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    return createFlowable(new String[] {"mail_entity"}, new Callable<MailEntity>() {
      @Override
      @Nullable
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_MailEntity(_cursor);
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
  public List<Integer> getFolderTypesForMailIds(final List<Long> mailIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT f.type FROM folder_entity f INNER JOIN mail_entity m ON m.folderId = f.id WHERE m.id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + mailIds.size());
    int _argIndex = 1;
    for (Long _item : mailIds) {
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
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getInboxAdsInImapFolder(final Long folderId, final int limit, final Continuation<? super List<? extends MailEntity>> $completion) {
    final String _sql = "SELECT * FROM mail_entity WHERE folderId = ? AND mailType != ? ORDER BY internalDate DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, folderId);
    }
    _argIndex++;
    if (__emailType() == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __emailType());
    }
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MailEntity>>() {
      @Override
      @Nullable
      public List<MailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailEntity _item;
            _item = __entityCursorConverter_MailEntity(_cursor);
            _result.add(_item);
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
  public MailEntity getMailBlocking(final long mailId) {
    final String _sql = "SELECT * FROM mail_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_MailEntity(_cursor);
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
  public MailEntity getMailByRemoteId(final String accountUuid, final String remoteMailUid) {
    final String _sql = "SELECT * FROM mail_entity WHERE account_uid = ? AND remote_mail_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_MailEntity(_cursor);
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
  public Object getMailIdsByAccountUuid(final String accountUuid, final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT id FROM mail_entity WHERE account_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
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
  public Object getMailIdsByRemoteUids(final long accountId, final List<String> remoteMailUids, final Continuation<? super List<Long>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM mail_entity WHERE account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, remoteMailUids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + remoteMailUids.size());
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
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
  public Flow<List<Long>> getMailIdsFlow() {
    final String _sql = "SELECT id FROM mail_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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
  public Flow<List<MailListEntity>> getMailsByAccountIdFlow(final long accountId) {
    final String _sql = "SELECT * FROM mail_entity WHERE account_id = ? ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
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
  public Flow<List<MailListEntity>> getMailsByFolderIdFlow(final long folderId) {
    final String _sql = "SELECT * FROM mail_entity WHERE folderId = ? ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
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
  public Object getMailsByUuid(final List<String> remoteMailUids, final Continuation<? super List<? extends MailListEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail_entity WHERE remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, remoteMailUids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + remoteMailUids.size());
    int _argIndex = 1;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
            _result.add(_item);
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
  public Flow<List<MailListEntity>> getMailsFlow() {
    final String _sql = "SELECT * FROM mail_entity ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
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
  public List<NotificationMailView> getNewMailsInSyncedFolder(final long accountId, final long lastChecked) {
    final String _sql = "SELECT m.id, m.folderId, m.sender, m.subject, m.preview, m.internalDate FROM mail_entity m INNER JOIN folder_entity f ON f.id = m.folderId WHERE m.account_id = ? AND f.is_sync_enabled = ? AND m.isUnread = ? AND m.isNew = ? AND m.internalDate > ? AND m.mailType = ? ORDER BY m.internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    // The three 1s fill is_sync_enabled, isUnread and isNew in that order.
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, lastChecked);
    _argIndex++;
    if (__emailType() == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __emailType());
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotificationMailView> _result = new ArrayList<NotificationMailView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationMailView _item;
        _item = __entityCursorConverter_NotificationMailView(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<Long>> getShoppingMailUpdates(final String accountUid, final String ordersType) {
    final String _sql = "SELECT m.id FROM mail_entity m INNER JOIN mail_virtual_folder_xref x ON x.mailId = m.id INNER JOIN virtual_folder_entity v ON v.id = x.folderId WHERE m.account_uid = ? AND v.type = ? ORDER BY m.internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    if (ordersType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ordersType);
    }
    _argIndex++;
    // All three joined tables are observed, so linking or unlinking a mail also re-emits the list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity", "mail_virtual_folder_xref", "virtual_folder_entity"}, new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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
  public List<MailEntity> getShoppingMailsInTimeInterval(final long accountId, final long oldestDate, final long newestDate, final String ordersType) {
    final String _sql = "SELECT m.* FROM mail_entity m INNER JOIN mail_virtual_folder_xref x ON x.mailId = m.id INNER JOIN virtual_folder_entity v ON v.id = x.folderId WHERE m.account_id = ? AND m.internalDate BETWEEN ? AND ? AND v.type = ? ORDER BY m.internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, oldestDate);
    _argIndex++;
    _statement.bindLong(_argIndex, newestDate);
    _argIndex++;
    if (ordersType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ordersType);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        _item = __entityCursorConverter_MailEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<MailListEntity>> getVisibleMailsByFolderIdFlow(final long folderId, final List<Boolean> isUnread, final List<Boolean> hasAttachments, final List<Boolean> isStarred) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail_entity WHERE folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isUnread IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isUnread.size());
    _stringBuilder.append(") AND hasNonInlineAttachments IN (");
    StringUtil.appendPlaceholders(_stringBuilder, hasAttachments.size());
    _stringBuilder.append(") AND isStarred IN (");
    StringUtil.appendPlaceholders(_stringBuilder, isStarred.size());
    _stringBuilder.append(") AND isVisible = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY internalDate DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + isUnread.size() + hasAttachments.size() + isStarred.size());
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : hasAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, (_item ? 1 : 0));
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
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
  public Flow<List<MailListEntity>> getVisibleMailsFlowByRemoteMailUids(final List<String> remoteMailUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail_entity WHERE remote_mail_uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, remoteMailUids.size());
    _stringBuilder.append(") AND isVisible = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY internalDate DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + remoteMailUids.size());
    int _argIndex = 1;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, true ? 1 : 0);
    _argIndex++;
    _statement.bindLong(_argIndex, 0);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_entity"}, new Callable<List<MailListEntity>>() {
      @Override
      @Nullable
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            _item = __entityCursorConverter_MailListEntity(_cursor);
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
  public void updateInboxAdReadState(final String inboxAdUid, final boolean isUnread) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE mail_entity SET isUnread = ? WHERE remote_mail_uid = ? AND mailType != ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isUnread ? 1 : 0);
    _argIndex++;
    if (inboxAdUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inboxAdUid);
    }
    _argIndex++;
    if (__emailType() == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, __emailType());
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
  public void updateMailsHiddenState(final Long[] mailIds, final int isHidden) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail_entity SET isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailIds.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isHidden);
    _argIndex++;
    for (Long _item : mailIds) {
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
  public Cursor getMailCursor(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    return DBUtil.query(__db, sqLiteQuery, false, null);
  }

  // emits the query result now and again after each change of the tables; an empty result ends nothing
  private <T> Flowable<T> createFlowable(final String[] tableNames, final Callable<T> callable) {
    // The observer is registered before the first emission, so a write that lands during the
    // initial query still triggers another emission. LATEST keeps only the newest unsent value
    // when the subscriber is slow.
    return Flowable.create(new FlowableOnSubscribe<T>() {
      @Override
      public void subscribe(final FlowableEmitter<T> emitter) throws Exception {
        final InvalidationTracker.Observer _observer = new InvalidationTracker.Observer(tableNames) {
          @Override
          public void onInvalidated(@NonNull final Set<String> tables) {
            // Called by the invalidation tracker whenever a listed table changes; it re-runs the
            // whole query.
            __emit(emitter, callable);
          }
        };
        __db.getInvalidationTracker().addObserver(_observer);
        // Disposing the subscription unregisters the observer, so a cancelled stream stops
        // re-querying.
        emitter.setCancellable(new Cancellable() {
          @Override
          public void cancel() {
            __db.getInvalidationTracker().removeObserver(_observer);
          }
        });
        __emit(emitter, callable);
      }
    }, BackpressureStrategy.LATEST);
  }

  private static <T> void __emit(final FlowableEmitter<T> emitter, final Callable<T> callable) {
    // Locking on the emitter keeps the first emission and invalidation re-runs from calling onNext
    // at the same time, which RxJava does not allow.
    synchronized (emitter) {
      // A cancelled stream skips the query entirely.
      if (emitter.isCancelled()) {
        return;
      }
      try {
        final T _value = callable.call();
        // RxJava forbids null items, so a missing row produces no emission rather than an error.
        if (_value != null) {
          emitter.onNext(_value);
        }
      } catch (Exception e) {
        // tryOnError ends the stream with the error, or drops it if the stream is already
        // cancelled or ended.
        emitter.tryOnError(e);
      }
    }
  }

  // Text of the email message type; queries use it to keep plain emails (=) or to pick everything
  // else as inbox ads (!=).
  private static String __emailType() {
    return MessageType.EMAIL.text;
  }

  // Name of the Orders smart folder, compared with virtual_folder_entity.type.
  private static String __ordersType() {
    return FolderType.SmartFolder.Orders.INSTANCE.getName();
  }

  // Builds a full MailEntity from the current row. Columns are looked up by name, so it works for
  // SELECT * and SELECT m.* alike; an absent column yields a default (0, false, an empty string or
  // null) instead of an error.
  private MailEntity __entityCursorConverter_MailEntity(@NonNull final Cursor cursor) {
    final MailEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndex(cursor, "remote_mail_uid");
    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(cursor, "folderId");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "account_uid");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(cursor, "account_id");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(cursor, "subject");
    final int _cursorIndexOfSender = CursorUtil.getColumnIndex(cursor, "sender");
    final int _cursorIndexOfFrom = CursorUtil.getColumnIndex(cursor, "email_from");
    final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndex(cursor, "replyTo");
    final int _cursorIndexOfTo = CursorUtil.getColumnIndex(cursor, "email_to");
    final int _cursorIndexOfCc = CursorUtil.getColumnIndex(cursor, "cc");
    final int _cursorIndexOfBcc = CursorUtil.getColumnIndex(cursor, "bcc");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndex(cursor, "internalDate");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(cursor, "priority");
    final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndex(cursor, "dispositionNotificationExpected");
    final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndex(cursor, "body");
    final int _cursorIndexOfPreview = CursorUtil.getColumnIndex(cursor, "preview");
    final int _cursorIndexOfTextBody = CursorUtil.getColumnIndex(cursor, "textbody");
    final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndex(cursor, "hasAttachments");
    final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndex(cursor, "hasNonInlineAttachments");
    final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndex(cursor, "isUnread");
    final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndex(cursor, "isForwarded");
    final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndex(cursor, "isAnswered");
    final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndex(cursor, "isStarred");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(cursor, "syncStatus");
    final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(cursor, "isSynced");
    final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndex(cursor, "isVisible");
    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndex(cursor, "isHidden");
    final int _cursorIndexOfSealUri = CursorUtil.getColumnIndex(cursor, "sealUri");
    final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndex(cursor, "trusted");
    final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndex(cursor, "trustedLogoId");
    final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndex(cursor, "trustedCheckId");
    final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndex(cursor, "shouldShowPictures");
    final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndex(cursor, "bodyDownloaded");
    final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndex(cursor, "preview_downloaded");
    final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndex(cursor, "mailBodyURI");
    final int _cursorIndexOfPgpType = CursorUtil.getColumnIndex(cursor, "pgpType");
    final int _cursorIndexOfHasImages = CursorUtil.getColumnIndex(cursor, "hasImages");
    final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndex(cursor, "hasHtmlDisplayPart");
    final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndex(cursor, "hasDisplayParts");
    final int _cursorIndexOfMailType = CursorUtil.getColumnIndex(cursor, "mailType");
    final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndex(cursor, "isOneClickNewsletterUnsubscription");
    final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndex(cursor, "newsletterUnsubscribeUri");
    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(cursor, "folderName");
    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndex(cursor, "folderType");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "isNew");
    final int _cursorIndexOfBrandAvatarUri = CursorUtil.getColumnIndex(cursor, "brandAvatarUri");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpRemoteMailUid;
    if (_cursorIndexOfRemoteMailUid == -1) {
      // Non-null text columns get an empty string when absent; nullable ones below get null both
      // when absent and when the stored value is NULL.
      _tmpRemoteMailUid = "";
    } else {
      _tmpRemoteMailUid = cursor.getString(_cursorIndexOfRemoteMailUid);
    }
    final long _tmpFolderId;
    if (_cursorIndexOfFolderId == -1) {
      _tmpFolderId = 0;
    } else {
      _tmpFolderId = cursor.getLong(_cursorIndexOfFolderId);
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
    final String _tmpSubject;
    if (_cursorIndexOfSubject == -1) {
      _tmpSubject = null;
    } else if (cursor.isNull(_cursorIndexOfSubject)) {
      _tmpSubject = null;
    } else {
      _tmpSubject = cursor.getString(_cursorIndexOfSubject);
    }
    final String _tmpSender;
    if (_cursorIndexOfSender == -1) {
      _tmpSender = "";
    } else {
      _tmpSender = cursor.getString(_cursorIndexOfSender);
    }
    final String _tmpFrom;
    if (_cursorIndexOfFrom == -1) {
      _tmpFrom = null;
    } else if (cursor.isNull(_cursorIndexOfFrom)) {
      _tmpFrom = null;
    } else {
      _tmpFrom = cursor.getString(_cursorIndexOfFrom);
    }
    final String _tmpReplyTo;
    if (_cursorIndexOfReplyTo == -1) {
      _tmpReplyTo = null;
    } else if (cursor.isNull(_cursorIndexOfReplyTo)) {
      _tmpReplyTo = null;
    } else {
      _tmpReplyTo = cursor.getString(_cursorIndexOfReplyTo);
    }
    final String _tmpTo;
    if (_cursorIndexOfTo == -1) {
      _tmpTo = null;
    } else if (cursor.isNull(_cursorIndexOfTo)) {
      _tmpTo = null;
    } else {
      _tmpTo = cursor.getString(_cursorIndexOfTo);
    }
    final String _tmpCc;
    if (_cursorIndexOfCc == -1) {
      _tmpCc = null;
    } else if (cursor.isNull(_cursorIndexOfCc)) {
      _tmpCc = null;
    } else {
      _tmpCc = cursor.getString(_cursorIndexOfCc);
    }
    final String _tmpBcc;
    if (_cursorIndexOfBcc == -1) {
      _tmpBcc = null;
    } else if (cursor.isNull(_cursorIndexOfBcc)) {
      _tmpBcc = null;
    } else {
      _tmpBcc = cursor.getString(_cursorIndexOfBcc);
    }
    // date keeps NULL as a null Long, while internalDate below falls back to 0 and is read without
    // a null check.
    final Long _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else if (cursor.isNull(_cursorIndexOfDate)) {
      _tmpDate = null;
    } else {
      _tmpDate = cursor.getLong(_cursorIndexOfDate);
    }
    final long _tmpInternalDate;
    if (_cursorIndexOfInternalDate == -1) {
      _tmpInternalDate = 0;
    } else {
      _tmpInternalDate = cursor.getLong(_cursorIndexOfInternalDate);
    }
    final Integer _tmpPriority;
    if (_cursorIndexOfPriority == -1) {
      _tmpPriority = null;
    } else if (cursor.isNull(_cursorIndexOfPriority)) {
      _tmpPriority = null;
    } else {
      _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
    }
    final boolean _tmpDispositionNotificationExpected;
    if (_cursorIndexOfDispositionNotificationExpected == -1) {
      _tmpDispositionNotificationExpected = false;
    } else {
      // Any non-zero integer reads as true.
      _tmpDispositionNotificationExpected = cursor.getInt(_cursorIndexOfDispositionNotificationExpected) != 0;
    }
    final String _tmpBodyUri;
    if (_cursorIndexOfBodyUri == -1) {
      _tmpBodyUri = null;
    } else if (cursor.isNull(_cursorIndexOfBodyUri)) {
      _tmpBodyUri = null;
    } else {
      _tmpBodyUri = cursor.getString(_cursorIndexOfBodyUri);
    }
    final String _tmpPreview;
    if (_cursorIndexOfPreview == -1) {
      _tmpPreview = null;
    } else if (cursor.isNull(_cursorIndexOfPreview)) {
      _tmpPreview = null;
    } else {
      _tmpPreview = cursor.getString(_cursorIndexOfPreview);
    }
    final String _tmpTextBody;
    if (_cursorIndexOfTextBody == -1) {
      _tmpTextBody = null;
    } else if (cursor.isNull(_cursorIndexOfTextBody)) {
      _tmpTextBody = null;
    } else {
      _tmpTextBody = cursor.getString(_cursorIndexOfTextBody);
    }
    final boolean _tmpHasAttachments;
    if (_cursorIndexOfHasAttachments == -1) {
      _tmpHasAttachments = false;
    } else {
      _tmpHasAttachments = cursor.getInt(_cursorIndexOfHasAttachments) != 0;
    }
    final boolean _tmpHasNonInlineAttachments;
    if (_cursorIndexOfHasNonInlineAttachments == -1) {
      _tmpHasNonInlineAttachments = false;
    } else {
      _tmpHasNonInlineAttachments = cursor.getInt(_cursorIndexOfHasNonInlineAttachments) != 0;
    }
    final boolean _tmpIsUnread;
    if (_cursorIndexOfIsUnread == -1) {
      _tmpIsUnread = false;
    } else {
      _tmpIsUnread = cursor.getInt(_cursorIndexOfIsUnread) != 0;
    }
    final boolean _tmpIsForwarded;
    if (_cursorIndexOfIsForwarded == -1) {
      _tmpIsForwarded = false;
    } else {
      _tmpIsForwarded = cursor.getInt(_cursorIndexOfIsForwarded) != 0;
    }
    final boolean _tmpIsAnswered;
    if (_cursorIndexOfIsAnswered == -1) {
      _tmpIsAnswered = false;
    } else {
      _tmpIsAnswered = cursor.getInt(_cursorIndexOfIsAnswered) != 0;
    }
    final boolean _tmpIsStarred;
    if (_cursorIndexOfIsStarred == -1) {
      _tmpIsStarred = false;
    } else {
      _tmpIsStarred = cursor.getInt(_cursorIndexOfIsStarred) != 0;
    }
    final int _tmpSyncStatus;
    if (_cursorIndexOfSyncStatus == -1) {
      _tmpSyncStatus = 0;
    } else {
      _tmpSyncStatus = cursor.getInt(_cursorIndexOfSyncStatus);
    }
    final boolean _tmpIsSynced;
    if (_cursorIndexOfIsSynced == -1) {
      _tmpIsSynced = false;
    } else {
      _tmpIsSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
    }
    final boolean _tmpIsVisible;
    if (_cursorIndexOfIsVisible == -1) {
      _tmpIsVisible = false;
    } else {
      _tmpIsVisible = cursor.getInt(_cursorIndexOfIsVisible) != 0;
    }
    // isHidden stays an int, matching how the adapters write it.
    final int _tmpIsHidden;
    if (_cursorIndexOfIsHidden == -1) {
      _tmpIsHidden = 0;
    } else {
      _tmpIsHidden = cursor.getInt(_cursorIndexOfIsHidden);
    }
    final String _tmpSealUri;
    if (_cursorIndexOfSealUri == -1) {
      _tmpSealUri = null;
    } else if (cursor.isNull(_cursorIndexOfSealUri)) {
      _tmpSealUri = null;
    } else {
      _tmpSealUri = cursor.getString(_cursorIndexOfSealUri);
    }
    final boolean _tmpIsTrusted;
    if (_cursorIndexOfIsTrusted == -1) {
      _tmpIsTrusted = false;
    } else {
      _tmpIsTrusted = cursor.getInt(_cursorIndexOfIsTrusted) != 0;
    }
    final String _tmpTrustedLogoId;
    if (_cursorIndexOfTrustedLogoId == -1) {
      _tmpTrustedLogoId = null;
    } else if (cursor.isNull(_cursorIndexOfTrustedLogoId)) {
      _tmpTrustedLogoId = null;
    } else {
      _tmpTrustedLogoId = cursor.getString(_cursorIndexOfTrustedLogoId);
    }
    final String _tmpTrustedCheckId;
    if (_cursorIndexOfTrustedCheckId == -1) {
      _tmpTrustedCheckId = null;
    } else if (cursor.isNull(_cursorIndexOfTrustedCheckId)) {
      _tmpTrustedCheckId = null;
    } else {
      _tmpTrustedCheckId = cursor.getString(_cursorIndexOfTrustedCheckId);
    }
    final boolean _tmpShouldShowPictures;
    if (_cursorIndexOfShouldShowPictures == -1) {
      _tmpShouldShowPictures = false;
    } else {
      _tmpShouldShowPictures = cursor.getInt(_cursorIndexOfShouldShowPictures) != 0;
    }
    final int _tmpBodyDownloaded;
    if (_cursorIndexOfBodyDownloaded == -1) {
      _tmpBodyDownloaded = 0;
    } else {
      _tmpBodyDownloaded = cursor.getInt(_cursorIndexOfBodyDownloaded);
    }
    final Integer _tmpPreviewDownloaded;
    if (_cursorIndexOfPreviewDownloaded == -1) {
      _tmpPreviewDownloaded = null;
    } else if (cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
      _tmpPreviewDownloaded = null;
    } else {
      _tmpPreviewDownloaded = cursor.getInt(_cursorIndexOfPreviewDownloaded);
    }
    final String _tmpMailBodyUri;
    if (_cursorIndexOfMailBodyUri == -1) {
      _tmpMailBodyUri = null;
    } else if (cursor.isNull(_cursorIndexOfMailBodyUri)) {
      _tmpMailBodyUri = null;
    } else {
      _tmpMailBodyUri = cursor.getString(_cursorIndexOfMailBodyUri);
    }
    final String _tmpPgpType;
    if (_cursorIndexOfPgpType == -1) {
      _tmpPgpType = null;
    } else if (cursor.isNull(_cursorIndexOfPgpType)) {
      _tmpPgpType = null;
    } else {
      _tmpPgpType = cursor.getString(_cursorIndexOfPgpType);
    }
    final boolean _tmpHasImages;
    if (_cursorIndexOfHasImages == -1) {
      _tmpHasImages = false;
    } else {
      _tmpHasImages = cursor.getInt(_cursorIndexOfHasImages) != 0;
    }
    final boolean _tmpHasHtmlDisplayPart;
    if (_cursorIndexOfHasHtmlDisplayPart == -1) {
      _tmpHasHtmlDisplayPart = false;
    } else {
      _tmpHasHtmlDisplayPart = cursor.getInt(_cursorIndexOfHasHtmlDisplayPart) != 0;
    }
    final boolean _tmpHasDisplayParts;
    if (_cursorIndexOfHasDisplayParts == -1) {
      _tmpHasDisplayParts = false;
    } else {
      _tmpHasDisplayParts = cursor.getInt(_cursorIndexOfHasDisplayParts) != 0;
    }
    final String _tmpMailType;
    if (_cursorIndexOfMailType == -1) {
      // mailType falls back to an empty string, which matches neither the email type with = nor
      // counts as missing.
      _tmpMailType = "";
    } else {
      _tmpMailType = cursor.getString(_cursorIndexOfMailType);
    }
    final boolean _tmpIsOneClickNewsletterUnsubscription;
    if (_cursorIndexOfIsOneClickNewsletterUnsubscription == -1) {
      _tmpIsOneClickNewsletterUnsubscription = false;
    } else {
      _tmpIsOneClickNewsletterUnsubscription = cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription) != 0;
    }
    final String _tmpNewsletterUnsubscribeUri;
    if (_cursorIndexOfNewsletterUnsubscribeUri == -1) {
      _tmpNewsletterUnsubscribeUri = null;
    } else if (cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
      _tmpNewsletterUnsubscribeUri = null;
    } else {
      _tmpNewsletterUnsubscribeUri = cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
    }
    final String _tmpFolderName;
    if (_cursorIndexOfFolderName == -1) {
      _tmpFolderName = null;
    } else if (cursor.isNull(_cursorIndexOfFolderName)) {
      _tmpFolderName = null;
    } else {
      _tmpFolderName = cursor.getString(_cursorIndexOfFolderName);
    }
    final String _tmpFolderType;
    if (_cursorIndexOfFolderType == -1) {
      _tmpFolderType = null;
    } else if (cursor.isNull(_cursorIndexOfFolderType)) {
      _tmpFolderType = null;
    } else {
      _tmpFolderType = cursor.getString(_cursorIndexOfFolderType);
    }
    final boolean _tmpIsNew;
    if (_cursorIndexOfIsNew == -1) {
      _tmpIsNew = false;
    } else {
      _tmpIsNew = cursor.getInt(_cursorIndexOfIsNew) != 0;
    }
    final String _tmpBrandAvatarUri;
    if (_cursorIndexOfBrandAvatarUri == -1) {
      _tmpBrandAvatarUri = null;
    } else if (cursor.isNull(_cursorIndexOfBrandAvatarUri)) {
      _tmpBrandAvatarUri = null;
    } else {
      _tmpBrandAvatarUri = cursor.getString(_cursorIndexOfBrandAvatarUri);
    }
    _entity = new MailEntity(_tmpId, _tmpRemoteMailUid, _tmpFolderId, _tmpAccountUid, _tmpAccountId, _tmpSubject, _tmpSender, _tmpFrom, _tmpReplyTo, _tmpTo, _tmpCc, _tmpBcc, _tmpDate, _tmpInternalDate, _tmpPriority, _tmpDispositionNotificationExpected, _tmpBodyUri, _tmpPreview, _tmpTextBody, _tmpHasAttachments, _tmpHasNonInlineAttachments, _tmpIsUnread, _tmpIsForwarded, _tmpIsAnswered, _tmpIsStarred, _tmpSyncStatus, _tmpIsVisible, _tmpIsHidden, _tmpSealUri, _tmpIsTrusted, _tmpTrustedLogoId, _tmpTrustedCheckId, _tmpShouldShowPictures, _tmpBodyDownloaded, _tmpPreviewDownloaded, _tmpMailBodyUri, _tmpPgpType, _tmpHasImages, _tmpHasHtmlDisplayPart, _tmpHasDisplayParts, _tmpMailType, _tmpIsOneClickNewsletterUnsubscription, _tmpNewsletterUnsubscribeUri, _tmpFolderName, _tmpFolderType, _tmpIsNew, _tmpBrandAvatarUri);
    // isSynced is not a constructor argument of MailEntity, so it is set afterwards; without this
    // line the entity would not carry the stored value.
    _entity.setSynced(_tmpIsSynced);
    return _entity;
  }

  // Same lenient mapping for list rows; textbody is not read, and isSynced goes into the
  // constructor.
  private MailListEntity __entityCursorConverter_MailListEntity(@NonNull final Cursor cursor) {
    final MailListEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndex(cursor, "remote_mail_uid");
    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(cursor, "folderId");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "account_uid");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(cursor, "account_id");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(cursor, "subject");
    final int _cursorIndexOfSender = CursorUtil.getColumnIndex(cursor, "sender");
    final int _cursorIndexOfFrom = CursorUtil.getColumnIndex(cursor, "email_from");
    final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndex(cursor, "replyTo");
    final int _cursorIndexOfTo = CursorUtil.getColumnIndex(cursor, "email_to");
    final int _cursorIndexOfCc = CursorUtil.getColumnIndex(cursor, "cc");
    final int _cursorIndexOfBcc = CursorUtil.getColumnIndex(cursor, "bcc");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndex(cursor, "internalDate");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(cursor, "priority");
    final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndex(cursor, "dispositionNotificationExpected");
    final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndex(cursor, "body");
    final int _cursorIndexOfPreview = CursorUtil.getColumnIndex(cursor, "preview");
    final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndex(cursor, "hasAttachments");
    final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndex(cursor, "hasNonInlineAttachments");
    final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndex(cursor, "isUnread");
    final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndex(cursor, "isForwarded");
    final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndex(cursor, "isAnswered");
    final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndex(cursor, "isStarred");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(cursor, "syncStatus");
    final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(cursor, "isSynced");
    final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndex(cursor, "isVisible");
    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndex(cursor, "isHidden");
    final int _cursorIndexOfSealUri = CursorUtil.getColumnIndex(cursor, "sealUri");
    final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndex(cursor, "trusted");
    final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndex(cursor, "trustedLogoId");
    final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndex(cursor, "trustedCheckId");
    final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndex(cursor, "shouldShowPictures");
    final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndex(cursor, "bodyDownloaded");
    final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndex(cursor, "preview_downloaded");
    final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndex(cursor, "mailBodyURI");
    final int _cursorIndexOfPgpType = CursorUtil.getColumnIndex(cursor, "pgpType");
    final int _cursorIndexOfHasImages = CursorUtil.getColumnIndex(cursor, "hasImages");
    final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndex(cursor, "hasHtmlDisplayPart");
    final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndex(cursor, "hasDisplayParts");
    final int _cursorIndexOfMailType = CursorUtil.getColumnIndex(cursor, "mailType");
    final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndex(cursor, "isOneClickNewsletterUnsubscription");
    final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndex(cursor, "newsletterUnsubscribeUri");
    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(cursor, "folderName");
    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndex(cursor, "folderType");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "isNew");
    final int _cursorIndexOfBrandAvatarUri = CursorUtil.getColumnIndex(cursor, "brandAvatarUri");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpRemoteMailUid;
    if (_cursorIndexOfRemoteMailUid == -1) {
      _tmpRemoteMailUid = "";
    } else {
      _tmpRemoteMailUid = cursor.getString(_cursorIndexOfRemoteMailUid);
    }
    final long _tmpFolderId;
    if (_cursorIndexOfFolderId == -1) {
      _tmpFolderId = 0;
    } else {
      _tmpFolderId = cursor.getLong(_cursorIndexOfFolderId);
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
    final String _tmpSubject;
    if (_cursorIndexOfSubject == -1) {
      _tmpSubject = null;
    } else if (cursor.isNull(_cursorIndexOfSubject)) {
      _tmpSubject = null;
    } else {
      _tmpSubject = cursor.getString(_cursorIndexOfSubject);
    }
    final String _tmpSender;
    if (_cursorIndexOfSender == -1) {
      _tmpSender = "";
    } else {
      _tmpSender = cursor.getString(_cursorIndexOfSender);
    }
    final String _tmpFrom;
    if (_cursorIndexOfFrom == -1) {
      _tmpFrom = null;
    } else if (cursor.isNull(_cursorIndexOfFrom)) {
      _tmpFrom = null;
    } else {
      _tmpFrom = cursor.getString(_cursorIndexOfFrom);
    }
    final String _tmpReplyTo;
    if (_cursorIndexOfReplyTo == -1) {
      _tmpReplyTo = null;
    } else if (cursor.isNull(_cursorIndexOfReplyTo)) {
      _tmpReplyTo = null;
    } else {
      _tmpReplyTo = cursor.getString(_cursorIndexOfReplyTo);
    }
    final String _tmpTo;
    if (_cursorIndexOfTo == -1) {
      _tmpTo = null;
    } else if (cursor.isNull(_cursorIndexOfTo)) {
      _tmpTo = null;
    } else {
      _tmpTo = cursor.getString(_cursorIndexOfTo);
    }
    final String _tmpCc;
    if (_cursorIndexOfCc == -1) {
      _tmpCc = null;
    } else if (cursor.isNull(_cursorIndexOfCc)) {
      _tmpCc = null;
    } else {
      _tmpCc = cursor.getString(_cursorIndexOfCc);
    }
    final String _tmpBcc;
    if (_cursorIndexOfBcc == -1) {
      _tmpBcc = null;
    } else if (cursor.isNull(_cursorIndexOfBcc)) {
      _tmpBcc = null;
    } else {
      _tmpBcc = cursor.getString(_cursorIndexOfBcc);
    }
    final Long _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else if (cursor.isNull(_cursorIndexOfDate)) {
      _tmpDate = null;
    } else {
      _tmpDate = cursor.getLong(_cursorIndexOfDate);
    }
    final long _tmpInternalDate;
    if (_cursorIndexOfInternalDate == -1) {
      _tmpInternalDate = 0;
    } else {
      _tmpInternalDate = cursor.getLong(_cursorIndexOfInternalDate);
    }
    final Integer _tmpPriority;
    if (_cursorIndexOfPriority == -1) {
      _tmpPriority = null;
    } else if (cursor.isNull(_cursorIndexOfPriority)) {
      _tmpPriority = null;
    } else {
      _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
    }
    final boolean _tmpDispositionNotificationExpected;
    if (_cursorIndexOfDispositionNotificationExpected == -1) {
      _tmpDispositionNotificationExpected = false;
    } else {
      _tmpDispositionNotificationExpected = cursor.getInt(_cursorIndexOfDispositionNotificationExpected) != 0;
    }
    final String _tmpBodyUri;
    if (_cursorIndexOfBodyUri == -1) {
      _tmpBodyUri = null;
    } else if (cursor.isNull(_cursorIndexOfBodyUri)) {
      _tmpBodyUri = null;
    } else {
      _tmpBodyUri = cursor.getString(_cursorIndexOfBodyUri);
    }
    final String _tmpPreview;
    if (_cursorIndexOfPreview == -1) {
      _tmpPreview = null;
    } else if (cursor.isNull(_cursorIndexOfPreview)) {
      _tmpPreview = null;
    } else {
      _tmpPreview = cursor.getString(_cursorIndexOfPreview);
    }
    final boolean _tmpHasAttachments;
    if (_cursorIndexOfHasAttachments == -1) {
      _tmpHasAttachments = false;
    } else {
      _tmpHasAttachments = cursor.getInt(_cursorIndexOfHasAttachments) != 0;
    }
    final boolean _tmpHasNonInlineAttachments;
    if (_cursorIndexOfHasNonInlineAttachments == -1) {
      _tmpHasNonInlineAttachments = false;
    } else {
      _tmpHasNonInlineAttachments = cursor.getInt(_cursorIndexOfHasNonInlineAttachments) != 0;
    }
    final boolean _tmpIsUnread;
    if (_cursorIndexOfIsUnread == -1) {
      _tmpIsUnread = false;
    } else {
      _tmpIsUnread = cursor.getInt(_cursorIndexOfIsUnread) != 0;
    }
    final boolean _tmpIsForwarded;
    if (_cursorIndexOfIsForwarded == -1) {
      _tmpIsForwarded = false;
    } else {
      _tmpIsForwarded = cursor.getInt(_cursorIndexOfIsForwarded) != 0;
    }
    final boolean _tmpIsAnswered;
    if (_cursorIndexOfIsAnswered == -1) {
      _tmpIsAnswered = false;
    } else {
      _tmpIsAnswered = cursor.getInt(_cursorIndexOfIsAnswered) != 0;
    }
    final boolean _tmpIsStarred;
    if (_cursorIndexOfIsStarred == -1) {
      _tmpIsStarred = false;
    } else {
      _tmpIsStarred = cursor.getInt(_cursorIndexOfIsStarred) != 0;
    }
    final int _tmpSyncStatus;
    if (_cursorIndexOfSyncStatus == -1) {
      _tmpSyncStatus = 0;
    } else {
      _tmpSyncStatus = cursor.getInt(_cursorIndexOfSyncStatus);
    }
    final boolean _tmpIsSynced;
    if (_cursorIndexOfIsSynced == -1) {
      _tmpIsSynced = false;
    } else {
      _tmpIsSynced = cursor.getInt(_cursorIndexOfIsSynced) != 0;
    }
    final boolean _tmpIsVisible;
    if (_cursorIndexOfIsVisible == -1) {
      _tmpIsVisible = false;
    } else {
      _tmpIsVisible = cursor.getInt(_cursorIndexOfIsVisible) != 0;
    }
    final int _tmpIsHidden;
    if (_cursorIndexOfIsHidden == -1) {
      _tmpIsHidden = 0;
    } else {
      _tmpIsHidden = cursor.getInt(_cursorIndexOfIsHidden);
    }
    final String _tmpSealUri;
    if (_cursorIndexOfSealUri == -1) {
      _tmpSealUri = null;
    } else if (cursor.isNull(_cursorIndexOfSealUri)) {
      _tmpSealUri = null;
    } else {
      _tmpSealUri = cursor.getString(_cursorIndexOfSealUri);
    }
    final boolean _tmpIsTrusted;
    if (_cursorIndexOfIsTrusted == -1) {
      _tmpIsTrusted = false;
    } else {
      _tmpIsTrusted = cursor.getInt(_cursorIndexOfIsTrusted) != 0;
    }
    final String _tmpTrustedLogoId;
    if (_cursorIndexOfTrustedLogoId == -1) {
      _tmpTrustedLogoId = null;
    } else if (cursor.isNull(_cursorIndexOfTrustedLogoId)) {
      _tmpTrustedLogoId = null;
    } else {
      _tmpTrustedLogoId = cursor.getString(_cursorIndexOfTrustedLogoId);
    }
    final String _tmpTrustedCheckId;
    if (_cursorIndexOfTrustedCheckId == -1) {
      _tmpTrustedCheckId = null;
    } else if (cursor.isNull(_cursorIndexOfTrustedCheckId)) {
      _tmpTrustedCheckId = null;
    } else {
      _tmpTrustedCheckId = cursor.getString(_cursorIndexOfTrustedCheckId);
    }
    final boolean _tmpShouldShowPictures;
    if (_cursorIndexOfShouldShowPictures == -1) {
      _tmpShouldShowPictures = false;
    } else {
      _tmpShouldShowPictures = cursor.getInt(_cursorIndexOfShouldShowPictures) != 0;
    }
    final int _tmpBodyDownloaded;
    if (_cursorIndexOfBodyDownloaded == -1) {
      _tmpBodyDownloaded = 0;
    } else {
      _tmpBodyDownloaded = cursor.getInt(_cursorIndexOfBodyDownloaded);
    }
    final Integer _tmpPreviewDownloaded;
    if (_cursorIndexOfPreviewDownloaded == -1) {
      _tmpPreviewDownloaded = null;
    } else if (cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
      _tmpPreviewDownloaded = null;
    } else {
      _tmpPreviewDownloaded = cursor.getInt(_cursorIndexOfPreviewDownloaded);
    }
    final String _tmpMailBodyUri;
    if (_cursorIndexOfMailBodyUri == -1) {
      _tmpMailBodyUri = null;
    } else if (cursor.isNull(_cursorIndexOfMailBodyUri)) {
      _tmpMailBodyUri = null;
    } else {
      _tmpMailBodyUri = cursor.getString(_cursorIndexOfMailBodyUri);
    }
    final String _tmpPgpType;
    if (_cursorIndexOfPgpType == -1) {
      _tmpPgpType = null;
    } else if (cursor.isNull(_cursorIndexOfPgpType)) {
      _tmpPgpType = null;
    } else {
      _tmpPgpType = cursor.getString(_cursorIndexOfPgpType);
    }
    final boolean _tmpHasImages;
    if (_cursorIndexOfHasImages == -1) {
      _tmpHasImages = false;
    } else {
      _tmpHasImages = cursor.getInt(_cursorIndexOfHasImages) != 0;
    }
    final boolean _tmpHasHtmlDisplayPart;
    if (_cursorIndexOfHasHtmlDisplayPart == -1) {
      _tmpHasHtmlDisplayPart = false;
    } else {
      _tmpHasHtmlDisplayPart = cursor.getInt(_cursorIndexOfHasHtmlDisplayPart) != 0;
    }
    final boolean _tmpHasDisplayParts;
    if (_cursorIndexOfHasDisplayParts == -1) {
      _tmpHasDisplayParts = false;
    } else {
      _tmpHasDisplayParts = cursor.getInt(_cursorIndexOfHasDisplayParts) != 0;
    }
    final String _tmpMailType;
    if (_cursorIndexOfMailType == -1) {
      _tmpMailType = "";
    } else {
      _tmpMailType = cursor.getString(_cursorIndexOfMailType);
    }
    final boolean _tmpIsOneClickNewsletterUnsubscription;
    if (_cursorIndexOfIsOneClickNewsletterUnsubscription == -1) {
      _tmpIsOneClickNewsletterUnsubscription = false;
    } else {
      _tmpIsOneClickNewsletterUnsubscription = cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription) != 0;
    }
    final String _tmpNewsletterUnsubscribeUri;
    if (_cursorIndexOfNewsletterUnsubscribeUri == -1) {
      _tmpNewsletterUnsubscribeUri = null;
    } else if (cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
      _tmpNewsletterUnsubscribeUri = null;
    } else {
      _tmpNewsletterUnsubscribeUri = cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
    }
    final String _tmpFolderName;
    if (_cursorIndexOfFolderName == -1) {
      _tmpFolderName = null;
    } else if (cursor.isNull(_cursorIndexOfFolderName)) {
      _tmpFolderName = null;
    } else {
      _tmpFolderName = cursor.getString(_cursorIndexOfFolderName);
    }
    final String _tmpFolderType;
    if (_cursorIndexOfFolderType == -1) {
      _tmpFolderType = null;
    } else if (cursor.isNull(_cursorIndexOfFolderType)) {
      _tmpFolderType = null;
    } else {
      _tmpFolderType = cursor.getString(_cursorIndexOfFolderType);
    }
    final boolean _tmpIsNew;
    if (_cursorIndexOfIsNew == -1) {
      _tmpIsNew = false;
    } else {
      _tmpIsNew = cursor.getInt(_cursorIndexOfIsNew) != 0;
    }
    final String _tmpBrandAvatarUri;
    if (_cursorIndexOfBrandAvatarUri == -1) {
      _tmpBrandAvatarUri = null;
    } else if (cursor.isNull(_cursorIndexOfBrandAvatarUri)) {
      _tmpBrandAvatarUri = null;
    } else {
      _tmpBrandAvatarUri = cursor.getString(_cursorIndexOfBrandAvatarUri);
    }
    _entity = new MailListEntity(_tmpId, _tmpRemoteMailUid, _tmpFolderId, _tmpAccountUid, _tmpAccountId, _tmpSubject, _tmpSender, _tmpFrom, _tmpReplyTo, _tmpTo, _tmpCc, _tmpBcc, _tmpDate, _tmpInternalDate, _tmpPriority, _tmpDispositionNotificationExpected, _tmpBodyUri, _tmpPreview, _tmpHasAttachments, _tmpHasNonInlineAttachments, _tmpIsUnread, _tmpIsForwarded, _tmpIsAnswered, _tmpIsStarred, _tmpSyncStatus, _tmpIsSynced, _tmpIsVisible, _tmpIsHidden, _tmpSealUri, _tmpIsTrusted, _tmpTrustedLogoId, _tmpTrustedCheckId, _tmpShouldShowPictures, _tmpBodyDownloaded, _tmpPreviewDownloaded, _tmpMailBodyUri, _tmpPgpType, _tmpHasImages, _tmpHasHtmlDisplayPart, _tmpHasDisplayParts, _tmpMailType, _tmpIsOneClickNewsletterUnsubscription, _tmpNewsletterUnsubscribeUri, _tmpFolderName, _tmpFolderType, _tmpIsNew, _tmpBrandAvatarUri);
    return _entity;
  }

  // Strict mapping for the id and isStarred projection: getColumnIndexOrThrow throws if a column
  // is missing, so the SQL must keep selecting both.
  private MailStarredEntity __entityCursorConverter_MailStarredEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(cursor, "isStarred");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final boolean _tmpIsStarred = cursor.getInt(_cursorIndexOfIsStarred) != 0;
    return new MailStarredEntity(_tmpId, _tmpIsStarred);
  }

  // Strict mapping of id and remote_mail_uid, with a NULL uid kept as null.
  private MailIdEntity __entityCursorConverter_MailIdEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(cursor, "remote_mail_uid");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final String _tmpRemoteMailUid = cursor.isNull(_cursorIndexOfRemoteMailUid) ? null : cursor.getString(_cursorIndexOfRemoteMailUid);
    return new MailIdEntity(_tmpId, _tmpRemoteMailUid);
  }

  // Strict mapping of the six columns the notification query selects; removing or renaming one
  // there makes this converter throw at run time.
  private NotificationMailView __entityCursorConverter_NotificationMailView(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
    final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(cursor, "internalDate");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final long _tmpFolderId = cursor.getLong(_cursorIndexOfFolderId);
    final String _tmpSender = cursor.isNull(_cursorIndexOfSender) ? null : cursor.getString(_cursorIndexOfSender);
    final String _tmpSubject = cursor.isNull(_cursorIndexOfSubject) ? null : cursor.getString(_cursorIndexOfSubject);
    final String _tmpPreview = cursor.isNull(_cursorIndexOfPreview) ? null : cursor.getString(_cursorIndexOfPreview);
    final long _tmpInternalDate = cursor.getLong(_cursorIndexOfInternalDate);
    return new NotificationMailView(_tmpId, _tmpFolderId, _tmpSender, _tmpSubject, _tmpPreview, _tmpInternalDate);
  }

  // Empty: this DAO asks the database for no converter instances.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
