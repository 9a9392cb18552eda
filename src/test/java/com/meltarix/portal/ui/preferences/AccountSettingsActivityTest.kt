/*
 * Opens AccountSettingsActivity for one account and works its AccountSettingsFragment. The first
 * test renames the sender through the preference's edit dialog, then checks the new name in the
 * stored account and in the PUT sent to the identities endpoint. The second test removes the
 * account through its confirmation dialog. The account store used for checking comes from the
 * application component, so the tests read back what the screen wrote. UI and network steps are
 * awaited with waitUntil.
 */
package com.meltarix.portal.ui.preferences

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.preference.EditTextPreference
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.joins.JoinsProgram
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An account's settings as the settings' account list opens them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Resolved from the application component when the test instance is created, and used only to
     * read accounts back.
     */
    private val preferences = ComponentProvider.getApplicationComponent().preferences

    /**
     * The account is chosen by the ACCOUNT_UUID extra, and setup() takes the activity through to
     * resumed.
     */
    private fun open(uuid: String) = Robolectric.buildActivity(
        AccountSettingsActivity::class.java,
        Intent(app, AccountSettingsActivity::class.java).putExtra("ACCOUNT_UUID", uuid)
    ).setup().get()

    private fun AccountSettingsActivity.settings() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as AccountSettingsFragment

    @Test
    fun aSenderNameTypedInItsDialogIsStoredWithTheAccountAndGivenToTheAccountServices() = LocalBackend().use { backend ->
        val program = JoinsProgram(backend)
        val account = program.account
        // the account's settings as the user opens them from the drawer
        val screen = program.accountSettings(program.start())
        val list = screen.settings().listView
        // The preference list binds its rows after setup, so row 0 has to exist before it can be
        // clicked.
        waitUntil("the settings listed") { list.findViewHolderForAdapterPosition(0) != null }

        // the user taps the sender name; its dialog shows the name, the user types a new one and confirms
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Adds the preference dialog fragment at once, so it can be found under the tag the
        // preference library gives it.
        screen.supportFragmentManager.executePendingTransactions()
        val dialog = (screen.supportFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment).dialog!!
        val field = dialog.findViewById<EditText>(android.R.id.edit)
        // The dialog must be filled in with the account's current name.
        assertEquals(account.name, field.text.toString())
        field.setText("Jane Doe")
        // button1 is the dialog's positive button, which saves the typed name.
        dialog.findViewById<Button>(android.R.id.button1).performClick()

        // The summary changes only after the value is saved, so the stored account is checked
        // after this wait.
        waitUntil("the name shown") { (screen.settings().preferenceScreen.getPreference(0) as EditTextPreference).summary == "Jane Doe" }
        assertEquals("Jane Doe", preferences.getAccount(account.uuid)!!.name)
        waitUntil("the new name sent") { backend.callsTo("/account/Identities").any { it.method == "PUT" } }
        // single fails if the identities endpoint got more or fewer than one PUT. The first entry
        // of the body's addressList must keep the account's address and carry the new display
        // name.
        val sent = JSONObject(backend.callsTo("/account/Identities").single { it.method == "PUT" }.body).getJSONArray("addressList")
        assertEquals(account.email, sent.getJSONObject(0).getString("address"))
        assertEquals("Jane Doe", sent.getJSONObject(0).getString("displayName"))
    }

    @Test
    fun removingTheAccountAfterConfirmationDeletesItFromTheDevice() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        val screen = open(account.uuid)

        // Preference 2 of the screen is clicked as the remove entry, which must show the dialog
        // tagged "dialog_remove_account".
        screen.settings().preferenceScreen.getPreference(2).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val confirm = screen.supportFragmentManager.findFragmentByTag("dialog_remove_account") as DialogFragment
        confirm.dialog!!.findViewById<Button>(android.R.id.button1).performClick()

        // Confirming finishes the screen asynchronously. It must finish with RESULT_OK and with
        // the account gone from the store.
        waitUntil("screen closed") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertNull(preferences.getAccount(account.uuid))
    }
}
