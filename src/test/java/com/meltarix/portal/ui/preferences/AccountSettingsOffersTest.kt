/*
 * Checks the rows an account's settings add to its name and signature, against a LocalBackend.
 * When the configuration service enables CardDAV, the contacts sync and smart inbox rows must
 * work. The alert center's Compose screen must list an alert that the backend holds for the
 * account. Rows are found by their visible title, so openSettings lays the list out on a tall
 * fixed size to make each row a child view. The configuration has to be fetched through an app
 * start before the settings open, and WorkManager is reset after every test.
 */
package com.meltarix.portal.ui.preferences

import android.content.ContentResolver
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.AlertCenterAccountNotificationsActivity
import com.meltarix.portal.injection.modules.CocosModule
import com.meltarix.portal.manager.CardDavConfigBlock
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.closeComposeScreens
import com.meltarix.portal.ui.composeNodeWithText
import com.meltarix.portal.ui.prepareComposeScreens
import com.meltarix.portal.ui.resetWorkManager
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity
import com.meltarix.portal.ui.tap
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What an account's settings offer beside its name and signature: contacts sync, the smart inbox, the alert center. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsOffersTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clears WorkManager after each test, so work enqueued by one test doesn't run into the next.
     */
    @After
    fun tearDown() = resetWorkManager()

    /** The account's settings as the drawer's account list opens them, with all their rows laid out. */
    private fun openSettings(uuid: String): AccountSettingsActivity {
        val screen = Robolectric.buildActivity(
            AccountSettingsActivity::class.java, Intent(app, AccountSettingsActivity::class.java).putExtra("ACCOUNT_UUID", uuid)
        ).setup().get()
        val list = (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as AccountSettingsFragment).listView
        // A height of 4000 is tall enough for every row to be created as a child; row() searches
        // only the current children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return screen
    }

    private fun AccountSettingsActivity.row(title: String): View {
        val list = (supportFragmentManager.findFragmentById(R.id.fragment_container) as AccountSettingsFragment).listView
        // first throws when no row has this title, for example when the configuration did not turn
        // the row on.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> row.findViewById<TextView>(android.R.id.title)?.text == title }
    }

    @Test
    fun contactsSyncAndTheSmartInboxAreOfferedWhereTheConfigurationAndTheBrandAllowThem() = LocalBackend().use { backend ->
        // the config service offers contacts sync (CardDAV)
        backend.standIn.config.put("mail-app", """{"cardDav":{"enabled":true}}""")
        val account = backend.storeAccount(app)
        // the app's start fetches its configuration
        Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // The configuration arrives asynchronously. Waiting until CardDavConfigBlock reads it as
        // enabled from the config handler preferences ensures the settings screen sees it when it
        // opens.
        waitUntil("configuration") { CardDavConfigBlock(app.getSharedPreferences(CocosModule.CONFIG_HANDLER_PREFERENCES, 0)).isEnabled }

        val screen = openSettings(account.uuid)
        screen.row("Sync your contacts").performClick()
        // The row must turn on automatic sync for the account's Android account on the contacts
        // authority.
        assertTrue(ContentResolver.getSyncAutomatically(account.getAndroidAccount(app), ContactsContract.AUTHORITY))

        screen.row("Smart inbox settings").performClick()
        val smartInbox = shadowOf(screen).nextStartedActivity
        assertEquals(SmartInboxSettingsOverviewActivity::class.java.name, smartInbox.component!!.className)
        // The smart inbox overview must be opened for the same account, passed by UUID.
        assertEquals(account.uuid, smartInbox.getStringExtra(SmartInboxSettingsOverviewActivity.EXTRA_ACCOUNT_UUID))
    }

    @Test
    fun theAlertCenterOpensFromTheAccountSettings() {
        LocalBackend().use { backend ->
            val account = backend.storeAccount(app)
            // One unread alert titled "Password" is stored for this account's email, and the alert
            // center is later searched for that title.
            backend.standIn.extras.state[account.email].alerts += JSONObject("""{"lastUpdated":0,"name":"pw","title":"Password","text":"Change it","target":"x","priority":2,"state":"UNREAD"}""")
            val screen = openSettings(account.uuid)
            // prepareComposeScreens runs before the Compose node is tapped; closeComposeScreens
            // tears the alert center down at the end.
            prepareComposeScreens()

            composeNodeWithText(screen.window.decorView, "Security notifications").tap()
            val alertCenter = Robolectric.buildActivity(AlertCenterAccountNotificationsActivity::class.java, shadowOf(screen).nextStartedActivity).setup()

            // Looking up the alert's title serves as the check that the stored alert is listed.
            composeNodeWithText(alertCenter.get().window.decorView, "Password")
            closeComposeScreens(alertCenter)
        }
    }
}
