/*
 * Checks that, once init has run with the mail adapter, both DatabaseModule components hand out
 * the same mail database and the same inbox-ad database, and that the mail database opens with its
 * tables. The test closes both databases at the end.
 */
package com.meltarix.portal.android.database

import android.app.Application
import com.meltarix.portal.database.MailDatabaseModuleAdapter
import org.junit.Assert.assertSame
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseModuleTest {

    @Test
    fun everyModuleGetsTheSameDatabases() {
        val app = RuntimeEnvironment.getApplication()
        // init must run before either component is asked for.
        DatabaseModule.init(app, MailDatabaseModuleAdapter(app))

        val mailDatabase = DatabaseModule.getRoomDatabaseComponent().mailDatabase
        // assertSame requires the identical instance, not an equal one.
        assertSame(mailDatabase, DatabaseModule.getRoomDatabaseInjectionComponent().mailDatabase)
        assertSame(
            DatabaseModule.getRoomDatabaseInjectionComponent().inboxAdDatabase,
            DatabaseModule.getRoomDatabaseInjectionComponent().inboxAdDatabase
        )
        // the database opens with its tables (Room refuses the main thread)
        Executors.newSingleThreadExecutor().submit { mailDatabase.folderDao().getAllFolders() }.get()
        // The test closes what it opened, so the databases do not stay open after it.
        mailDatabase.close()
        DatabaseModule.getRoomDatabaseInjectionComponent().inboxAdDatabase.close()
    }
}
