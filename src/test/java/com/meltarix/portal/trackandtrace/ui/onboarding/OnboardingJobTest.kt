package com.meltarix.portal.trackandtrace.ui.onboarding

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import backend.Call as StandInCall
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.LocalBackend.Companion.waitFor
import de.web.mobile.android.mail.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The smart inbox wizard opens on the smart inbox page for an account that has not granted it; activating
 * grants the permission at the account services and shows the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {

    @Test
    fun activatingTheSmartInboxGrantsIt() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        val account = backend.storeAccount(app)
        // a phone with internet access
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val wizard = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.getIntent(app, account.uuid)).setup().get()
        waitFor { wizard.findViewById<View>(R.id.onboarding_root_view).visibility == View.VISIBLE }
        val toolbar = wizard.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)
        assertEquals(app.getString(R.string.smart_inbox_onboarding_smart_inbox_title), toolbar.title.toString())

        // the tap lands on the button inside the progress button
        (wizard.findViewById<ViewGroup>(R.id.onboarding_activate_button).getChildAt(0)).performClick()
        waitFor { wizard.supportFragmentManager.findFragmentByTag("FullscreenSuccessDialog") != null }

        assertNotNull(wizard.supportFragmentManager.findFragmentByTag("FullscreenSuccessDialog"))
        // the account services hold the granted permission
        val token = backend.standIn.signIn.newAccessToken(backend.standIn.accounts[account.email]!!, "account")
        val held = backend.standIn.answer(StandInCall("GET", "/account/permissions", "names=SI_SMART_INBOX", mapOf("Authorization" to "Bearer $token"), ByteArray(0)))
        val permission = JSONObject(held.body.decodeToString()).getJSONArray("permissions").getJSONObject(0)
        assertEquals("SI_SMART_INBOX" to "VALID", permission.getString("permissionType") to permission.getString("status"))
    }
}
