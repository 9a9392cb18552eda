package com.meltarix.portal.mail.joins

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.account.Account
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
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
