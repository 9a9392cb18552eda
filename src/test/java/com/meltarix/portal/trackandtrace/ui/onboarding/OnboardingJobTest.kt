package com.meltarix.portal.trackandtrace.ui.onboarding

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import backend.Call as StandInCall
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.LocalBackend.Companion.waitFor
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import java.time.Duration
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
 * grants the permission at the account services and shows the success screen; after the last page the wizard ends.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {

    @Test
    fun activatingTheSmartInboxGrantsItAndTheLastPageEndsTheWizard() = LocalBackend().use { backend ->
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

        // after the success screen the next page; the two after it are skipped, the last one activated
        val pager = wizard.findViewById<ViewPager>(R.id.onboarding_viewpager)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { pager.currentItem == 1 }
        repeat(2) { wizard.findViewById<View>(R.id.onboarding_next_button).performClick() }
        assertEquals(app.getString(R.string.smart_inbox_onboarding_smart_ads_title), toolbar.title.toString())
        (wizard.findViewById<ViewGroup>(R.id.onboarding_activate_button).getChildAt(0)).performClick()
        waitFor { wizard.supportFragmentManager.findFragmentByTag("FullscreenSuccessDialog") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // the wizard ends: the mail list opens
        assertEquals(HostActivity::class.java.name, shadowOf(wizard).nextStartedActivity?.component?.className)
    }
}
