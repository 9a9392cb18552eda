package com.meltarix.portal.ui.preferences

import android.webkit.WebView
import androidx.preference.Preference
import com.meltarix.portal.LocalBackend
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The about screen as the drawer opens it; its privacy entry shows the privacy page in the app. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thePrivacyEntryShowsThePrivacyPage() = LocalBackend().use { backend ->
        backend.storeAccount(app)
        val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.getIntent(app, false)).setup().get()
        val list = about.supportFragmentManager.findFragmentById(R.id.fragment_container) as AboutPreferenceFragment
        assertTrue(list.findPreference<Preference>("app_version")!!.summary!!.isNotEmpty())

        list.findPreference<Preference>("legal_preferences_privacy")!!.performClick()
        val pageIntent = shadowOf(about).nextStartedActivity
        assertEquals(DataPrivacyActivity::class.java.name, pageIntent.component!!.className)

        val page = Robolectric.buildActivity(DataPrivacyActivity::class.java, pageIntent).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.data_privacy_web_view)).lastLoadedUrl
        assertTrue(url, url in listOf(app.getString(R.string.privacy_url), app.getString(R.string.privacy_url_localized)))
        assertEquals(app.getString(R.string.privacy_pref_title), page.title.toString())
    }
}
