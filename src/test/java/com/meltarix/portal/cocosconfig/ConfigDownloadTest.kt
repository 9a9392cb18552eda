/*
 * Fetches a configuration document from a LocalBackend through DefaultCocosRequestExecutor and
 * passes it to CocosConfigHandler. The handler hands it to each config block and stores when to
 * check again. The request context comes from MailCocosConfigProvider and lists the saved
 * accounts, so an account is saved before the request is made. The assertions pin down how a
 * document is read: values present override defaults, absent ones keep their defaults, an unknown
 * section does not stop reading, and a refused request throws with nothing stored. The backend is
 * closed after each test.
 */
package com.meltarix.portal.cocosconfig

import android.content.Context
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.portal.LocalBackend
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigDownloadTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)
    /**
     * One preferences file holds both the blocks' values and the recheck time, so the test reads
     * both back from the same place.
     */
    private val configPreferences = context.getSharedPreferences("config_handler_test", Context.MODE_PRIVATE)
    private val backend = LocalBackend()
    /**
     * Parses the JSON body of every recorded call to /cocos/lookup into a map; as a getter, each
     * read sees the calls made so far.
     */
    private val requests get() = backend.callsTo("/cocos/lookup").map { jacksonObjectMapper().readValue(it.body, Map::class.java) }

    @After
    fun stop() = backend.close()

    /**
     * The bundle id selects the document on the backend, and "mail-app" is the one the first test
     * registers. The context getter rebuilds the context on each access, so accounts saved after
     * the executor is created still appear.
     */
    private fun executor(bundleId: String = "mail-app") = DefaultCocosRequestExecutor<ConfigDocument>(
        object : CocosConfiguration {
            override val cocosEndpointUrl = context.getString(de.web.mobile.android.mail.R.string.cocosLookUpURL)
            override val cocosBundleId = bundleId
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
        backend.standIn.config.put("mail-app", DOCUMENT)
        // This saved account is why the request context lists exactly one account, with brand
        // "WEBDE".
        Account().apply { loginName = "a@web.de"; email = "a@web.de"; euebrand = "webde"; storeUri = "rest://t@webde:80"; save(preferences) }
        val advertisement = AdvertisementConfigBlock(configPreferences, context)
        val trafficControl = TrafficControlConfigBlock(configPreferences)
        val trustedDialog = TrustedDialogConfigBlock(TrustedDialogDataStoreManager(context))
        val handler = CocosConfigHandler(setOf(advertisement, trafficControl, trustedDialog), configPreferences)

        // now is passed in, so the recheck time is exactly 1_000 plus the document's
        // recheckInterval of 3_600_000, that is 3_601_000.
        handler.handleConfig(executor().executeCocosRequest(), now = 1_000L)

        // single() also checks that exactly one lookup request was made.
        val request = requests.single()
        assertEquals("mail-app", request["bundleId"])
        assertEquals("app", request["configurationType"])
        val client = (request["context"] as Map<*, *>)["client"] as Map<*, *>
        // The brand saved as "webde" appears upper-cased in the request context.
        assertEquals("WEBDE", ((client["accounts"] as List<*>).single() as Map<*, *>)["brand"])
        assertTrue(advertisement.isInboxAdEnabled)
        // The document's inboxAdRefreshTimeout of 120000 ms is what inboxAdTimeout returns.
        assertEquals(120_000L, advertisement.inboxAdTimeout)
        assertEquals("exp-b", advertisement.fetchAdsOnEnteringSmartCategoryTestGroup())
        assertEquals(7_000L, trafficControl.warnModeWaitingStep)
        // a value the document leaves out keeps its default
        assertEquals(300_000L, trafficControl.warnModeTimeout)
        val promotion = TrustedDialogPromotionProvider(trustedDialog)
        // The document lists "INBOX", yet "inbox" matches, so the folder comparison ignores case;
        // "Spam" is not listed.
        assertTrue(promotion.shouldShowTrustedImageInFolder("inbox"))
        assertFalse(promotion.shouldShowTrustedImageInFolder("Spam"))
        assertEquals(3, promotion.getMinDistance())
        assertEquals(1_000L + 3_600_000L, configPreferences.getLong(CocosConfigHandler.KEY_RECHECK_CONFIG_TIME, 0))
    }

    @Test
    fun refusedRequestFailsWithItsStatusAndStoresNothing() {
        // the config service has no such bundle
        try {
            // The backend answers an unknown bundle with 404, and the executor throws a
            // CocosException whose message ends with that status instead of returning a document.
            executor("mail-unknown").executeCocosRequest()
            fail("a 404 must not read as a configuration")
        } catch (exception: CocosException) {
            assertTrue(exception.message!!.endsWith("404"))
        }
        // No document reached the handler, so no recheck time was written.
        assertFalse(configPreferences.contains(CocosConfigHandler.KEY_RECHECK_CONFIG_TIME))
    }

    private companion object {
        /**
         * maxAgeInDays and somethingNew are not asserted; the unknown section only has to leave
         * the rest of the document readable.
         */
        const val DOCUMENT = """{
            "recheckInterval": 3600000,
            "advertisement": {"inboxAdEnabled": true, "inboxAdRefreshTimeout": 120000, "fetchAdsOnEnteringSmartCategoryTestGroup": "exp-b"},
            "trafficControl": {"warnModeWaitingStep": 7000},
            "trustedDialog": {"foldersWithImages": ["INBOX"], "minDistance": 3, "maxAgeInDays": 10},
            "somethingNew": {"x": 1}
        }"""
    }
}
