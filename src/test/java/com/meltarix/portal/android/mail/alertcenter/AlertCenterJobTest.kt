/*
 * Plants two alerts for a stored account in the local backend, opens the alert center activity for
 * that account and polls until its view model's list fills. The alerts are inserted lower priority
 * first. The expected order puts the priority-2 "pw" alert ahead. The unknown state "gone" comes
 * back as ARCHIVED.
 */
package com.meltarix.portal.android.mail.alertcenter

import android.content.Intent
import android.os.Looper
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.AlertCenterAccountNotificationsActivity
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The alert center screen lists the account's alerts from its alert center service, highest priority first.
 */
@RunWith(RobolectricTestRunner::class)
class AlertCenterJobTest {

    @Test
    fun theScreenListsTheAccountsAlerts() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        val account = backend.storeAccount(app)
        // the account's alerts at its alert center
        backend.standIn.extras.state[account.email].alerts += listOf(
            JSONObject("""{"lastUpdated":0,"name":"old","title":"Old","text":"Done","target":"x","priority":1,"state":"gone"}"""),
            JSONObject("""{"lastUpdated":0,"name":"pw","title":"Password","text":"Change it","target":"x","priority":2,"state":"unread"}"""),
        )

        // The account id extra tells the activity whose alerts to load.
        val intent = Intent(app, AlertCenterAccountNotificationsActivity::class.java)
            .putExtra(AlertCenterAccountNotificationsActivity.ACCOUNT_KEY, account.toAccountId())
        val screen = Robolectric.buildActivity(AlertCenterAccountNotificationsActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        // The loop stops at the first non-empty list, so the assertion needs both alerts to arrive
        // together.
        while (screen.viewModel.alertItems.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertEquals(listOf("pw" to AlertState.UNREAD, "old" to AlertState.ARCHIVED), screen.viewModel.alertItems.value.map { it.name to it.state })
    }
}
