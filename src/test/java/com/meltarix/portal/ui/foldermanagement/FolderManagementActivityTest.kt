/*
 * Drives FolderManagementActivity under Robolectric against a LocalBackend whose
 * MailServiceStandIn mailbox holds the folders, and checks each edit both in the screen's list and
 * on the service. Each test seeds folders, stores an account, lists the folders once so they reach
 * the app database, then opens the screen with the account id and a folder id as extras. The
 * screen's results arrive asynchronously, so every step is followed by a waitUntil poll. texts
 * flattens the list's rows so a folder name can be found wherever it sits in a row.
 */
package com.meltarix.portal.ui.foldermanagement

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Folder management as the mail list opens it: a folder is renamed, deleted and created on the mail service. */
@RunWith(RobolectricTestRunner::class)
class FolderManagementActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's own database, so the lookup by account uuid and path finds the folder rows that
     * listFolders stored.
     */
    private val database = ComponentProvider.getApplicationComponent().mailDatabase

    /**
     * Collects text depth-first from every TextView under the view; any other leaf adds nothing,
     * so a view without TextViews yields an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun aFolderIsRenamedDeletedAndCreated() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.mailbox.addFolder("f1", "Projects")
        val account = backend.storeAccount(app)
        // the folders as the login's set-up listed them
        val inbox = service.listFolders(account).folderId
        // Scans the mailbox's folders while holding the mailbox's monitor, because the poll runs
        // while the screen's requests may be changing them.
        fun onService(name: String) = synchronized(service.mailbox) { service.mailbox.folders.any { it.name == name } }
        // Passing the INBOX id opens the level that holds INBOX, which is the root, where Projects
        // also sits.
        val screen = Robolectric.buildActivity(
            FolderManagementActivity::class.java,
            Intent(app, FolderManagementActivity::class.java)
                .putExtra(FolderManagementActivity.ACCOUNT_ID, account.id)
                .putExtra(FolderManagementActivity.EDIT_FOLDER_ID, inbox)
        ).setup().get()
        val list = screen.findViewById<View>(R.id.folder_management_list)
        waitUntil("folders listed") { "Projects" in texts(list) }

        // The row id is what renameFolder and deleteFolder take; a root folder's path is just its
        // name, and the !! fails the test if the listing stored no such row.
        val created = database.folderDao().getByAccountAndPath(account.uuid, "Projects")!!

        screen.renameFolder(created.id, "Plans")
        // The rename counts only when the new name shows on both sides and the old name is gone
        // from the service.
        waitUntil("renamed on the service and here") { "Plans" in texts(list) && onService("Plans") && !onService("Projects") }

        // The row id read before the rename is reused here, so the test relies on the rename
        // keeping the folder's id.
        screen.deleteFolder(created.id)
        waitUntil("deleted on the service and here") { "Plans" !in texts(list) && !onService("Plans") }

        // createFolder takes only a name, and the new folder must show up in this root-level list.
        screen.createFolder("Receipts")
        waitUntil("created on the service and listed here") { "Receipts" in texts(list) && onService("Receipts") }
    }

    @Test
    fun backFromANestedFolderGoesUpOneLevel() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        val work = service.mailbox.addFolder("f1", "Work")
        // Builds Work/Projects/Plans by passing each addFolder result as the next folder's parent.
        service.mailbox.addFolder("f3", "Plans", parent = service.mailbox.addFolder("f2", "Projects", parent = work))
        val account = backend.storeAccount(app)
        // The result is unused; the call only fills the app database with the folder tree.
        service.listFolders(account)
        // Nested paths are stored joined by "/", from the root down to the folder.
        val plans = database.folderDao().getByAccountAndPath(account.uuid, "Work/Projects/Plans")!!
        val screen = Robolectric.buildActivity(
            FolderManagementActivity::class.java,
            Intent(app, FolderManagementActivity::class.java)
                .putExtra(FolderManagementActivity.ACCOUNT_ID, account.id)
                .putExtra(FolderManagementActivity.EDIT_FOLDER_ID, plans.id)
        ).setup().get()
        val list = screen.findViewById<View>(R.id.folder_management_list)
        // Opening on Plans shows the level that holds Plans, the children of Work/Projects.
        waitUntil("the folder's level") { "Plans" in texts(list) }

        screen.onBackPressedDispatcher.onBackPressed()
        // One back press must show Work's children, where Projects is listed.
        waitUntil("the level above") { "Projects" in texts(list) }
    }
}
