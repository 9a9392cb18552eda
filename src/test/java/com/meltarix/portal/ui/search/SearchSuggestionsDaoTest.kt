/*
 * Checks the search suggestions DAO on an in-memory Room database. Saved terms come back filtered
 * by prefix and capped by a limit. They are ordered by the number saved with them, highest first,
 * and a term saved twice appears once.
 */
package com.meltarix.portal.ui.search

import androidx.room.Room
import com.meltarix.portal.ui.search.database.SearchSuggestionEntity
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchSuggestionsDaoTest {

    @Test
    fun suggestsUsedTermsByPrefixMostRecentFirst() {
        // An in-memory database starts empty on each run. Main-thread queries are allowed because
        // the test calls the DAO directly on its own thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SearchSuggestionsDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val dao = database.searchSuggestionsDao()
        dao.saveQuery(SearchSuggestionEntity("rechnung", 1))
        dao.saveQuery(SearchSuggestionEntity("reise", 2))
        dao.saveQuery(SearchSuggestionEntity("urlaub", 3))
        // Saving "rechnung" again with 4 leaves one entry, which now outranks "reise" at 2.
        // "urlaub" does not start with "re", so it is left out.
        dao.saveQuery(SearchSuggestionEntity("rechnung", 4))

        assertEquals(listOf("rechnung", "reise"), dao.getSuggestions("re", 5))
        // With an empty prefix and a limit of 1, only the top-ranked term comes back: "rechnung"
        // at 4.
        assertEquals(listOf("rechnung"), dao.getSuggestions("", 1))
        assertEquals(emptyList<String>(), dao.getSuggestions("x", 5))
        database.close()
    }
}
