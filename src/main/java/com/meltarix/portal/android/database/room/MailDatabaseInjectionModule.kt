package com.meltarix.portal.android.database.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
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
        Room.databaseBuilder(context, MailDatabase::class.java, MAIL_DATABASE_NAME).allowMainThreadQueries()
            .addCallback(AccountRowCallback).build()

    /**
     * Mails reference their account's row (account_entity, foreign key) and nothing else writes it: the row is
     * made with the account's first stored mail, so sync, search and outbox inserts don't fail the key.
     */
    private object AccountRowCallback : RoomDatabase.Callback() {
        override fun onOpen(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TRIGGER IF NOT EXISTS mail_account_row BEFORE INSERT ON mail_entity BEGIN " +
                    "INSERT OR IGNORE INTO account_entity (id, uid) VALUES (NEW.account_id, NEW.account_uid); END"
            )
        }
    }

    private companion object {
        const val MAIL_DATABASE_NAME = "mail.db"
    }
}
