package com.meltarix.portal.android.mail.emig

import com.meltarix.portal.LocalBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The trusted domains are loaded with the account's session from the address its server configuration names.
 */
@RunWith(RobolectricTestRunner::class)
class TrustedDomainsJobTest {

    @Test
    fun domainsAreLoadedForTheAccount() = LocalBackend().use { backend ->
        backend.standIn.extras.trustedDomains += listOf(JSONObject("""{"domain":"trusted.example","trusted":true}"""), JSONObject("""{"domain":"other.example","trusted":false}"""))
        backend.storeAccount(RuntimeEnvironment.getApplication())
        val repo = EmigDomainsModule.emigDomainsComponent.domainRepo

        // the repository works off the main thread
        runBlocking(Dispatchers.IO) {
            repo.refreshIfOutdated()

            assertTrue(repo.isEmailTrusted("Info@Trusted.example"))
            assertFalse(repo.isEmailTrusted("info@other.example"))
        }
    }
}
