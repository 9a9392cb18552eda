package com.meltarix.portal.push

import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.core.deviceOnline
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Push as the program runs it: after the login steps a new device token is registered for the
 * account's inbox at the mail adapter named by its mobile context, and a push about new mail in
 * that folder makes the app refresh it from the mail service.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    @Test
    fun tokenIsRegisteredAndAPushRefreshesTheFolder() = LocalBackend().use { backend ->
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
        val account = backend.storeAccount(RuntimeEnvironment.getApplication())
        AuthenticationModule.getAuthenticationComponent().provideModuleAdapter().doAfterLoginSteps(account)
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
}
