package com.meltarix.portal.core

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The account's mail service on [backend] for the core jobs' tests: its folders and their mails,
 * answered as the app's folder list and folder sync ask for them. Other mail service paths are
 * routed by the tests themselves.
 */
class MailServiceStandIn(val backend: LocalBackend) {

    private val folders = linkedMapOf<String, String>()
    private val clearNewQueries = mutableMapOf<String, String>()
    private val mails = mutableMapOf<String, MutableList<JSONObject>>()

    init {
        // the device is online
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        backend.context["mailServicesBaseUrl"] = backend.url("/mail/")
        backend.context["mailOAuthScopeHint"] = "mail"
        backend.context["mailServiceAtHint"] = "mail"
        backend.scopes["mail"] = "mail_full"
        backend.route("/mail/MailFolder") { call ->
            val folderId = call.path.removePrefix("/mail/MailFolder").trim('/').substringBefore('/')
            if (folderId.isEmpty()) {
                LocalBackend.Answer(200, JSONObject().put("mailFolders", JSONArray(folders.map { (id, type) -> folderJson(id, type) })).toString())
            } else {
                val amount = call.query?.substringAfter("amount=", "")?.substringBefore('&')?.toIntOrNull() ?: Int.MAX_VALUE
                LocalBackend.Answer(200, JSONObject().put("mail", JSONArray(mails[folderId].orEmpty().take(amount))).toString())
            }
        }
    }

    /** A folder of the service; a smart folder (type named as FolderType's) comes with its clear-new condition. */
    fun folder(id: String, type: String, clearNewQuery: String? = null) {
        folders[id] = type
        clearNewQuery?.let { clearNewQueries[id] = it }
    }

    /** The folder's mails are gone on the service (emptied). */
    fun clear(folderId: String) {
        mails.remove(folderId)
    }

    /** A mail of the folder [folderId] on the service, newest first. */
    fun mail(folderId: String, uid: String, subject: String, seen: Boolean = false, date: Long = System.currentTimeMillis()) {
        mails.getOrPut(folderId) { mutableListOf() }.add(
            0,
            JSONObject().put("mailURI", "../Mail/$uid").put("bodyURI", "../Mail/$uid/Body").put("subject", subject)
                .put("from", "Jo <jo@example.org>").put("to", "user@webde.example").put("date", date).put("receivedDate", date)
                .put("seen", seen).put("folderPath", folders[folderId])
        )
    }

    /**
     * Brings the account's folders and inbox mails in as the mail list's refresh does (the first
     * refresh lists the folders, pulling the inbox down syncs it); answers the inbox.
     */
    fun syncInbox(account: Account, mails: Int): Folder.ImapFolder {
        val component = ComponentProvider.getApplicationComponent()
        val inbox = listFolders(account)
        runBlocking { component.mailListModuleAdapter.refreshFolder(account.id, inbox) }
        waitFor("the inbox's mails") { component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).size == mails }
        return inbox
    }

    /** Lists the account's folders as the mail list's first refresh does; answers the inbox. */
    fun listFolders(account: Account): Folder.ImapFolder {
        val component = ComponentProvider.getApplicationComponent()
        runBlocking { component.mailListModuleAdapter.refreshFolder(account.id, Folder.Invalid) }
        waitFor("the folder list") { component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Inbox) != null }
        return component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Inbox)!!.toImapFolder()
    }

    private fun folderJson(id: String, type: String) = JSONObject().put("folderIdentifier", id)
        .put("quota", JSONObject().put("unreadMessages", mails[id].orEmpty().count { !it.getBoolean("seen") }).put("totalMessages", mails[id].orEmpty().size))
        .put("attribute", JSONObject().put("folderName", type.lowercase()).put("folderFullname", type.lowercase()).put("folderType", type).put("systemFolder", true).put("clearNewQuery", clearNewQueries[id]))

    companion object {
        /** Runs the main looper until [done] holds (the app's queue and workers run on other threads). */
        fun waitFor(what: String, done: () -> Boolean) {
            repeat(300) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            throw AssertionError("timed out waiting for $what")
        }
    }
}
