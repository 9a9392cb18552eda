/*
 * Opens AboutActivity through its own intent factory, against a LocalBackend holding a stored
 * account, and clicks entries of its AboutPreferenceFragment by preference key. The first test
 * follows the privacy entry into DataPrivacyActivity and checks that activity's web view. The
 * other two open the consent layer, a PermissionPlayOutDialogFragment, and call its JavaScript
 * interface directly, as the page's script would, to show and close it. Those two tests first bind
 * SystemAccountManager as a shadow, mark the device online and grant the account manager
 * permission. Everything asynchronous is awaited with LocalBackend.waitFor.
 */
package com.meltarix.portal.ui.preferences

import android.view.View
import android.webkit.WebView
import androidx.preference.Preference
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.SystemAccountManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.mail.BuildConfig
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutWebInterface
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The about screen as the drawer opens it; its privacy entry shows the privacy page in the app. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    /**
     * Each test's LocalBackend is closed by use when the test body ends, while the application
     * stays shared.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thePrivacyEntryShowsThePrivacyPage() = LocalBackend().use { backend ->
        backend.storeAccount(app)
        val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.getIntent(app, false)).setup().get()
        val list = about.supportFragmentManager.findFragmentById(R.id.fragment_container) as AboutPreferenceFragment
        val version = list.findPreference<Preference>("app_version")!!.summary.toString()
        // The summary must end with the build's version name and code in the form " 7.1 (710)" for
        // name 7.1 and code 710. The summary itself is the failure message.
        assertTrue(version, version.endsWith(" ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"))

        list.findPreference<Preference>("legal_preferences_privacy")!!.performClick()
        // Robolectric records started activities rather than running them, so the intent is taken
        // from the shadow and the next screen is built from it by hand.
        val pageIntent = shadowOf(about).nextStartedActivity
        assertEquals(DataPrivacyActivity::class.java.name, pageIntent.component!!.className)

        val page = Robolectric.buildActivity(DataPrivacyActivity::class.java, pageIntent).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.data_privacy_web_view)).lastLoadedUrl
        // Either the plain or the localized privacy URL resource is accepted, so the test doesn't
        // depend on which one the page loads.
        assertTrue(url, url in listOf(app.getString(R.string.privacy_url), app.getString(R.string.privacy_url_localized)))
        assertEquals(app.getString(R.string.privacy_pref_title), page.title.toString())
    }

    @Test
    @Config(shadows = [SystemAccountManager::class])
    fun thePrivacySettingsShowTheConsentLayerWithTheAccountsToken() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        // The online state, the granted permission and the bound SystemAccountManager are all in
        // place before AboutActivity is built.
        deviceOnline(app)
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        SystemAccountManager.bind()
        val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.getIntent(app, false)).setup().get()
        val list = about.supportFragmentManager.findFragmentById(R.id.fragment_container) as AboutPreferenceFragment

        list.findPreference<Preference>("legal_preferences_privacy_settings")!!.performClick()
        // The layer is added as a dialog fragment later, so the test waits for its view before
        // requireView, which would otherwise throw.
        LocalBackend.waitFor { about.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG)?.view != null }
        val layer = about.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG)!!
        val web = shadowOf(layer.requireView().findViewById<WebView>(R.id.permission_play_out_web_view))
        assertEquals(backend.url("/ppp/android/layer"), web.lastLoadedUrl)
        // The object registered under "MaM_Mail_App" is what the page's script calls, so the test
        // invokes its methods directly.
        val page = web.getJavascriptInterface("MaM_Mail_App") as PermissionPlayOutWebInterface
        // getSettings returns JSON text, and the regex pulls out the value of "accesstoken". The
        // backend's signIn must then report that this token was issued for the "consents" scope.
        val token = Regex("\"accesstoken\":\"([^\"]+)\"").find(page.getSettings())!!.groupValues[1]
        assertEquals("consents", backend.standIn.signIn.scopeOf(token))

        // the page shows itself; the user decides and the page closes; the app reloads the account's permissions
        page.show("")
        // show("") plays the page asking to be shown; the layer's main view becomes visible only
        // after that.
        LocalBackend.waitFor { layer.view?.findViewById<View>(R.id.permission_play_out_main)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, layer.requireView().findViewById<View>(R.id.permission_play_out_main).visibility)
        page.close("")
        // The reload is unique work whose name ends in the account id. singleOrNull gives null
        // until exactly one such work exists, so the wait below simply keeps polling until then.
        val reload = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("SmartInboxPermissionsReloadWorker${account.id}").get().singleOrNull()?.state }
        LocalBackend.waitFor { reload() == WorkInfo.State.SUCCEEDED }
        // By the time the reload has succeeded, the closed layer must be gone from the fragment
        // manager.
        assertNull(about.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG))
        assertEquals(WorkInfo.State.SUCCEEDED, reload())
    }

    @Test
    @Config(shadows = [SystemAccountManager::class])
    fun theStoreActionOfTheUnavailablePurchaseStillWorksAfterTheLayerClosed() = LocalBackend().use { backend ->
        backend.storeAccount(app)
        deviceOnline(app)
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        SystemAccountManager.bind()
        val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.getIntent(app, false)).setup().get()
        (about.supportFragmentManager.findFragmentById(R.id.fragment_container) as AboutPreferenceFragment)
            .findPreference<Preference>("legal_preferences_privacy_settings")!!.performClick()
        LocalBackend.waitFor { about.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG)?.view != null }
        val web = about.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG)!!
            .requireView().findViewById<WebView>(R.id.permission_play_out_web_view)

        // the page asks for the purchase, which the app can't sell; the page closes, then the user taps the snackbar's action
        shadowOf(web).webViewClient.onLoadResource(web, "mailapp-iap://mail_track_free")
        (shadowOf(web).getJavascriptInterface("MaM_Mail_App") as PermissionPlayOutWebInterface).close("")
        // The purchase request and the close come before this wait, so by the time the snackbar is
        // tapped the layer has already been removed.
        LocalBackend.waitFor { about.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG) == null }
        about.findViewById<View>(R.id.snackbar_action).performClick()
        // The snackbar's action must open the app's store listing through a market URI.
        assertEquals("market://details?id=de.web.mobile.android.mail", shadowOf(about).nextStartedActivity.dataString)
    }
}
