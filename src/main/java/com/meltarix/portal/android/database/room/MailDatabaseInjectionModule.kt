package com.meltarix.portal.android.database.room

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.database.DatabaseModuleAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MailDatabaseInjectionModule(
    private val context: Context,
    private val databaseModuleAdapter: DatabaseModuleAdapter
) {

    @Provides
    fun provideContext(): Context = context.applicationContext

    @Singleton
    @Provides
    fun provideMailDatabase(context: Context): MailDatabase =
        // The app's screens read folders synchronously on the main thread (FolderHelper.getFolderType
        // from MailListFragment.onResume), so main-thread queries are allowed.
        Room.databaseBuilder(context, MailDatabase::class.java, MAIL_DATABASE_NAME).allowMainThreadQueries().build()

    private companion object {
        const val MAIL_DATABASE_NAME = "mail.db"
    }
}
