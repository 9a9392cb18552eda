/*
 * Seeds the mail service with an inbox, syncs it for a stored account, then adds a mail the device
 * has not synced, so only a search on the service can find it. SearchMailActivity opens for manual
 * search and gets the query. The first test checks that the hit is stored in the mail repository
 * under the inbox and then listed. The second test types the query through the toolbar's
 * SearchView with a leading space.
 */
package com.meltarix.portal.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search screen as the mail list opens it: a typed query runs on the mail service and its hit is listed. */
@RunWith(RobolectricTestRunner::class)
class SearchMailActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Collects the text of every TextView in the tree depth-first; views that are neither a group
     * nor a TextView add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Returns the first SearchView found depth-first, or null.
     */
    private fun searchField(view: View): SearchView? = when (view) {
        is SearchView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { searchField(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aQueryListsTheServicesHit() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        val account = backend.storeAccount(app)
        // Keeps the inbox's folder id, which is later used to look up the stored hit.
        val inbox = service.syncInbox(account, 0)
        // a mail that reached the mail service after the inbox was synced
        service.mail("INBOX", "m7", "Invoice 42")
        val screen = Robolectric.buildActivity(
            SearchMailActivity::class.java, SearchMailActivity.createIntentForManualSearch(app, account.id)
        ).setup().get()

        // Calls the query listener on the activity directly, as typing would.
        screen.onQueryTextChange("Invoice")
        // The hit must reach the repository under the synced inbox for this account before the
        // list is checked.
        waitUntil("the hit stored") {
            ComponentProvider.getApplicationComponent().mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).isNotEmpty()
        }
        waitUntil("the hit listed") { "Invoice 42" in texts(screen.window.decorView) }
    }

    @Test
    fun aQueryTypedWithALeadingSpaceListsTheHit() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        val account = backend.storeAccount(app)
        service.syncInbox(account, 0)
        service.mail("INBOX", "m7", "Invoice 42")
        val screen = Robolectric.buildActivity(
            SearchMailActivity::class.java, SearchMailActivity.createIntentForManualSearch(app, account.id)
        ).setup().get()

        // typed into the toolbar's search field, with a leading space
        searchField(screen.window.decorView)!!.setQuery(" Invoice", false)
        // setQuery with submit false only changes the query text; the hit must still be listed
        // despite the leading space.
        waitUntil("the hit listed") { "Invoice 42" in texts(screen.window.decorView) }
    }
}
