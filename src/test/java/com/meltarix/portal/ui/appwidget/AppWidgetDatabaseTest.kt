/*
 * Exercises AppWidgetDatabase on the test application. At first no widget kind is in use. A second
 * saveConfig for widget id 7 replaces the first, and deleteConfig clears it.
 */
package com.meltarix.portal.ui.appwidget

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppWidgetDatabaseTest {

    @Test
    fun configuredWidgetIsStoredReplacedAndRemoved() {
        val database = AppWidgetDatabase(RuntimeEnvironment.getApplication())
        assertFalse(database.isUsingNormalWidget() || database.isUsingCompactWidget())

        // Both configurations use widget id 7. The second wins, with account 2, Sent and a true
        // last flag, and after it only the compact check holds.
        database.saveConfig(AppWidgetConfiguration(7, 1, "INBOX", FolderType.ImapFolder.Inbox, false))
        database.saveConfig(AppWidgetConfiguration(7, 2, "Sent", FolderType.ImapFolder.Sent, true))

        val stored = database.getConfig(7)!!
        assertEquals(2, stored.accountId)
        assertEquals(FolderType.ImapFolder.Sent, stored.folderType)
        assertTrue(database.isUsingCompactWidget())
        assertFalse(database.isUsingNormalWidget())

        // After the delete no configuration is left, so the compact check turns false again.
        database.deleteConfig(7)
        assertNull(database.getConfig(7))
        assertFalse(database.isUsingCompactWidget())
    }
}
