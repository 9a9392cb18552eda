package com.meltarix.portal.push

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.account.Account
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.core.deviceOnline
import backend.Mail
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import de.web.mobile.android.mail.R

/**
 * Push as the program runs it: after the login steps a new device token is registered for the
 * account's inbox at the mail adapter named by its mobile context, and a push about new mail in
 * that folder makes the app refresh it from the mail service (without a network, the user is told
 * that new mail waits).
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The account after the login steps, its inbox listed from the mail service; its set-up chose push (a device with Play services). */
    private fun loggedIn(backend: LocalBackend): Account = backend.storeAccount(app).also {
        it.isUsingPush = true
        it.save(ComponentProvider.getApplicationComponent().preferences)
        AuthenticationModule.getAuthenticationComponent().provideModuleAdapter().doAfterLoginSteps(it)
    }

    private fun push(service: MailFirebaseMessagingService, account: Account) =
        service.onMessageReceived(RemoteMessage.Builder("push").addData("accountUuid", account.uuid).addData("folderId", "INBOX").build())

    private fun storedSubjects(account: Account): List<String?> {
        val component = ComponentProvider.getApplicationComponent()
        val inbox = component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Inbox)?.toImapFolder() ?: return emptyList()
        return component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).map { it.subject }
    }

    @Test
    fun tokenIsRegisteredAndAPushRefreshesTheFolder() = LocalBackend().use { backend ->
        val account = loggedIn(backend)
        val service = Robolectric.buildService(MailFirebaseMessagingService::class.java).create().get()

        service.onNewToken("t1")

        // the mail adapter holds the device's registration for the account's inbox
        val registrations = backend.standIn.push.registrations[account.email].mail
        repeat(100) { if (registrations.isEmpty()) Thread.sleep(50) }
        assertEquals(mapOf("urn:fcm:t1" to listOf("INBOX")), registrations.toMap())

        // a new mail arrives and its push brings it in
        deviceOnline(service)
        val mailbox = backend.standIn.mail.mailbox(account.email)
        synchronized(mailbox) { mailbox.add("INBOX", Mail("m1", JSONObject().put("subject", "Hello").put("from", "jo@example.org").put("date", System.currentTimeMillis()))) }
        push(service, account)
        waitFor("the pushed mail") { "Hello" in storedSubjects(account) }
    }

    @Test
    fun pushWithoutNetworkTellsTheUserThatNewMailWaits() = LocalBackend().use { backend ->
        val account = loggedIn(backend)
        val folderCalls = backend.callsTo("/mail/MailFolder").size

        push(Robolectric.buildService(MailFirebaseMessagingService::class.java).create().get(), account)

        assertEquals(folderCalls, backend.callsTo("/mail/MailFolder").size)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(shown.any { it.extras.getString(Notification.EXTRA_TITLE) == app.getString(R.string.notification_doze_title) })
    }
}
