/*
 * Runs the subscription and confirmation flow against LocalBackend in one test: the subscriber
 * registers the stored push token for the suspicious-login subtype, then the verification activity
 * is built from an intent and driven through its view model. Each step waits on state written by
 * background work, first the security push preferences and then the view model's state, so the
 * asserts run only once that work has finished. The backend's push registrations receive the
 * subscription, and the confirmation's answer is read back from them.
 */
package com.meltarix.portal.android.securityverification

import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.LocalBackend.Companion.waitFor
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationViewModel
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext
import com.meltarix.portal.push.FirebasePushPreferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account subscribes to security pushes at the mail adapter; a login to verify opens the verification
 * screen with the login's details, and confirming it answers the backend.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityVerificationJobTest {

    @Test
    fun subscriptionAndLoginConfirmation() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        // storeAccount returns the account whose email keys the backend's accounts map used on the
        // next line.
        val account = backend.storeAccount(app)
        // a login to the account waits for the user's confirmation
        backend.standIn.push.startConfirmation(
            backend.standIn.accounts[account.email]!!, "c1",
            JSONObject("""{"loginTime":"10:00","device":"Phone","location":"Berlin","ipAddress":"192.0.2.1"}"""),
        )
        // The subscriber registers this token, and the assert below looks for it under the key
        // "urn:fcm:push-token", so the two values must change together.
        FirebasePushPreferences().storePushToken("push-token")

        SecurityVerificationModule.getComponent().provideSecurityPushSubscriber().subscribe(Account2(account))
        // Subscribing finishes asynchronously; the test polls the app's own preference flag, so it
        // moves on only after the app has recorded the registration.
        waitFor { SecurityPushPreferences(app).isRegistered(SecuritySubtype.SUSPICIOUS_LOGIN, account.uuid) }

        val registrations = backend.standIn.push.registrations[account.email]
        // The failure message is the whole security map, so a miss shows what was registered
        // instead.
        assertTrue(registrations.security.toString(), "suspiciousLogin" in registrations.security["urn:fcm:push-token"].orEmpty())

        val intent = SecurityVerificationActivity.getIntent(
            app, account.toAccountId(), "c1", SecuritySubtype.SUSPICIOUS_LOGIN, SecurityInitiatingSource.PROMPT,
        )
        val screen = Robolectric.buildActivity(SecurityVerificationActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(screen)[SecurityVerificationViewModel::class.java]
        // The Started state can appear before the login details arrive; waiting for non-empty
        // metadata skips that early state.
        waitFor { (viewModel.state.value as? VerificationProcessState.Started)?.metadata?.isNotEmpty() == true }
        // The four JSON fields become three lines: time, device, then location with the IP address
        // in parentheses.
        assertEquals("10:00\nPhone\nBerlin (192.0.2.1)", (viewModel.state.value as VerificationProcessState.Started).metadata)

        viewModel.confirmLogin()
        // confirmLogin returns before the backend has answered; the screen switches to
        // LoginConfirmed only afterwards, so the test polls for it.
        waitFor { (viewModel.state.value as VerificationProcessState.Started).currentScreen == VerificationScreenContext.LoginConfirmed }

        assertEquals(VerificationScreenContext.LoginConfirmed, (viewModel.state.value as VerificationProcessState.Started).currentScreen)
        // The backend keeps the answer under the confirmation id "c1" started at the top.
        assertEquals("confirm", registrations.confirmations["c1"]!!.answer)
    }
}
