/*
 * Implements AttachmentDao on a RoomDatabase. Reads bind their arguments into a pooled
 * RoomSQLiteQuery and share __query, which maps each row to an AttachmentEntity by column name.
 * Writes use a reused or freshly compiled statement, each inside its own transaction. Every method
 * blocks and asserts that it is not running inside a suspending transaction.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.room.entities.AttachmentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Room DAO for the attachment_entity table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl implements AttachmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  public AttachmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once here, so the insert statement is compiled once and reused across insert calls.
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so SQLite chooses the key; for example,
        // id 0 gets a new key while id 15 is inserted as 15, and OR ABORT fails if 15 already
        // exists.
        return "INSERT OR ABORT INTO `attachment_entity` (`id`,`mailId`,`name`,`contentType`,`size`,`uri`,`localPathUri`,`status`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AttachmentEntity entity) {
        // name and uri are bound without a null check, so an entity must carry both.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMailId());
        stmt.bindString(3, entity.getName());
        if (entity.getContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getContentType());
        }
        stmt.bindLong(5, entity.getSize());
        stmt.bindString(6, entity.getUri());
        if (entity.getLocalPathUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLocalPathUri());
        }
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getType());
      }
    };
  }

  @Override
  public void insert(final List<AttachmentEntity> attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row fails, the exception skips
      // setTransactionSuccessful and none of the rows stay.
      __insertionAdapterOfAttachmentEntity.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AttachmentEntity> getAttachments(final long mailId) {
    final String _sql = "select * from attachment_entity where mailId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mailId);
    // __query also releases the statement back to the pool.
    return __query(_statement);
  }

  @Override
  public List<AttachmentEntity> getAttachments(final List<Long> mailIds,
      final Set<Integer> contentTypes) {
    // The IN lists are sized at call time: for example, mailIds [3, 4] and types {1} give `mailId
    // in (?,?) and type in (?)` with 3 bind slots, mail ids bound first.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from attachment_entity where mailId in (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and type in (");
    final int _inputSize_1 = contentTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The set's iteration order only decides the binding order of the type placeholders, which
    // does not change which rows match.
    for (Integer _item_1 : contentTypes) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    return __query(_statement);
  }

  @Override
  public AttachmentEntity getAttachment(final long attachmentId) {
    final String _sql = "select * from attachment_entity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, attachmentId);
    final List<AttachmentEntity> _result = __query(_statement);
    // Returns the first matching row, or null when no attachment has this id.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<AttachmentEntity> getAttachmentsOfAccount(final long accountId) {
    // The inner join drops attachments whose mailId has no mail row; selecting only a.* keeps the
    // columns the mapper expects.
    final String _sql = "select a.* from attachment_entity a inner join mail_entity m on m.id = a.mailId where m.account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, accountId);
    return __query(_statement);
  }

  @Override
  public void updateLocalPathUri(final long attachmentId, final String localPathUri, final int status) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "update attachment_entity set localPathUri = ?, status = ? where id = ?";
    // Compiled anew on each call and closed in finally; errors from close are swallowed.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (localPathUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localPathUri);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, status);
    _argIndex++;
    // Bind order follows the placeholders: path, then status, then id.
    _stmt.bindLong(_argIndex, attachmentId);
    __db.beginTransaction();
    try {
      // An unknown id changes no row and raises nothing; the row count is discarded.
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

  private List<AttachmentEntity> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once before the loop, so the mapping holds for any column
      // order that select * returns; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localPathUri");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // getCount serves only as the list's starting capacity.
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only contentType and localPathUri are checked for NULL; the other columns are read
        // directly into non-null parameters.
        final AttachmentEntity _item = new AttachmentEntity(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getLong(_cursorIndexOfMailId),
            _cursor.getString(_cursorIndexOfName),
            _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType),
            _cursor.getLong(_cursorIndexOfSize),
            _cursor.getString(_cursorIndexOfUri),
            _cursor.isNull(_cursorIndexOfLocalPathUri) ? null : _cursor.getString(_cursorIndexOfLocalPathUri),
            _cursor.getInt(_cursorIndexOfStatus),
            _cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
