package com.meltarix.portal.ui.search.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The search terms offered as suggestions: the ones used before that start with what the user has
 * typed, most recently used first.
 */
@Dao
interface SearchSuggestionsDao {

    /** Running a term again only moves it to the front. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveQuery(suggestion: SearchSuggestionEntity)

    @Query("SELECT `query` FROM search_suggestions WHERE `query` LIKE :prefix || '%' ORDER BY lastUsed DESC LIMIT :limit")
    fun getSuggestions(prefix: String, limit: Int): List<String>
}
