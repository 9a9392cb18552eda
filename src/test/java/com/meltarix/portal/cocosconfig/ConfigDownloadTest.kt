package com.meltarix.portal.cocosconfig

import android.content.Context
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.TrafficControlConfigBlock
import com.meltarix.portal.manager.TrustedDialogConfigBlock
import com.meltarix.portal.manager.TrustedDialogDataStoreManager
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigDownloadTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)
    private val configPreferences = context.getSharedPreferences("config_handler_test", Context.MODE_PRIVATE)
    private val requests = mutableListOf<Map<String, Any?>>()
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/cocos") { exchange ->
            requests += jacksonObjectMapper().readValue(exchange.requestBody, Map::class.java) as Map<String, Any?>
            val body = DOCUMENT.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun executor() = DefaultCocosRequestExecutor<ConfigDocument>(
        object : CocosConfiguration {
            override val cocosEndpointUrl = "http://127.0.0.1:${server.address.port}/cocos"
            override val cocosBundleId = "mail-app"
            override val cocosContext: CocosContext
                get() = MailCocosConfigProvider(
                    "smartphone", false, false, preferences.accounts, null,
                    VersionCodeProvider(context), preferences, CocosBucketProvider(context),
                ).preFilledBuilder.build()
        },
        TypeConstructor.constructType(ConfigDocument::class.java),
        false,
        AppConfigurationType(),
        OkHttpClient(),
    )

    @Test
    fun downloadedConfigurationReachesTheBlocksAndSetsTheNextCheck() = runBlocking {
        Account().apply { loginName = "a@web.de"; email = "a@web.de"; euebrand = "webde"; storeUri = "rest://t@webde:80"; save(preferences) }
        val advertisement = AdvertisementConfigBlock(configPreferences, context)
        val trafficControl = TrafficControlConfigBlock(configPreferences)
        val trustedDialog = TrustedDialogConfigBlock(TrustedDialogDataStoreManager(context))
        val handler = CocosConfigHandler(setOf(advertisement, trafficControl, trustedDialog), configPreferences)

        handler.handleConfig(executor().executeCocosRequest(), now = 1_000L)

        val request = requests.single()
        assertEquals("mail-app", request["bundleId"])
        assertEquals("app", request["configurationType"])
        val client = (request["context"] as Map<*, *>)["client"] as Map<*, *>
        assertEquals("WEBDE", ((client["accounts"] as List<*>).single() as Map<*, *>)["brand"])
        assertTrue(advertisement.isInboxAdEnabled)
        assertEquals(120_000L, advertisement.inboxAdTimeout)
        assertEquals("exp-b", advertisement.fetchAdsOnEnteringSmartCategoryTestGroup())
        assertEquals(7_000L, trafficControl.warnModeWaitingStep)
        // a value the document leaves out keeps its default
        assertEquals(300_000L, trafficControl.warnModeTimeout)
        val promotion = TrustedDialogPromotionProvider(trustedDialog)
        assertTrue(promotion.shouldShowTrustedImageInFolder("inbox"))
        assertFalse(promotion.shouldShowTrustedImageInFolder("Spam"))
        assertEquals(3, promotion.getMinDistance())
        assertEquals(1_000L + 3_600_000L, configPreferences.getLong(CocosConfigHandler.KEY_RECHECK_CONFIG_TIME, 0))
    }

    @Test
    fun refusedRequestFailsWithItsStatusAndStoresNothing() {
        status = 503
        try {
            executor().executeCocosRequest()
            fail("a 503 must not read as a configuration")
        } catch (exception: CocosException) {
            assertTrue(exception.message!!.endsWith("503"))
        }
        assertFalse(configPreferences.contains(CocosConfigHandler.KEY_RECHECK_CONFIG_TIME))
    }

    private companion object {
        const val DOCUMENT = """{
            "recheckInterval": 3600000,
            "advertisement": {"inboxAdEnabled": true, "inboxAdRefreshTimeout": 120000, "fetchAdsOnEnteringSmartCategoryTestGroup": "exp-b"},
            "trafficControl": {"warnModeWaitingStep": 7000},
            "trustedDialog": {"foldersWithImages": ["INBOX"], "minDistance": 3, "maxAgeInDays": 10},
            "somethingNew": {"x": 1}
        }"""
    }
}
