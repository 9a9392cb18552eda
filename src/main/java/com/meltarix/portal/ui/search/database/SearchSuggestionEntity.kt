package com.meltarix.portal.ui.search.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A search term the user ran, with the time it was last used. */
@Entity(tableName = "search_suggestions")
data class SearchSuggestionEntity(
    @PrimaryKey val query: String,
    val lastUsed: Long,
)
