/*
 * Exercises the PIN lock end to end under Robolectric. A PIN is stored in preferences, either
 * through the settings screen or directly, and the application component's pinLockManager is
 * locked; starting SettingsActivity must then start LockScreenActivity, and that intent is used to
 * build the lock screen. type presses pin-pad keys by their labels. The tests cover unlocking with
 * the right PIN or a fingerprint, logging out after a wrong PIN, and locking when the process goes
 * to the background, which needs newProcessLifecycle to reset shared lifecycle state first.
 */
package com.meltarix.portal.ui.pinlock

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.TextView
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import com.meltarix.portal.ui.preferences.PinPreferenceFragment
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.settings.SettingsActivity
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** With a PIN set in the settings and the app locked (the drawer's lock item), the next screen asks for the PIN. */
@RunWith(RobolectricTestRunner::class)
class LockScreenActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper so the pad is laid out, then clicks, for each digit, the first child
     * TextView labelled with it; first() throws if no key carries that digit.
     */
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
        // The general settings list is the fragment in fragment_container; the next lines click
        // its single preference that opens PinPreferenceFragment, and single() fails if there are
        // none or several.
        val list = general.supportFragmentManager.findFragmentById(R.id.fragment_container) as PreferenceFragmentCompat
        (0 until list.preferenceScreen.preferenceCount).map { list.preferenceScreen.getPreference(it) }
            .single { it.fragment == PinPreferenceFragment::class.java.name }.performClick()
        // Lets the fragment transaction commit, so the container now holds the PIN fragment.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val pinSettings = general.supportFragmentManager.findFragmentById(R.id.fragment_container) as PinPreferenceFragment
        val pin = pinSettings.findPreference<EditTextPreference>(PinLockManager.PIN_PREF)!!
        // The change listener may veto the value, and only setting text stores it.
        if (pin.callChangeListener("1234")) pin.text = "1234"
        val lock = ComponentProvider.getApplicationComponent().pinLockManager
        lock.setLocked()

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        // Because the app is locked, creating the settings screen starts the lock screen, and that
        // started intent is taken from the shadow.
        val lockIntent = shadowOf(settings).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, lockIntent.component!!.className)

        val screen = Robolectric.buildActivity(LockScreenActivity::class.java, lockIntent).setup().get()
        screen.type("1111")
        // A wrong PIN shows the wrong-PIN message and the logout button, and the app stays locked.
        assertEquals(app.getString(R.string.lock_screen_wrong_pin), screen.findViewById<TextView>(R.id.message_top).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.logout).visibility)
        assertTrue(lock.isLocked)

        // After a wrong attempt the right PIN still unlocks, and the lock screen finishes.
        screen.type("1234")
        assertFalse(lock.isLocked)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRecognisedFingerprintUnlocks() = LocalBackend().use { backend ->
        backend.storeAccount(app)
        // a PIN and "unlock with fingerprint" set in the screen lock settings, on a device with enrolled biometrics
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(PinLockManager.PIN_PREF, "1234")
            .putBoolean("use_fingerprint", true).commit()
        // Makes the biometric manager report that the device can authenticate.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val lock = ComponentProvider.getApplicationComponent().pinLockManager
        lock.setLocked()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()

        val screen = Robolectric.buildActivity(LockScreenActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The prompt appears asynchronously after the screen is set up.
        waitUntil("biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil("unlocked") { screen.isFinishing }
        assertFalse(lock.isLocked)
    }

    @Test
    fun loggingOutRemovesEveryAccountBeforeTheScreenCloses() = LocalBackend().use { backend ->
        backend.storeAccount(app)
        // A second account on another domain, so the check below covers every account and not just
        // one.
        backend.storeAccount(app, "second@webde.example")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(PinLockManager.PIN_PREF, "1234").commit()
        ComponentProvider.getApplicationComponent().pinLockManager.setLocked()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()

        val screen = Robolectric.buildActivity(LockScreenActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        screen.type("1111")
        // Logout is clicked after a wrong PIN, the state in which the first test shows the button
        // as visible.
        screen.findViewById<View>(R.id.logout).performClick()
        waitUntil("lock screen closed") { screen.isFinishing }
        assertEquals(emptyList<String>(), ComponentProvider.getApplicationComponent().preferences.availableAccounts.map { it.email })
    }

    @Test
    fun theAppGoingToTheBackgroundLocksIt() = LocalBackend().use { backend ->
        backend.storeAccount(app)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(PinLockManager.PIN_PREF, "1234").commit()
        // Starting unlocked means the first settings start must not open the lock screen.
        ComponentProvider.getApplicationComponent().pinLockManager.setUnlocked()
        // Runs before the screen is built, so the fresh process lifecycle counts this screen from
        // its start.
        newProcessLifecycle()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup()
        assertNull(shadowOf(screen.get()).nextStartedActivity)

        // the process lifecycle reports the background once its last screen has stopped a moment
        screen.pause().stop()
        // A second of looper time covers the process lifecycle's delayed stop, which is what marks
        // the app as backgrounded.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.restart().start().resume()

        // Returning to the screen after the background period opens the lock screen.
        assertEquals(LockScreenActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
    }

    /**
     * The process lifecycle as a new process starts it: the system creates the manifest's startup
     * provider (Robolectric creates no manifest providers), whose initializer attaches the process
     * lifecycle to this application. Both are one object per test JVM, so what earlier tests' screens left
     * counted is cleared first.
     */
    private fun newProcessLifecycle() {
        // Clears AppInitializer's singleton so the provider below runs its initializers again.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Zeroed counters with pauseSent and stopSent true look like a process that has no started
        // or resumed screens yet.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
            .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value) }
        // Creates InitializationProvider under the androidx-startup authority, which runs the
        // initializers and attaches the process lifecycle to this application.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }
}
