package com.meltarix.portal.ui.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.appwidget.config.AppWidgetConfigurationActivity
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new home-screen widget: the setup screen stores the chosen folder, and the widget shows it. */
@RunWith(RobolectricTestRunner::class)
class AppWidgetConfigurationActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theChosenFolderIsShownOnTheWidget() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        ComponentProvider.getApplicationComponent().mailDatabase.folderDao().insert(
            FolderEntity(
                remoteFolderUid = "INBOX", accountUid = account.uuid, accountId = account.id, name = "Inbox", path = "INBOX",
                type = FolderType.ImapFolder.Inbox.value, unreadCount = 3, totalMailCount = 5, isSyncEnabled = false,
                parentFolderId = -1, currentlyRefreshing = false, sortingPath = "0", expireDays = null
            )
        )
        // the launcher places the widget; the system then opens its setup screen
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(AppWidgetProvider::class.java, R.layout.app_widget)
        val setup = Robolectric.buildActivity(
            AppWidgetConfigurationActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, AppWidgetConfigurationActivity::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        ).setup().get()

        val folders = setup.findViewById<ListView>(R.id.folder_list)
        waitUntil("folders listed") { folders.childCount > 0 }
        folders.getChildAt(0).performClick()

        waitUntil("setup finished") { setup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
        assertEquals(widgetId, shadowOf(setup).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        val widget = widgets.getViewFor(widgetId)
        assertEquals("Inbox", widget.findViewById<TextView>(R.id.app_widget_title).text.toString())
        assertEquals("3", widget.findViewById<TextView>(R.id.app_widget_unread_count).text.toString())
    }
}
