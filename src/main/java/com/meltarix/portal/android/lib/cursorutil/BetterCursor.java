package com.meltarix.portal.android.lib.cursorutil;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor whose values are read by column name; a column the cursor does not have throws
 * IllegalArgumentException, as getColumnIndexOrThrow does.
 */
public class BetterCursor extends CursorWrapper {

    public BetterCursor(Cursor cursor) {
        super(cursor);
    }

    public String getString(String columnName) {
        return getString(getColumnIndexOrThrow(columnName));
    }

    public long getLong(String columnName) {
        return getLong(getColumnIndexOrThrow(columnName));
    }

    public int getInt(String columnName) {
        return getInt(getColumnIndexOrThrow(columnName));
    }
}
