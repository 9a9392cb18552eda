/*
 * Reads a revision's attachment rows into DraftAttachment objects and supplies bindAttachment, the
 * column binder that DraftDao_Impl's attachment insert calls, so reading and writing of
 * draft_attachment sit in one file. Nullable columns come back as null on read and are written
 * with bindNull. The source type makes the round trip through its enum name.
 */
package com.meltarix.portal.android.mail.draftsync.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment;
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the draft_attachment table. The source type is stored by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftAttachmentDao_Impl implements DraftAttachmentDao {
  private final RoomDatabase __db;

  public DraftAttachmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<DraftAttachment> getAttachmentsForRevision(final long revisionId) {
    final String _sql = "select * from draft_attachment where revisionId = ?";
    // The statement comes from Room's pool and goes back through release in the finally block,
    // together with closing the cursor, even when reading a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, revisionId);
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter here; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRevisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionId");
      final int _cursorIndexOfAttachmentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUri");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final List<DraftAttachment> _result = new ArrayList<DraftAttachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Size stays null for a NULL column rather than 0; DraftRepo turns that null into 0 when
        // it builds an AttachmentRepresentation. A stored source type name that is not a
        // DraftAttachmentSourceType constant makes valueOf throw.
        final DraftAttachment _item = new DraftAttachment(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getLong(_cursorIndexOfRevisionId),
            _cursor.getString(_cursorIndexOfAttachmentUri),
            _cursor.getString(_cursorIndexOfName),
            _cursor.isNull(_cursorIndexOfThumbnailUri) ? null : _cursor.getString(_cursorIndexOfThumbnailUri),
            _cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getLong(_cursorIndexOfSize),
            _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType),
            _cursor.isNull(_cursorIndexOfSourceType) ? null : DraftAttachmentSourceType.valueOf(_cursor.getString(_cursorIndexOfSourceType)));
        _result.add(_item);
      }
      // A revision id with no rows gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the columns of the insert statement the draft DAO uses for attachments.
   */
  static void bindAttachment(@NonNull final SupportSQLiteStatement statement,
      @NonNull final DraftAttachment entity) {
    // Positions 1 to 8 must match the column list of DraftDao_Impl's draft_attachment insert; an
    // id of 0 there becomes NULL through nullif, so SQLite assigns a new id.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getRevisionId());
    statement.bindString(3, entity.getAttachmentUri());
    statement.bindString(4, entity.getName());
    if (entity.getThumbnailUri() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getThumbnailUri());
    }
    if (entity.getSize() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getSize());
    }
    if (entity.getContentType() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getContentType());
    }
    if (entity.getSourceType() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getSourceType().name());
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
