package com.meltarix.portal.entity

import android.database.Cursor

/**
 * Reads a row's column by name. A column missing from the cursor throws IllegalArgumentException;
 * the boxed and nullable readers give null for SQL NULL, the others 0, false or "".
 */
object EntityConverterHelper {

    private fun index(cursor: Cursor, column: String): Int = cursor.getColumnIndexOrThrow(column)

    @JvmStatic
    fun readLong(cursor: Cursor, column: String): Long = cursor.getLong(index(cursor, column))

    @JvmStatic
    fun readBoxedLong(cursor: Cursor, column: String): Long? =
        index(cursor, column).let { if (cursor.isNull(it)) null else cursor.getLong(it) }

    @JvmStatic
    fun readInt(cursor: Cursor, column: String): Int = cursor.getInt(index(cursor, column))

    @JvmStatic
    fun readBoxedInt(cursor: Cursor, column: String): Int? =
        index(cursor, column).let { if (cursor.isNull(it)) null else cursor.getInt(it) }

    /**
     * Stored as an integer, anything but 0 is true.
     */
    @JvmStatic
    fun readBoolean(cursor: Cursor, column: String): Boolean = cursor.getInt(index(cursor, column)) != 0

    @JvmStatic
    fun readString(cursor: Cursor, column: String): String? =
        index(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }

    @JvmStatic
    fun readStringNonNull(cursor: Cursor, column: String): String = readString(cursor, column) ?: ""
}
