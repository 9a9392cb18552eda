/*
 * Builds the inbox-ad Room database in the file inbox_ad.db from the context the component passes
 * in; the component caches it, so one database exists per component.
 */
package com.meltarix.portal.android.database.room

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class InboxAdDatabaseInjectionModule {

    @Singleton
    @Provides
    fun provideInboxAdDatabase(context: Context): InboxAdRoomDatabase =
        Room.databaseBuilder(context, InboxAdRoomDatabase::class.java, INBOX_AD_DATABASE_NAME).build()

    private companion object {
        const val INBOX_AD_DATABASE_NAME = "inbox_ad.db"
    }
}
