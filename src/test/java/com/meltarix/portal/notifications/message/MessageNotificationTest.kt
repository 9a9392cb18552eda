/*
 * Checks that a mail synced into the inbox posts its own notification, and that tapping it opens
 * that mail. The local mail service holds the folder and the mail, and the stored account's folder
 * list gives the inbox. Refreshing that folder syncs the mail. The notification may be posted
 * later, so the test polls for it before reading its content intent. The intent must name the mail
 * view and carry the stored mail's id, and the activity built from it must stay open.
 */
package com.meltarix.portal.notifications.message

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.ui.MailViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A new mail synced into the inbox is notified on its own; tapping the notification opens the
 * mail in the mail view.
 */
@RunWith(RobolectricTestRunner::class)
class MessageNotificationTest {

    @Test
    fun aNewInboxMailIsNotifiedAndTheNotificationOpensIt() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        // Grants the runtime notification permission, so a permission check cannot keep the
        // notification from being posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        val account = backend.storeAccount(app)
        val component = ComponentProvider.getApplicationComponent()
        // The returned inbox is used both for the refresh and for the later query of stored mails.
        val inbox = service.listFolders(account)

        service.mail("INBOX", "m1", "Lunch tomorrow?")
        runBlocking { component.mailListModuleAdapter.refreshFolder(account.id, inbox) }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Looks through every extra's string form, so the text matches whichever extra key holds
        // the subject or the sender.
        fun Notification.tells(text: String) = extras.keySet().any { extras.get(it)?.toString()?.contains(text) == true }
        // Polls because posting may happen after refreshFolder returns; the notification must show
        // both the subject and "Jo".
        waitFor("the mail's notification") { notifications.allNotifications.any { it.tells("Lunch tomorrow?") && it.tells("Jo") } }

        // single() also fails if the sync stored the mail twice or not at all.
        val mail = component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).single()
        // Requiring actions picks the mail's own notification from any others that show the same
        // subject.
        val notification = notifications.allNotifications.first { it.tells("Lunch tomorrow?") && it.actions?.isNotEmpty() == true }
        // last() is the intent a tap on the notification would send.
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(MailViewActivity::class.java.name, opened.component!!.className)
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(mail.id, opened.getLongExtra("MailViewActivity.ClickedMailId", -1))
        val mailView = Robolectric.buildActivity(MailViewActivity::class.java, opened).setup().get()
        // An activity that rejected its intent would already be finishing after setup.
        assertFalse(mailView.isFinishing)
    }
}
