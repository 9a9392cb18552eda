package com.meltarix.portal.poll

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.StartTest
import com.meltarix.portal.SystemAccountManager
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.ui.resetWorkManager
import com.meltarix.portal.ui.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mail poll as its enqueuer starts it through WorkManager: a mail that arrived on the service since the last check is
 * stored in the inbox and notified. Without Play services (this device) the sign-in chooses the poll for the account and
 * schedules it.
 */
@RunWith(RobolectricTestRunner::class)
class PollWorkerTest {

    @Test
    fun aPollStoresAndNotifiesTheNewMail() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        val account = backend.storeAccount(app)
        val component = ComponentProvider.getApplicationComponent()
        service.listFolders(account)
        // the user has the account checked every 15 minutes
        component.preferences.getAccount(account.uuid)!!.apply { automaticCheckIntervalMinutes = 15 }.save(component.preferences)
        service.mail("INBOX", "m1", "Hello")

        PollWorker.Enqueuer(app).enqueue()
        waitFor("the poll") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("PollWorker").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED
        }

        val inbox = component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Inbox)!!.toImapFolder()
        assertEquals("Hello", component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).single().subject)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty())
    }

    @Test
    fun aPollBringsTheNewMailOfEveryCheckedFolder() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        // the service's other folder that the app checks like the inbox
        service.folder("Unbekannt", "")
        val account = backend.storeAccount(app)
        val component = ComponentProvider.getApplicationComponent()
        service.listFolders(account)
        component.preferences.getAccount(account.uuid)!!.apply { automaticCheckIntervalMinutes = 15 }.save(component.preferences)
        service.mail("INBOX", "m1", "Hello")
        service.mail("Unbekannt", "m2", "Plan")

        PollWorker.Enqueuer(app).enqueue()
        waitFor("the poll") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("PollWorker").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED
        }

        val folders = component.folderRepository.getSyncEnabledFolderList(account.id)
        assertEquals(2, folders.size)
        assertEquals(listOf("Hello", "Plan"), folders.flatMap { component.mailRepository.getMailsByFolderIdAndAccountUid(it.toImapFolder(), account.uuid) }.mapNotNull { it.subject }.sorted())
    }

    @Test
    @Config(shadows = [SystemAccountManager::class])
    fun afterTheSignInTheScheduledPollBringsNewMailWhileTheAppIsInTheBackground() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // WorkManager, as the app configures it, on the phone's clock that the test moves (its delays count in the test's time)
        resetWorkManager()
        val start = System.currentTimeMillis() - SystemClock.uptimeMillis()
        WorkManager.initialize(app, Configuration.Builder((app as Configuration.Provider).workManagerConfiguration)
            .setClock { start + SystemClock.uptimeMillis() }.build())
        backend.standIn.accounts.add("user@web.de", "sommer24")
        val service = MailServiceStandIn(backend, "user@web.de")
        service.folder("INBOX", "INBOX")
        val host = StartTest.signIn("user@web.de", "sommer24")
        // the sign-in scheduled the account's poll
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("ReschedulePollWorker").get().single().state)

        // the app goes to the background, and two mails arrive
        host.pause().stop()
        service.mail("INBOX", "m1", "Lunch on Thursday?")
        service.mail("INBOX", "m2", "Photos from Sunday")

        // time passes: WorkManager runs the poll that the app scheduled
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun notified(subject: String) = notifications.allNotifications.firstOrNull { shown ->
            shown.actions?.isNotEmpty() == true && shown.extras.keySet().any { shown.extras.get(it)?.toString()?.contains(subject) == true }
        }
        waitUntil("the polled mails' notifications") { notified("Lunch on Thursday?") != null && notified("Photos from Sunday") != null }

        // the notification's tap opens its mail
        val opened = shadowOf(notified("Photos from Sunday")!!.contentIntent).savedIntents.last()
        val mailView = Robolectric.buildActivity(MailViewActivity::class.java, opened).setup().get()
        // on the screen: the pager keeps the other mail's page beside it, first in its views when the list came after the pager's first layout
        waitUntil("the mail shown") {
            ArrayList<View>().also { mailView.window.decorView.findViewsWithText(it, "Photos from Sunday", View.FIND_VIEWS_WITH_TEXT) }
                .any { it.id == R.id.label_subject && it.getGlobalVisibleRect(Rect()) }
        }
    }
}
