package com.meltarix.portal.android.securityverification

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
import com.meltarix.portal.push.MailFirebaseMessagingService
import com.meltarix.portal.ui.closeComposeScreens
import com.meltarix.portal.ui.composeNodeWithText
import com.meltarix.portal.ui.prepareComposeScreens
import com.meltarix.portal.ui.tap
import com.meltarix.portal.ui.waitUntil
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push asking to verify a new login reaches the app's push service: it posts a notification, whose tap opens
 * the verification screen with the login's details; "Yes, it was me" confirms the login at the mail adapter.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityPushTest {

    @Test
    fun aLoginToVerifyIsNotifiedAndConfirmedFromTheNotification() = LocalBackend().use { backend ->
        prepareComposeScreens()
        val app = RuntimeEnvironment.getApplication()
        val account = backend.storeAccount(app)
        // a new device logged in to the account and waits for the user's confirmation
        val user = backend.standIn.accounts[account.email]!!
        backend.standIn.push.startConfirmation(user, "c1", JSONObject("""{"loginTime":"10:00","device":"Phone","location":"Berlin","ipAddress":"192.0.2.1"}"""))

        val push = mapOf("type" to "UNVERIFIED_LOGIN", "accountUuid" to account.uuid, "confirmationId" to "c1")
        val service = Robolectric.setupService(MailFirebaseMessagingService::class.java)
        // as the push library does, on a thread of its own: the service blocks there until the notification's database
        // row is written, a wait that on the main thread would have no bound
        val receiving = thread { service.onMessageReceived(RemoteMessage.Builder("app").setData(push).build()) }
        waitUntil("push handled") { !receiving.isAlive }

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SecurityVerificationActivity::class.java.name, tap.component!!.className)
        val verification = Robolectric.buildActivity(SecurityVerificationActivity::class.java, tap).setup()
        val screen = verification.get()
        composeNodeWithText(screen.window.decorView, "Berlin (192.0.2.1)")
        composeNodeWithText(screen.window.decorView, "YES, IT WAS ME").tap()

        composeNodeWithText(screen.window.decorView, "Device confirmed")
        assertEquals("confirm", backend.standIn.push.registrations[user].confirmations["c1"]!!.answer)
        closeComposeScreens(verification)
    }
}
