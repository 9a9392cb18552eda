package com.meltarix.portal.android.mail.esim

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The eSIM offer comes with the app's configuration: once it is downloaded, offer links in mails are
 * recognised, the default offer fits a device without eSIM, and the account's shop service decorates links.
 */
@RunWith(RobolectricTestRunner::class)
class EsimJobTest {

    @Test
    fun theOfferFollowsTheDownloadedConfiguration() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        backend.standIn.config.put(
            "mail-app",
            """{"eSim":{"isEnabled":true,"defaultUrlIfESimSupported":"127.0.0.1:8480/esim/install",""" +
                """"defaultUrlIfESimNotSupported":"127.0.0.1:8480/esim/info","urlRegex":"/esim/offer"}}""",
        )
        val account = backend.storeAccount(app)
        val esim = EsimModule.getComponent().provideEsimApi()
        assertFalse(runBlocking { esim.isUrlEsimOffer("https://shop.example/esim/offer") })

        ComponentProvider.getApplicationComponent().cocosCommandProvider.getCocosConfigCommand().doCommand()

        runBlocking {
            assertTrue(esim.isUrlEsimOffer("https://shop.example/esim/offer"))
            assertEquals("http://127.0.0.1:8480/esim/info", esim.getDefaultEsimOfferUrl())
            // the account's shop service signs the link in for the account
            val decorated = esim.decorateEsimOfferUrl(account.toAccountId(), "https://shop.example/esim/offer")
            assertTrue(decorated, decorated.startsWith("https://shop.example/esim/offer?ott="))
            assertEquals(account.email, backend.standIn.extras.redeem(decorated.substringAfter("ott="))?.address)
        }
    }
}
