/*
 * Tests AccountProviderDetector, which maps an e-mail domain to a provider entry from a list in
 * the app resources. It falls back to an entry chosen by the app brand number, and can optionally
 * do an MX lookup. It also tests LoginUseCaseImpl, which uses that detector. Failures show up as
 * AutomaticAccountSetupException with a numeric errorType, and the tests pin types 1, 2 and 5. The
 * adapter writes its calls into the shared calls list, which the login test searches for the
 * reported event.
 */
package com.meltarix.portal.authentication

import android.content.Context
import android.net.ConnectivityManager
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.login.AccountSetUpInterface
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.LoginUseCaseImpl
import com.meltarix.portal.authentication.setup.AccountProviderDetector
import com.meltarix.portal.authentication.setup.MxLookupExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProviderDetectionTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Filled by the recording adapter with one string per call: the method name, a colon, then the
     * arguments separated by commas.
     */
    private val calls = mutableListOf<String>()
    private val adapter = recordingFake<AuthenticationModuleAdapter>(calls)

    /**
     * Brand 1 by default; with no MX executor, only the bundled list and the brand fallback are
     * left.
     */
    private fun detector(brand: Int = 1, mx: MxLookupExecutor? = null) =
        AccountProviderDetector(context.resources, mx, adapter, brand)

    @Test
    fun exactAndWildcardDomainsFromTheBundledList() {
        // Domain matching ignores case: the mixed-case domain still finds its lower-case entry.
        assertEquals("gmxde", detector().findProviderForDomain("GMX.net").brand)
        assertEquals("web.de", detector().findProviderForDomain("web.de").domain)
        // "*.kundenserver.de" matches sub-domains only
        assertEquals("eue", detector().findProviderForDomain("mail.customer.kundenserver.de").brand)
        assertEquals("*.kundenserver.de", detector().findProviderForDomain("x.kundenserver.de").domain)
    }

    @Test
    fun unknownDomainFallsBackToTheAppBrandsDefaultOrFails() {
        // With no list entry and no MX executor, brands 1 and 0 each get their own default entry.
        // The bare base domain lands here too, since the wildcard does not cover it. Brand 4 has
        // no default and fails with type 2.
        assertEquals("web.de", detector(brand = 1).findProviderForDomain("example.org").domain)
        assertEquals("gmx.de", detector(brand = 0).findProviderForDomain("kundenserver.de").domain)
        assertSetupError(2) { detector(brand = 4).findProviderForDomain("example.org") }
    }

    @Test
    fun mxLookupWithoutNetworkIsANetworkError() {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        // A null active network makes the device look offline, so the MX lookup cannot run and the
        // detector fails with type 1 instead of using the brand fallback.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        val mx = MxLookupExecutor(connectivityManager, context.resources.getStringArray(de.web.mobile.android.mail.R.array.login_mx_lookup_dns_servers).toList())
        assertSetupError(1) { detector(mx = mx).findProviderForDomain("example.org") }
    }

    @Test
    fun passwordLoginOfAnExistingAccountFailsWithType5AndIsReported() {
        val existing = recordingFake<AccountInterfaceJava>()
        // Answers getAccountByName with an account, so the login name counts as already set up;
        // every other method returns null.
        val preferences = recordingFake<PreferencesInterface> { name, _ -> if (name == "getAccountByName") existing else null }
        val setUp = recordingFake<AccountSetUpInterface>()
        val useCase = LoginUseCaseImpl(setUp, preferences, detector(), adapter, Dispatchers.Unconfined)

        // A password login for an existing account must fail with type 5, and the failure is sent
        // through the adapter as an account_setup_failed event carrying that type.
        assertSetupError(5) { runBlocking { useCase.performLogin(LoginName("user@web.de"), "secret") } }
        assertTrue(calls.any { it.startsWith("sendEvent:ErrorEventName(name=account_setup_failed),5") })
    }

    /**
     * Fails the test if the block returns normally; an exception of another type propagates and
     * fails it too.
     */
    private fun assertSetupError(type: Int, block: () -> Unit) {
        try {
            block()
            fail("no AutomaticAccountSetupException")
        } catch (e: AutomaticAccountSetupException) {
            assertEquals(type, e.errorType)
        }
    }
}
