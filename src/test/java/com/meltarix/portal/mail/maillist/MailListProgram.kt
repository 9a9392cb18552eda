package com.meltarix.portal.mail.maillist

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import de.web.mobile.android.mail.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The program as the mail list's job tests run it: an account stored as the login stores it, its
 * folders and mails in the app's mail database as the sync leaves them, and the launcher started.
 */
internal class MailListProgram(val backend: LocalBackend) {

    val app = RuntimeEnvironment.getApplication()
    val db = ComponentProvider.getApplicationComponent().mailDatabase
    val account: Account

    init {
        // the device is online
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            },
        )
        backend.context["mailServicesBaseUrl"] = backend.url("/mail/")
        backend.context["mailOAuthScopeHint"] = "mail"
        backend.context["mailServiceAtHint"] = "mail"
        backend.scopes["mail"] = "mail_all"
        // The mail service is there but busy: calls are seen, the stored mails stay as they are.
        if (backend.legacy) backend.route("/mail/") { LocalBackend.Answer(503) }
        account = backend.storeAccount(app)
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO account_entity (id, uid) VALUES (?, ?)", arrayOf<Any>(account.id, account.uuid)
        )
    }

    fun folder(type: FolderType.ImapFolder, name: String): Long = db.folderDao().insert(
        FolderEntity(
            remoteFolderUid = name, accountUid = account.uuid, accountId = account.id, name = name, path = name,
            type = type.value, unreadCount = 0, totalMailCount = 0, isSyncEnabled = true, parentFolderId = 0,
            currentlyRefreshing = false, sortingPath = name, expireDays = null, lastSynced = System.currentTimeMillis()
        )
    )

    fun mail(folderId: Long, uid: String, subject: String, date: Long = 1_700_000_000_000): Long = db.mailDao().insert(
        MailEntity(
            remoteMailUid = uid, folderId = folderId, accountUid = account.uuid, accountId = account.id,
            subject = subject, sender = "Jane Roe", from = "jane@example.org", replyTo = null,
            to = account.email, cc = null, bcc = null, date = date, internalDate = date, priority = 3, bodyUri = null,
            preview = "", textBody = null, isUnread = true, syncStatus = 0, isVisible = true, isHidden = 0,
            bodyDownloaded = 0, previewDownloaded = 0, mailBodyUri = "../Mail/$uid/Body", pgpType = null,
            mailType = MessageType.EMAIL.text
        )
    )

    /** A smart category of the account holding [mailIds], as the folder sync stores it. */
    fun smartFolder(type: FolderType.SmartFolder, name: String, vararg mailIds: Long): Long =
        db.virtualFolderDao().insert(
            VirtualFolderEntity(remoteUid = name, accountUid = account.uuid, accountId = account.id, name = name, type = type.name)
        ).also { folderId ->
            mailIds.forEach {
                db.openHelper.writableDatabase.execSQL(
                    "INSERT INTO mail_virtual_folder_xref (mailId, folderId, isNew) VALUES (?, ?, 0)", arrayOf<Any>(it, folderId)
                )
            }
        }

    /** Starts the launcher's activity and returns it once the mail tab is shown. */
    fun start(): HostActivity = Robolectric.buildActivity(
        HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup().get().also { idle() }

    fun mailList(host: HostActivity): MailListFragment =
        (host.supportFragmentManager.findFragmentById(R.id.tab_one) as MainFragment)
            .childFragmentManager.fragments.filterIsInstance<MailListFragment>().single()

    /** Runs the main looper, its clock moved on by a frame (the host posts its drawer set-up). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the main looper and the background work run until [done] holds (at most ~10 s). */
    fun waitUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    fun isUnread(mailId: Long): Boolean =
        db.openHelper.readableDatabase.query("SELECT isUnread FROM mail_entity WHERE id = ?", arrayOf<Any>(mailId))
            .use { it.moveToFirst() && it.getInt(0) == 1 }

    /** The texts shown under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.ifBlank { null })
        else -> emptyList()
    }
}
