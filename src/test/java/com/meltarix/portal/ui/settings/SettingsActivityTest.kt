/*
 * Drives the settings screen with a local backend that holds one stored account. The test waits
 * for the account list to show that account's row and checks the address the row displays. It then
 * clicks the row and the general settings entry, and reads which activity each click started.
 */
package com.meltarix.portal.ui.settings

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings overview as the drawer opens it: the device's accounts, each leading to its settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun listsTheAccountsAndOpensTheirSettings() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.settings_account_list)
        // waitUntil polls until the list holds exactly one row, so getChildAt(0) is only read once
        // a row exists.
        waitUntil("account row") { list.childCount == 1 }

        val row = list.getChildAt(0)
        assertEquals(account.email, row.findViewById<TextView>(R.id.settings_account_name).text.toString())
        row.performClick()
        // Robolectric records started intents instead of launching them. nextStartedActivity takes
        // the next one off that record, so each click's intent is read once.
        val accountSettings = shadowOf(settings).nextStartedActivity
        assertEquals(AccountSettingsActivity::class.java.name, accountSettings.component!!.className)
        // The account settings screen learns which account to show from the ACCOUNT_UUID extra.
        assertEquals(account.uuid, accountSettings.getStringExtra("ACCOUNT_UUID"))

        settings.findViewById<TextView>(R.id.settings_general_settings).performClick()
        assertEquals(GeneralSettingsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
