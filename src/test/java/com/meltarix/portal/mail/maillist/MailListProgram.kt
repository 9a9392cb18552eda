package com.meltarix.portal.mail.maillist

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Mail
import backend.MailFolder
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.account.Account
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import de.web.mobile.android.mail.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The program as the mail list's job tests run it: an account stored as the login stores it, its
 * mailbox on the stand-in's mail service ([service], which the test fills), and the launcher started.
 */
internal class MailListProgram(val backend: LocalBackend) {

    val app = RuntimeEnvironment.getApplication()
    val account: Account = backend.storeAccount(app)

    /** The account's mailbox on the stand-in; made (and the device put online) when the test first fills it. */
    val service by lazy { MailServiceStandIn(backend) }

    /**
     * Starts the launcher's activity and returns it once the mail tab is shown. The account's
     * folders are listed first where the login's set-up has not listed them yet.
     */
    fun start(): HostActivity {
        val component = ComponentProvider.getApplicationComponent()
        if (component.folderRepository.getMailFolder(account.id, com.meltarix.portal.android.mail.types.FolderType.ImapFolder.Inbox) == null) {
            runBlocking { component.mailListModuleAdapter.refreshFolder(account.id, Folder.Invalid) }
        }
        screen = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        return screen.setup().get().also { idle() }
    }

    /** The launcher's activity that [start] started (a test with Compose screens closes it). */
    lateinit var screen: ActivityController<HostActivity>

    fun mailList(host: HostActivity): MailListFragment =
        (host.supportFragmentManager.findFragmentById(R.id.tab_one) as MainFragment)
            .childFragmentManager.fragments.filterIsInstance<MailListFragment>().single()

    /** The subjects the mail list shows, in its order. */
    fun subjects(fragment: MailListFragment): List<String?>? = fragment.viewModel.mailsUpdateLiveData.value?.newListItems
        ?.filterIsInstance<MailListMailItem>()?.map { it.subject }

    /** The folder of the stand-in's mailbox that holds the mail of [subject], and that mail. */
    fun remote(subject: String): Pair<MailFolder, Mail>? = synchronized(service.mailbox) {
        service.mailbox.folders.firstNotNullOfOrNull { folder -> folder.mails.firstOrNull { it.fields.optString("subject") == subject }?.let { folder to it } }
    }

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

    /** The texts shown under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.ifBlank { null })
        else -> emptyList()
    }
}
