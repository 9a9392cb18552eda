package com.meltarix.portal.ui.foldermanagement

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Folder management as the mail list opens it: a folder is renamed, deleted and created on the mail service. */
@RunWith(RobolectricTestRunner::class)
class FolderManagementActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val database = ComponentProvider.getApplicationComponent().mailDatabase

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun folder(id: String, name: String, type: String? = null) =
        JSONObject().put("folderIdentifier", id)
            .put("attribute", JSONObject().put("folderName", name).put("folderFullname", name).put("folderType", type).put("systemFolder", type != null))

    @Test
    fun aFolderIsRenamedDeletedAndCreated() = LocalBackend().use { backend ->
        backend.context["mailServicesBaseUrl"] = backend.url("/mail/")
        backend.context["mailOAuthScopeHint"] = "mail"
        backend.context["mailServiceAtHint"] = "mail"
        backend.scopes["mail"] = "mail_rw"
        val folders = linkedMapOf("INBOX" to folder("INBOX", "INBOX", "INBOX"), "f1" to folder("f1", "Projects"))
        backend.route("/mail/MailFolder") { call ->
            val id = call.path.removePrefix("/mail/MailFolder").removePrefix("/")
            when (call.method) {
                "POST" -> folders["f2"] = folder("f2", JSONObject(call.body).getString("folderName"))
                "PATCH" -> folders[id] = folder(id, JSONObject(call.body).getString("folderName"))
                "DELETE" -> folders.remove(id)
            }
            LocalBackend.Answer(200, JSONObject().put("mailFolders", JSONArray(folders.values)).toString())
        }
        val account = backend.storeAccount(app)
        // the inbox as the folder sync stored it
        val inbox = database.folderDao().insert(
            FolderEntity(
                remoteFolderUid = "INBOX", accountUid = account.uuid, accountId = account.id, name = "INBOX", path = "INBOX",
                type = FolderType.ImapFolder.Inbox.value, unreadCount = 0, totalMailCount = 0, isSyncEnabled = true,
                parentFolderId = 0, currentlyRefreshing = false, sortingPath = "0", expireDays = null
            )
        )
        database.folderDao().insert(
            FolderEntity(
                remoteFolderUid = "f1", accountUid = account.uuid, accountId = account.id, name = "Projects", path = "Projects",
                type = FolderType.ImapFolder.Default.value, unreadCount = 0, totalMailCount = 0, isSyncEnabled = true,
                parentFolderId = 0, currentlyRefreshing = false, sortingPath = "1", expireDays = null
            )
        )
        val screen = Robolectric.buildActivity(
            FolderManagementActivity::class.java,
            Intent(app, FolderManagementActivity::class.java)
                .putExtra(FolderManagementActivity.ACCOUNT_ID, account.id)
                .putExtra(FolderManagementActivity.EDIT_FOLDER_ID, inbox)
        ).setup().get()
        val list = screen.findViewById<View>(R.id.folder_management_list)
        waitUntil("folders listed") { "INBOX" in texts(list) && "Projects" in texts(list) }

        val created = database.folderDao().getByAccountAndPath(account.uuid, "Projects")!!

        screen.renameFolder(created.id, "Plans")
        waitUntil("renamed on the service and here") { "Plans" in texts(list) && backend.callsTo("/mail/MailFolder/f1").any { it.method == "PATCH" } }

        screen.deleteFolder(created.id)
        waitUntil("deleted on the service and here") { "Plans" !in texts(list) && "f1" !in folders }

        screen.createFolder("Receipts")
        waitUntil("created on the service and listed here") { "Receipts" in texts(list) && "f2" in folders }
    }
}
