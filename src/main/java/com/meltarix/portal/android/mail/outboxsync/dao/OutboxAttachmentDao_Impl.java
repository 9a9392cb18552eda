package com.meltarix.portal.android.mail.outboxsync.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment;
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the outbox_attachment table. The source type is stored by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutboxAttachmentDao_Impl implements OutboxAttachmentDao {
  private final RoomDatabase __db;

  public OutboxAttachmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<OutboxAttachment> getAttachmentsForMail(final long mailId) {
    final String _sql = "select * from outbox_attachment where mailId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mailId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAttachmentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUri");
      final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfAttachmentSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentSourceType");
      final List<OutboxAttachment> _result = new ArrayList<OutboxAttachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OutboxAttachment _item = new OutboxAttachment(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getLong(_cursorIndexOfMailId),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfAttachmentUri),
            _cursor.isNull(_cursorIndexOfThumbnailUri) ? null : _cursor.getString(_cursorIndexOfThumbnailUri),
            _cursor.getLong(_cursorIndexOfSize),
            _cursor.getString(_cursorIndexOfContentType),
            OutboxAttachmentSourceType.valueOf(_cursor.getString(_cursorIndexOfAttachmentSourceType)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the columns of the insert statement the outbox DAO uses for attachments.
   */
  static void bindAttachment(@NonNull final SupportSQLiteStatement statement,
      @NonNull final OutboxAttachment entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getMailId());
    statement.bindString(3, entity.getName());
    statement.bindString(4, entity.getAttachmentUri());
    if (entity.getThumbnailUri() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getThumbnailUri());
    }
    statement.bindLong(6, entity.getSize());
    statement.bindString(7, entity.getContentType());
    statement.bindString(8, entity.getAttachmentSourceType().name());
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
