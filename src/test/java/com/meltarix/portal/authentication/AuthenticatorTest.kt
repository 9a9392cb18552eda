/*
 * Calls Authenticator.getAuthToken directly, with the caller's uid placed in the options bundle.
 * setUp initialises the tracking and authentication modules with recording fakes and adds the
 * Android account to the system account manager, so each test starts with one account whose host
 * adapter answers getLegacyAccessToken with a fixed token. adapterCalls collects the adapter's
 * recorded calls, which lets each test check whether the legacy token was requested at all.
 */
package com.meltarix.portal.authentication

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticatorResponse
import android.os.Bundle
import android.os.Process
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.tracking.FakeTrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.authentication.authenticator.Authenticator
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The system authenticator hands tokens only to this app's own uid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticatorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val androidAccount = android.accounts.Account("user@example.org", "de.web.mobile.android.mail")
    private val adapterCalls = mutableListOf<String>()

    @Before
    fun setUp() {
        TrackingModule.init(context, FakeTrackingModuleAdapter(collector = recordingFake()), "http://127.0.0.1/b", "http://127.0.0.1/t", "agof")
        // The map answers by method name, and any name not in it yields null.
        val mailAccount = recordingFake<AccountInterfaceJava> { name, _ -> mapOf("getEuebrand" to "webde", "getUuid" to "a1", "getId" to 1L)[name] }
        val preferences = recordingFake<PreferencesInterface> { name, _ -> if (name == "getAccountByAndroidAccount") mailAccount else null }
        // Only getLegacyAccessToken returns a bundle, with the token under KEY_AUTHTOKEN, the key
        // the test reads back.
        val adapter = recordingFake<AuthenticationModuleAdapter>(adapterCalls) { name, _ ->
            if (name == "getLegacyAccessToken") Bundle().apply { putString(AccountManager.KEY_AUTHTOKEN, "legacy-token") } else null
        }
        AuthenticationModule.init(
            context, adapter, OkHttpClient(), OkHttpClient(), preferences,
            { recordingFake<NetworkCommunicatorProvider.MobileContextListener>() }, recordingFake(),
        )
        // Registers the account with the system account manager, which the authenticator later
        // reads user data from and which the cleared-token test writes into.
        AccountManager.get(context).addAccountExplicitly(androidAccount, null, null)
    }

    /**
     * By default the uid is the test process's own; the tests pass another uid to act as a foreign
     * caller. The response wraps null, so results are read from the returned bundle.
     */
    private fun token(type: String, uid: Int = Process.myUid()) =
        Authenticator(context).getAuthToken(AccountAuthenticatorResponse(null as IAccountAuthenticatorResponse?), androidAccount, type, Bundle().apply { putInt("callerUid", uid) })

    @Test
    fun ownUidGetsTheLegacyTokenFromTheHost() {
        assertEquals("legacy-token", token("legacy_coms").getString(AccountManager.KEY_AUTHTOKEN))
        assertTrue(adapterCalls.any { it.startsWith("getLegacyAccessToken:") })
    }

    @Test
    fun foreignUidAndClearedTokenAreRefusedWithoutARequest() {
        // myUid() + 1 is a uid other than the app's, and the authenticator answers with error code
        // 6 in the bundle.
        assertEquals(6, token("legacy_coms", Process.myUid() + 1).getInt(AccountManager.KEY_ERROR_CODE))
        // With CLEARED_TOKEN stored as the refresh token, even the app's own uid gets error code
        // 9.
        AccountManager.get(context).setUserData(androidAccount, Authenticator.KEY_REFRESH_TOKEN, Authenticator.CLEARED_TOKEN)
        assertEquals(9, token("mail").getInt(AccountManager.KEY_ERROR_CODE))
        // Neither refusal reached the host adapter.
        assertTrue(adapterCalls.none { it.startsWith("getLegacyAccessToken:") })
    }
}
