/*
 * Walks a home-screen widget through its setup against LocalBackend. A mail service gets a
 * five-mail inbox whose folders are listed for the stored account. A widget is then created
 * through the shadowed AppWidgetManager, and AppWidgetConfigurationActivity is launched with the
 * configure action and that widget id. Tapping the Inbox row must finish setup with RESULT_OK and
 * the same id, and the widget's rendered views must show the folder's name and unread count.
 */
package com.meltarix.portal.ui.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.MailServiceStandIn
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

    /**
     * Collects the text of every TextView under a view, depth first, to find the list row that
     * shows Inbox.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun theChosenFolderIsShownOnTheWidget() = LocalBackend().use { backend ->
        // the account's inbox on the mail service: five mails, three of them unread, its folders listed at the login
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        // Mails m0 to m4, with seen set only for indices 3 and 4. That leaves m0, m1 and m2
        // unread, which gives the expected count of 3.
        repeat(5) { service.mail("INBOX", "m$it", "Mail $it", seen = it >= 3) }
        service.listFolders(backend.storeAccount(app))
        // the launcher places the widget; the system then opens its setup screen
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(AppWidgetProvider::class.java, R.layout.app_widget)
        // The configure intent carries the widget id in EXTRA_APPWIDGET_ID, and the setup screen
        // must hand that id back in its result.
        val setup = Robolectric.buildActivity(
            AppWidgetConfigurationActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, AppWidgetConfigurationActivity::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        ).setup().get()

        val folders = setup.findViewById<ListView>(R.id.folder_list)
        // Rows exist only once the folders have loaded, so the row is searched again on every
        // round of the wait.
        fun inboxRow() = (0 until folders.childCount).map { folders.getChildAt(it) }.firstOrNull { "Inbox" in texts(it) }
        waitUntil("folders listed") { inboxRow() != null }
        // The folder is named INBOX on the service but its row reads Inbox.
        inboxRow()!!.performClick()

        waitUntil("setup finished") { setup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
        assertEquals(widgetId, shadowOf(setup).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        // getViewFor renders the widget's current views, so the title and count show what the
        // setup wrote.
        val widget = widgets.getViewFor(widgetId)
        assertEquals("Inbox", widget.findViewById<TextView>(R.id.app_widget_title).text.toString())
        assertEquals("3", widget.findViewById<TextView>(R.id.app_widget_unread_count).text.toString())
    }
}
