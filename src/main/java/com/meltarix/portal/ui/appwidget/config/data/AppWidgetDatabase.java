/*
 * Keeps per-widget settings in a one-table SQLite file through SQLiteOpenHelper. The helper opens
 * the file, or creates it and runs onCreate, on the first getReadableDatabase or
 * getWritableDatabase call. saveConfig, getConfig and deleteConfig all key on the widget id. The
 * two is-using queries only ask whether any row of a variant exists.
 */
package com.meltarix.portal.ui.appwidget.config.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.mail.types.FolderType;

/**
 * Stores one row per home-screen widget: which account and folder it shows, and whether it is the
 * compact variant. The configuration screen writes a row when a widget is added; the widget
 * updaters read it; removing a widget deletes its row.
 */
public class AppWidgetDatabase extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "app_widgets.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE = "app_widget";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_ACCOUNT_ID = "account_id";
    private static final String COLUMN_REMOTE_FOLDER_UID = "remote_folder_uid";
    private static final String COLUMN_FOLDER_TYPE = "folder_type";
    private static final String COLUMN_IS_COMPACT = "is_compact";

    public AppWidgetDatabase(Context context) {
        // The application context is kept instead of the caller's, so the helper does not hold on
        // to a screen.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so the widget id itself is the row key and a second row with
        // the same id conflicts. remote_folder_uid is the only column that may be null.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_ACCOUNT_ID + " INTEGER NOT NULL, "
                + COLUMN_REMOTE_FOLDER_UID + " TEXT, "
                + COLUMN_FOLDER_TYPE + " INTEGER NOT NULL, "
                + COLUMN_IS_COMPACT + " INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /** Adds the widget's row, or replaces it when the widget is configured again. */
    public void saveConfig(AppWidgetConfiguration configuration) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, configuration.getId());
        values.put(COLUMN_ACCOUNT_ID, configuration.getAccountId());
        values.put(COLUMN_REMOTE_FOLDER_UID, configuration.getRemoteFolderUid());
        values.put(COLUMN_FOLDER_TYPE, configuration.getFolderType().getValue());
        values.put(COLUMN_IS_COMPACT, configuration.isCompact() ? 1 : 0);
        // CONFLICT_REPLACE drops the existing row for this widget id and inserts the new values.
        // Saving widget 7 twice therefore leaves one row holding the later account, folder and
        // variant.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Nullable
    public AppWidgetConfiguration getConfig(int appWidgetId) {
        // The id goes in as a bound argument. Try-with-resources closes the cursor on every path,
        // including a missing column, where getColumnIndexOrThrow throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, COLUMN_ID + " = ?",
                new String[]{String.valueOf(appWidgetId)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Only the first matching row is read. The stored folder number goes back through
            // fromValue, with ImapFolder.Undefined passed as its default. An is_compact value
            // other than 1 reads as false.
            return new AppWidgetConfiguration(
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ACCOUNT_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_REMOTE_FOLDER_UID)),
                    FolderType.Companion.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_FOLDER_TYPE)),
                            FolderType.ImapFolder.Undefined.INSTANCE),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IS_COMPACT)) == 1);
        }
    }

    public void deleteConfig(int appWidgetId) {
        getWritableDatabase().delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(appWidgetId)});
    }

    public boolean isUsingNormalWidget() {
        return hasWidgets(false);
    }

    public boolean isUsingCompactWidget() {
        return hasWidgets(true);
    }

    private boolean hasWidgets(boolean compact) {
        // Only the id column and at most one row (limit "1") are fetched. The answer is just
        // whether moveToFirst finds any row of that variant.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COLUMN_ID}, COLUMN_IS_COMPACT + " = ?",
                new String[]{compact ? "1" : "0"}, null, null, null, "1")) {
            return cursor.moveToFirst();
        }
    }
}
