package com.meltarix.portal.ui.pinlock

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import com.meltarix.portal.ui.preferences.PinPreferenceFragment
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.settings.SettingsActivity
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With a PIN set in the settings and the app locked (the drawer's lock item), the next screen asks for the PIN. */
@RunWith(RobolectricTestRunner::class)
class LockScreenActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun LockScreenActivity.type(pin: String) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val pad = findViewById<PinPadView>(R.id.pinlock_view)
        pin.forEach { digit ->
            val keys = (0 until pad.childCount).map { pad.getChildAt(it) }
            keys.first { (it as? TextView)?.text == digit.toString() }.performClick()
        }
    }

    @Test
    fun onlyTheRightPinUnlocks() = LocalBackend().use { backend ->
        backend.storeAccount(app)
        // the PIN is set in the general settings' screen lock entry, as its dialog does
        val general = Robolectric.buildActivity(GeneralSettingsActivity::class.java, Intent(app, GeneralSettingsActivity::class.java)).setup().get()
        val list = general.supportFragmentManager.findFragmentById(R.id.fragment_container) as PreferenceFragmentCompat
        (0 until list.preferenceScreen.preferenceCount).map { list.preferenceScreen.getPreference(it) }
            .single { it.fragment == PinPreferenceFragment::class.java.name }.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val pinSettings = general.supportFragmentManager.findFragmentById(R.id.fragment_container) as PinPreferenceFragment
        val pin = pinSettings.findPreference<EditTextPreference>(PinLockManager.PIN_PREF)!!
        if (pin.callChangeListener("1234")) pin.text = "1234"
        val lock = ComponentProvider.getApplicationComponent().pinlockMananger
        lock.setLocked()

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        val lockIntent = shadowOf(settings).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, lockIntent.component!!.className)

        val screen = Robolectric.buildActivity(LockScreenActivity::class.java, lockIntent).setup().get()
        screen.type("1111")
        assertEquals(app.getString(R.string.lock_screen_wrong_pin), screen.findViewById<TextView>(R.id.message_top).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.logout).visibility)
        assertTrue(lock.isLocked)

        screen.type("1234")
        assertFalse(lock.isLocked)
        assertTrue(screen.isFinishing)
    }
}
