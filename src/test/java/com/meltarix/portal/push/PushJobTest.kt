package com.meltarix.portal.push

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.account.Account
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.core.deviceOnline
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

    /** The account after the login steps, its inbox f1 listed from the mail service. */
    private fun loggedIn(backend: LocalBackend): Account {
        backend.context["mailServicesBaseUrl"] = backend.url("/mail/")
        backend.context["mailOAuthScopeHint"] = "mail"
        backend.context["mailServiceAtHint"] = "mail"
        backend.context["mailAdapterBaseUrl"] = backend.url("/adapter/")
        backend.context["mailAdapterOAuthScopeHint"] = "adapter"
        backend.scopes["mail"] = "mail_scope"
        backend.scopes["adapter"] = "adapter_scope"
        backend.route("/mail/MailFolder") {
            LocalBackend.Answer(200, """{"mailFolders":[{"folderIdentifier":"f1","quota":{"unreadMessages":1,"totalMessages":1},
                "attribute":{"folderName":"Inbox","folderFullname":"INBOX","folderType":"INBOX"}}]}""")
        }
        backend.route("/adapter/push/mail") { LocalBackend.Answer(201) }
        return backend.storeAccount(app).also { AuthenticationModule.getAuthenticationComponent().provideModuleAdapter().doAfterLoginSteps(it) }
    }

    @Test
    fun tokenIsRegisteredAndAPushRefreshesTheFolder() = LocalBackend().use { backend ->
        val account = loggedIn(backend)
        val service = Robolectric.buildService(MailFirebaseMessagingService::class.java).create().get()

        service.onNewToken("t1")

        repeat(100) { if (backend.callsTo("/adapter/push/mail").isEmpty()) Thread.sleep(50) }
        val registration = JSONObject(backend.callsTo("/adapter/push/mail").single().body)
        assertEquals("urn:fcm:t1", registration.getString("pushReceiverURN"))
        assertEquals("f1", registration.getJSONArray("folderIds").getString(0))

        deviceOnline(service)
        val folderCalls = backend.callsTo("/mail/MailFolder").size
        service.onMessageReceived(RemoteMessage.Builder("push").addData("accountUuid", account.uuid).addData("folderId", "f1").build())
        assertEquals(folderCalls + 1, backend.callsTo("/mail/MailFolder").size)
    }

    @Test
    fun pushWithoutNetworkTellsTheUserThatNewMailWaits() = LocalBackend().use { backend ->
        val account = loggedIn(backend)
        val folderCalls = backend.callsTo("/mail/MailFolder").size

        Robolectric.buildService(MailFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("push").addData("accountUuid", account.uuid).addData("folderId", "f1").build())

        assertEquals(folderCalls, backend.callsTo("/mail/MailFolder").size)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(shown.any { it.extras.getString(Notification.EXTRA_TITLE) == app.getString(R.string.notification_doze_title) })
    }
}
