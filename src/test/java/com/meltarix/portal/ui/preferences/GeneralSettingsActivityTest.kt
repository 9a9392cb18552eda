package com.meltarix.portal.ui.preferences

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.PreferenceManager
import com.meltarix.portal.LocalBackend
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The day/night choice in the general settings applies at once and is kept for the next start. */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Earlier tests of this JVM leave their screens alive (Robolectric destroys no finished screen) on AppCompat's list
     * of live screens, which the day/night switch recreates; in this test their accounts are gone and they would throw.
     */
    @Before
    fun forgetEarlierTestsScreens() {
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>
        val lock = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegatesLock").apply { isAccessible = true }.get(null)
        synchronized(lock) { delegates.clear() }
    }

    @After
    fun followTheSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun choosingTheDarkLookAppliesIt() = LocalBackend().use { backend ->
        backend.storeAccount(app)
        val screen = Robolectric.buildActivity(GeneralSettingsActivity::class.java, Intent(app, GeneralSettingsActivity::class.java)).setup().get()
        val settings = screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as GeneralSettingsFragment
        val theme = settings.findPreference<ListPreference>("theme")!!

        // as the list dialog does when an entry is picked
        if (theme.callChangeListener("2")) theme.value = "2"

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(app.getString(R.string.pref_text_appearance_dark_theme), theme.summary)
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(app).getString("theme", null))
    }
}
