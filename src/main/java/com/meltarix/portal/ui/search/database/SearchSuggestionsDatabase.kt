/*
 * Room database at schema version 1 whose single table stores search suggestions, exposing the DAO
 * that reads and writes it.
 */
package com.meltarix.portal.ui.search.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [SearchSuggestionEntity::class], version = 1, exportSchema = false)
abstract class SearchSuggestionsDatabase : RoomDatabase() {
    abstract fun searchSuggestionsDao(): SearchSuggestionsDao

    companion object {
        const val DATABASE_NAME = "search_suggestions.db"
    }
}
