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
import com.meltarix.portal.model.MessageType
import kotlinx.coroutines.runBlocking
import backend.Mail
import backend.MailAttachment
import backend.Mailbox
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The mail service of the stand-in backend on [backend], as the core jobs' tests fill it: the
 * folders and mails of the account [address] (the account [LocalBackend.storeAccount] stores by
 * default). Its folder list starts empty: the test names the folders.
 */
class MailServiceStandIn(val backend: LocalBackend, val address: String = "user@webde.example") {

    /** The account's mailbox on the stand-in. */
    val mailbox: Mailbox = backend.standIn.mail.mailbox(address).apply { synchronized(this) { folders.clear() } }

    init {
        last = backend
        // the device is online
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    /** A folder of the service; a smart folder (type named as FolderType's) comes with its clear-new condition. */
    fun folder(id: String, type: String, clearNewQuery: String? = null) = synchronized(mailbox) {
        val smart = FolderType.VirtualFolder.fromName(type.lowercase()) != null
        mailbox.addFolder(id, type.lowercase().ifEmpty { id }, if (smart) type.lowercase() else type.ifEmpty { null }).also { folder -> clearNewQuery?.let { folder.clearNewQuery = it } }
    }

    /** The folder's mails are gone on the service (emptied). */
    fun clear(folderId: String) = synchronized(mailbox) {
        mailbox.folder(folderId)!!.mails.clear()
    }

    /** A mail of the folder [folderId] on the service, from Jo; [fields] adds to its header fields. */
    fun mail(
        folderId: String,
        uid: String,
        subject: String,
        seen: Boolean = false,
        date: Long = System.currentTimeMillis(),
        html: String? = null,
        text: String? = null,
        attachments: List<MailAttachment> = emptyList(),
        fields: JSONObject.() -> Unit = {},
    ): Mail = synchronized(mailbox) {
        val header = JSONObject().put("subject", subject).put("from", "Jo <jo@example.org>").put("to", address).put("date", date).put("seen", seen).apply(fields)
        mailbox.add(folderId, Mail(uid, header, html, text, attachments.toMutableList()))
    }

    /**
     * Brings the account's folders and inbox mails in as the mail list's refresh does (the first
     * refresh lists the folders, pulling the inbox down syncs it); answers the inbox.
     */
    fun syncInbox(account: Account, mails: Int): Folder.ImapFolder {
        val component = ComponentProvider.getApplicationComponent()
        val inbox = listFolders(account)
        runBlocking { component.mailListModuleAdapter.refreshFolder(account.id, inbox) }
        // the inbox ads that the folder listing downloads are rows of the folder too
        waitFor("the inbox's mails") { component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).count { MessageType.fromString(it.mailType) == MessageType.EMAIL } == mails }
        return inbox
    }

    /** Lists the account's folders as the mail list's first refresh does; answers the inbox. */
    fun listFolders(account: Account): Folder.ImapFolder {
        val component = ComponentProvider.getApplicationComponent()
        runBlocking { component.mailListModuleAdapter.refreshFolder(account.id, Folder.Invalid) }
        waitFor("the folder list") { component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Inbox) != null }
        return component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Inbox)!!.toImapFolder()
    }

    companion object {
        /** The backend of the last stand-in made, whose calls a timeout names. */
        private var last: LocalBackend? = null

        /** Runs the main looper until [done] holds (the app's queue and workers run on other threads). */
        fun waitFor(what: String, done: () -> Boolean) {
            repeat(300) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            throw AssertionError("timed out waiting for $what; calls: " + last?.calls?.map { "${it.method} ${it.path}" })
        }
    }
}
