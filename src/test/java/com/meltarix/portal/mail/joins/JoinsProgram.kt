package com.meltarix.portal.mail.joins

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.account.Account
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.settings.SettingsActivity
import de.web.mobile.android.mail.R
import java.time.Duration
import java.util.concurrent.Executors
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program as the join tests run it: an online device with the account stored as the login
 * stores it (on the stand-in [backend]), the launcher started, its screens read and tapped.
 */
internal class JoinsProgram(val backend: LocalBackend) {

    val app = RuntimeEnvironment.getApplication()
    val account: Account

    init {
        deviceOnline(app)
        account = backend.storeAccount(app)
        // the login also sets up the account's notification channel
        NotificationChannelManager().initNotificationChannel(account)
    }

    /** Starts the launcher's activity as the phone's launcher does. */
    fun start(): HostActivity = Robolectric.buildActivity(
        HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup().get().also { idle() }

    fun mailList(host: HostActivity): MailListFragment =
        (host.supportFragmentManager.findFragmentById(R.id.tab_one) as MainFragment)
            .childFragmentManager.fragments.filterIsInstance<MailListFragment>().single()

    /** Opens the drawer by the toolbar's menu button and answers its entry that shows [text]. */
    fun drawerEntry(host: HostActivity, text: String): SemanticsNode {
        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        fun burger() = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.firstOrNull { it is ImageButton }
        check(waitUntil { burger() != null }) { "no menu button" }
        burger()!!.performClick()
        check(waitUntil(host) { host.isDrawerOpened && tappable(toolbar, text) != null }) { "no drawer entry $text in ${nodes(toolbar).map { it.text() }.filter { it.isNotEmpty() }}" }
        return tappable(toolbar, text)!!
    }

    /** The subjects of the mails that the mail list shows. */
    fun subjects(host: HostActivity): List<String>? =
        mailList(host).viewModel.mailsUpdateLiveData.value?.newListItems?.filterIsInstance<MailListMailItem>()?.map { it.subject.orEmpty() }

    /** Taps the mail list's row of the mail [subject] once it shows and answers the screen that the tap starts. */
    fun tapMail(host: HostActivity, subject: String): Intent {
        val list = mailList(host).binding!!.mailListView
        fun row() = mailList(host).viewModel.mailsUpdateLiveData.value?.newListItems.orEmpty()
            .indexOfFirst { it is MailListMailItem && it.subject == subject }
        check(waitUntil(host) { row() >= 0 && list.findViewHolderForAdapterPosition(row()) != null }) { "no mail $subject" }
        list.findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        return started(host)
    }

    /** The screen that [activity] started, once it has. */
    fun started(activity: Activity): Intent {
        var intent: Intent? = null
        check(waitUntil { intent = shadowOf(activity).nextStartedActivity; intent != null }) { "nothing started" }
        return intent!!
    }

    /** The account's settings as the user opens them: the drawer's settings, then the account's row. */
    fun accountSettings(host: HostActivity): AccountSettingsActivity {
        drawerEntry(host, host.getString(R.string.settings_action)).tap()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started(host)).setup().get()
        val accounts = settings.findViewById<RecyclerView>(R.id.settings_account_list)
        check(waitUntil { accounts.childCount == 1 }) { "no account row" }
        accounts.getChildAt(0).performClick()
        return Robolectric.buildActivity(AccountSettingsActivity::class.java, started(settings)).setup().get().also { idle() }
    }

    /** Runs the main looper and draws [host] (its drawer slides while drawn), the clock moved on by a frame. */
    fun idle(host: HostActivity? = null) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        host?.window?.decorView?.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
    }

    /** Lets the main looper and the background work run until [done] holds (at most ~15 s). */
    fun waitUntil(host: HostActivity? = null, done: () -> Boolean): Boolean {
        repeat(300) {
            idle(host)
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Runs [work] off the main thread, as the app reads its database, and answers its result. */
    fun <T> background(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()

    /** The texts shown under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.ifBlank { null })
        else -> emptyList()
    }

    companion object {
        /** The Compose nodes under [view]'s window. */
        fun nodes(view: View): List<SemanticsNode> {
            fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }
            fun roots(view: View): List<SemanticsNode> = when (view) {
                is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
                is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
                else -> emptyList()
            }
            return roots(view.rootView).flatMap { tree(it) }
        }

        fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

        /** The first tappable node under [view]'s window that shows [text] (in it or its children). */
        fun tappable(view: View, text: String): SemanticsNode? = nodes(view).firstOrNull { node ->
            SemanticsActions.OnClick in node.config && (listOf(node) + node.children).any { it.text().equals(text, ignoreCase = true) }
        }

        fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

        fun SemanticsNode.type(text: String) =
            (listOf(this) + children).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
