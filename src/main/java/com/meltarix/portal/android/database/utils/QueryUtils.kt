/*
 * Splits long value lists for SQL IN clauses so that no statement binds more than
 * SQLITE_QUERY_LENGTH_LIMIT values, then merges the cursors from each chunk back into one.
 */
package com.meltarix.portal.android.database.utils

import android.database.Cursor
import android.database.MergeCursor
import kotlin.jvm.JvmStatic

object QueryUtils {

    // Maximum number of values bound in a single IN clause
    const val SQLITE_QUERY_LENGTH_LIMIT = 950

    @JvmStatic
    fun <T> getSQLiteReadyRanges(list: List<T>): List<List<T>> {
        // For example, 2000 values give chunks of 950, 950 and 100.
        return list.chunked(SQLITE_QUERY_LENGTH_LIMIT)
    }

    @JvmStatic
    fun <T> appendInClauseWithParams(argValues: List<T>, selection: String, args: List<String>?): QuerySelect {
        // Existing args stay first, so the IN values bind after the selection's own placeholders.
        val selectionArgs: MutableList<String> = args?.toMutableList() ?: mutableListOf()

        // The placeholders and the appended values share the same cap, so their counts match;
        // three values on "id" give "id IN (?,?,?)".
        val placeholders = List(minOf(argValues.size, SQLITE_QUERY_LENGTH_LIMIT)) { "?" }

        val newSelection = "$selection IN (${placeholders.joinToString(",")})"

        argValues.take(SQLITE_QUERY_LENGTH_LIMIT).forEach {
            selectionArgs.add(it.toString())
        }

        return QuerySelect(newSelection, selectionArgs)
    }

    @JvmStatic
    fun checkProjection(projection: List<String>?, whatHasToBeThere: List<String>): Array<String> {
        projection?.let {
            // Duplicates are dropped, and missing required columns follow the caller's columns.
            return projection.toSet().union(whatHasToBeThere).toTypedArray()
        }
        return arrayOf()
    }

    @JvmStatic
    fun <T> selectWithInClauseAppending(
        argValues: List<T>,
        selection: String,
        args: List<String>?,
        onSelectionArgsReady: (QuerySelect) -> Cursor
    ): Cursor {
        // Runs one callback query per chunk, each with a fresh copy of args, and merges the
        // cursors in chunk order.
        return getSQLiteReadyRanges(argValues).map { argValuesPart ->
            val selectionArgs: MutableList<String> = args?.toMutableList() ?: mutableListOf()
            onSelectionArgsReady(appendInClauseWithParams(argValuesPart, selection, selectionArgs))
        }.toTypedArray().let { MergeCursor(it) }
    }

    class QuerySelect(val selection: String, args: List<String>) {
        val selectionArgs: Array<String> = args.toTypedArray()
    }
}
