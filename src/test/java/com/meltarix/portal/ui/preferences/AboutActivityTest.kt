package com.meltarix.portal.ui.preferences

import android.accounts.AccountManager
import android.view.View
import android.webkit.WebView
import androidx.preference.Preference
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.SystemAccountManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.core.deviceOnline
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

    @Test
    @Config(shadows = [SystemAccountManager::class])
    fun thePrivacySettingsShowTheConsentLayerWithTheAccountsToken() = LocalBackend().use { backend ->
        backend.context["permissionPlayOutUri"] = backend.url("/ppp/layer")
        backend.context["permissionPlayOutAtHint"] = "ppp"
        backend.scopes["ppp"] = "ppp_scope"
        backend.context["accountServicesBaseUrl"] = backend.url("/account/")
        backend.context["mailAttributesAdapterOAuthScopeHint"] = "attributes"
        backend.scopes["attributes"] = "attributes_scope"
        backend.route("/account/permissions") { LocalBackend.Answer(200, """{"permissions":[{"permissionType":"SI_SMART_INBOX","status":"VALID"}]}""") }
        backend.route("/oauth2/token") { LocalBackend.Answer(200, """{"access_token":"at","token_type":"Bearer","refresh_token":"rt","expires_in":3600}""") }
        val account = backend.storeAccount(app)
        deviceOnline(app)
        AccountManager.get(app).setUserData(account.getAndroidAccount(app), "refresh_token", EncryptHelper.getInstance(app).encryptBase64Unsafe("rt-0"))
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        SystemAccountManager.bind()
        val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.getIntent(app, false)).setup().get()
        val list = about.supportFragmentManager.findFragmentById(R.id.fragment_container) as AboutPreferenceFragment

        list.findPreference<Preference>("legal_preferences_privacy_settings")!!.performClick()
        LocalBackend.waitFor { about.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG)?.view != null }
        val layer = about.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG)!!
        val web = shadowOf(layer.requireView().findViewById<WebView>(R.id.permission_play_out_web_view))
        assertEquals(backend.url("/ppp/layer"), web.lastLoadedUrl)
        val page = web.getJavascriptInterface("MaM_Mail_App") as PermissionPlayOutWebInterface
        assertTrue(page.getSettings(), page.getSettings().contains("\"accesstoken\":\"at\""))

        // the page shows itself; the user decides and the page closes; the app reloads the account's permissions
        page.show("")
        LocalBackend.waitFor { layer.view?.findViewById<View>(R.id.permission_play_out_main)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, layer.requireView().findViewById<View>(R.id.permission_play_out_main).visibility)
        page.close("")
        val reload = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("SmartInboxPermissionsReloadWorker${account.id}").get().singleOrNull()?.state }
        LocalBackend.waitFor { reload() == WorkInfo.State.SUCCEEDED }
        assertNull(about.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG))
        assertEquals(WorkInfo.State.SUCCEEDED, reload())
    }
}
