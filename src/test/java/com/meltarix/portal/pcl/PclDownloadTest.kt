/*
 * Tests the in-app message download: CocosPCLController posts a lookup to the local backend's
 * config service, filters the messages it gets back and writes the valid ones to the PCL database.
 * The configuration is built by hand from the app's lookup URL, feature manager and config
 * provider. Two downloads are compared: the first drops messages that fail the language, expiry
 * and test checks; the second keeps the user's stored answer and removes messages the service no
 * longer sends. Each test gets a fresh backend, and the process-wide locale is restored
 * afterwards.
 */
package com.meltarix.portal.pcl

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.android.pcl.controller.CocosPCLController
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.testFeatureProvider
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * A plain Application keeps the app's own application class from starting; the test wires the
 * controller's parts itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PclDownloadTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)
    private val backend = LocalBackend()
    /**
     * A getter, so each access reads the lookup calls made so far and parses each JSON body into a
     * map.
     */
    private val requests get() = backend.callsTo("/cocos/lookup").map { jacksonObjectMapper().readValue(it.body, Map::class.java) }
    private val configuration = MailPclConfiguration(
        context.getString(de.web.mobile.android.mail.R.string.cocosLookUpURL),
        SmartInboxViewCounter(context),
        FeatureManager(emptyList(), testFeatureProvider(context, preferences)),
        MailCocosConfigProvider(
            "smartphone", false, false, preferences.accounts, null,
            VersionCodeProvider(context), preferences, CocosBucketProvider(context),
        ),
    )
    private val controller = CocosPCLController(context, configuration, OkHttpClient())
    /**
     * The same database the controller writes to, found by PCL_DB_NAME, so the test reads what the
     * download stored.
     */
    private val database = PclDatabaseProvider.getInstance().getPclDatabase(context, MailPclConfiguration.PCL_DB_NAME)

    /**
     * Saved because the test changes the default locale for the whole process, and stop() puts it
     * back.
     */
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        backend.close()
        Locale.setDefault(locale)
    }

    /**
     * extra is inserted before the closing brace, so it has to start with a comma.
     */
    private fun message(id: String, extra: String = "") =
        """{"id":"$id","title":"t-$id","firstAction":"action://OPEN_SETTINGS","displayFilter":{"location":"maillist"}$extra}"""

    @Test
    fun validMessagesAreStoredKeepingTheUsersAnswerAndDroppedOnesGo() {
        // With a German locale, the message limited to "en" is one of those rejected.
        Locale.setDefault(Locale.GERMANY)
        // In seconds, so validUntil of now minus 60 lies one minute in the past.
        val now = System.currentTimeMillis() / 1000
        // the in-app messages of the mail app's bundle at the config service
        backend.standIn.config.put("<COCOS_BUNDLE_ID>", """{"messages":[${message("a")},${message("b")},
            ${message("en-only", ""","languages":["en"]""")},
            ${message("expired", ""","validUntil":${now - 60}""")},
            ${message("test", ""","test":true""")}]}""")

        // Five messages are sent and two are stored: a and b; en-only, expired and test are
        // dropped.
        assertEquals(2, controller.downloadMessages())
        assertEquals("pcl", requests.single()["configurationType"])
        // The display filter is stored as a JSON string and parsed back here.
        assertEquals("maillist", jacksonObjectMapper().readValue(database.queryById("a")!!.displayFilter, PCLDisplayFilter::class.java).location)
        assertNull(database.queryById("en-only"))
        assertNull(database.queryById("expired"))
        assertNull(database.queryById("test"))

        // Acts as the user closing message a before the next download.
        database.save(database.queryById("a")!!.apply { userAction = "closed" })
        backend.standIn.config.put("<COCOS_BUNDLE_ID>", """{"messages":[${message("a")}]}""")
        // Only a is sent now: its stored userAction survives, and b, which is missing from the
        // answer, is deleted.
        assertEquals(1, controller.downloadMessages())
        assertEquals("closed", database.queryById("a")!!.userAction)
        assertNull(database.queryById("b"))
    }

    /**
     * The bundle has no document, so the lookup is refused and downloadMessages throws
     * CocosException.
     */
    @Test(expected = CocosException::class)
    fun refusedRequestFails() {
        // the config service has no document of the bundle
        controller.downloadMessages()
    }
}
