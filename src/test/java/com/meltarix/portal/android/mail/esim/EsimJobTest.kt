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
        backend.context["esimShopOfferUri"] = backend.url("/esim/")
        backend.context["esimShopOfferAtHint"] = "esimHint"
        backend.scopes["esimHint"] = "esim_shop"
        backend.route("/cocos/lookup") {
            LocalBackend.Answer(
                200,
                """{"eSim":{"isEnabled":true,"defaultUrlIfESimSupported":"127.0.0.1:8480/esim/install",""" +
                    """"defaultUrlIfESimNotSupported":"127.0.0.1:8480/esim/info","urlRegex":"/esim/offer"}}""",
            )
        }
        backend.route("/esim/shopoffer/url") { LocalBackend.Answer(200, """{"url":"https://shop.example/esim/offer?ref=account"}""") }
        val account = backend.storeAccount(app)
        val esim = EsimModule.getComponent().provideEsimApi()
        assertFalse(runBlocking { esim.isUrlEsimOffer("https://shop.example/esim/offer") })

        ComponentProvider.getApplicationComponent().cocosCommandProvider.getCocosConfigCommand().doCommand()

        runBlocking {
            assertTrue(esim.isUrlEsimOffer("https://shop.example/esim/offer"))
            assertEquals("http://127.0.0.1:8480/esim/info", esim.getDefaultEsimOfferUrl())
            assertEquals(
                "https://shop.example/esim/offer?ref=account",
                esim.decorateEsimOfferUrl(account.toAccountId(), "https://shop.example/esim/offer"),
            )
        }
        assertEquals("Bearer token-esim_shop", backend.callsTo("/esim/shopoffer/url").single().headers["Authorization"])
    }
}
