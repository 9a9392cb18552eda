package com.meltarix.portal.injection.modules

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.ui.search.database.SearchSuggestionsDao
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The mail search's part of the graph: the store of the queries the user searched for, which the
 * search screen offers as suggestions. The other search classes are built from their own
 * constructors. The provide methods keep the module-internal names the component calls.
 */
@Module
class MailSearchModule {

    @Provides
    @Singleton
    @JvmName("provideSearchSuggestionsDatabase\$mail_webdeRelease")
    internal fun provideSearchSuggestionsDatabase(context: Context): SearchSuggestionsDatabase {
        return Room.databaseBuilder(context, SearchSuggestionsDatabase::class.java, SearchSuggestionsDatabase.DATABASE_NAME)
            .build()
    }

    @Provides
    @Singleton
    @JvmName("provideSearchSuggestionsDao\$mail_webdeRelease")
    internal fun provideSearchSuggestionsDao(database: SearchSuggestionsDatabase): SearchSuggestionsDao {
        return database.searchSuggestionsDao()
    }
}
