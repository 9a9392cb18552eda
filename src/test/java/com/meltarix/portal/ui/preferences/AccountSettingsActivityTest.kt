package com.meltarix.portal.ui.preferences

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.preference.EditTextPreference
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An account's settings as the drawer's account list opens them. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = ComponentProvider.getApplicationComponent().preferences

    private fun open(uuid: String) = Robolectric.buildActivity(
        AccountSettingsActivity::class.java,
        Intent(app, AccountSettingsActivity::class.java).putExtra("ACCOUNT_UUID", uuid)
    ).setup().get()

    private fun AccountSettingsActivity.settings() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as AccountSettingsFragment

    @Test
    fun theSenderNameIsStoredWithTheAccount() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        val screen = open(account.uuid)

        val senderName = screen.settings().preferenceScreen.getPreference(0) as EditTextPreference
        senderName.callChangeListener("Jane Doe")

        assertEquals("Jane Doe", senderName.summary)
        assertEquals("Jane Doe", preferences.getAccount(account.uuid)!!.name)
    }

    @Test
    fun removingTheAccountAfterConfirmationDeletesItFromTheDevice() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        val screen = open(account.uuid)

        screen.settings().preferenceScreen.getPreference(2).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val confirm = screen.supportFragmentManager.findFragmentByTag("dialog_remove_account") as DialogFragment
        confirm.dialog!!.findViewById<Button>(android.R.id.button1).performClick()

        waitUntil("screen closed") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertNull(preferences.getAccount(account.uuid))
    }
}
