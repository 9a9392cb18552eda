/*
 * Runs SearchRequestExecutor through a real MailCommunicatorProvider against a LocalBackend. The
 * root route serves the session document and the "/mail/" route records search requests and
 * answers with the current [answer]. Property initialisers run top to bottom: server, context,
 * preferences, client, executor, then the saved account with its auth tokens. The single test
 * covers a query search, an id search, a refused search and a blank query, then checks how many
 * requests were sent.
 */
package com.meltarix.portal.commands.mail.rest

import android.accounts.AccountManager as AndroidAccountManager
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.authentication.recordingFake
import com.meltarix.portal.core.restmail.sync.SearchByMailIdTermBuilder
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.testFeatureProvider
import com.meltarix.portal.manager.TrafficControlConfigBlock
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search runs through the account's mail communicator against a server on 127.0.0.1: the
 * hits come back grouped by folder path; a refusal throws.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchRequestExecutorTest {

    /**
     * Stores each search as "method path body". Only the search path is kept, so the size checks
     * ignore other calls to the mail service.
     */
    private val bodies = mutableListOf<String>()
    /**
     * The default body has four hits: two in INBOX, one in Sent and one without folderPath. The
     * test expects only the keys INBOX and Sent, so the hit without a path is left out of the map.
     */
    private var answer = 200 to """{"mail":[{"folderPath":"INBOX","isTrustedSender":true},{"folderPath":"Sent"},{"folderPath":"INBOX"},{}]}"""
    /** On the port the account session's settings name for this machine, taken in turn with other test runs. */
    private val server = LocalBackend().apply {
        // Every root call gets the session document, whose mailServicesBaseUrl leads the
        // communicator to the "/mail/" route below.
        route("/") { LocalBackend.Answer(200, session()) }
        route("/mail/") { call ->
            // the searches (an earlier test's workers may still call the mail service)
            if (call.path == "/mail/Mail/search") bodies += "${call.method} ${call.path} ${call.body}"
            // The answer is read on each call, so changing [answer] later makes the following
            // searches see that status.
            LocalBackend.Answer(answer.first, answer.second)
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)

    /**
     * The scope hint "mail" maps to "mailscope", which is one of the token types the account gets
     * an auth token for below.
     */
    private fun session() = """{"context":{"mailServicesBaseUrl":"http://127.0.0.1:$SESSION_PORT/mail/","mailOAuthScopeHint":"mail"},""" +
        """"scopes":{"mail":"mailscope"}}"""

    /**
     * The same client serves both the session provider and the mail communicator provider.
     */
    private val client = OkHttpClient()

    /**
     * Built during initialisation, so context, preferences and client must be declared above it.
     * Otherwise they would still be null here.
     */
    private val executor = SearchRequestExecutor(mailCommunicatorProvider())

    /**
     * Saves the account, registers its Android account with the shadow account manager and sets
     * token "at" for both types, so no sign-in is needed.
     */
    private val uuid = Account().apply {
        loginName = "a@webde.example"
        email = loginName
        euebrand = "webde"
        storeUri = "rest://token@webde:80"
        save(preferences)
        val androidAccount = getAndroidAccount(context)
        shadowOf(AndroidAccountManager.get(context)).addAccount(androidAccount)
        listOf("mobile_context", "mailscope").forEach { AndroidAccountManager.get(context).setAuthToken(androidAccount, it, "at") }
    }.uuid

    /**
     * Closing the server after each test frees the port for the next run.
     */
    @After
    fun stop() = server.close()

    private fun mailCommunicatorProvider(): MailCommunicatorProvider {
        val trafficPreferences = context.getSharedPreferences("traffic_test", 0)
        val featureManager = FeatureManager(emptyList(), testFeatureProvider(context, preferences))
        // Traffic control gets its own preferences file and an AppMon pointed at a local endpoint.
        val trafficControl = TrafficControlProvider(
            TrafficControlPreferencesWrapper(trafficPreferences, TimeRetriever()), TimeRetriever(),
            TrafficControlConfigBlock(trafficPreferences),
            MailAppMonProxy(AppMon(context, OkHttpClient(), "http://127.0.0.1:9/"), featureManager)
        )
        val sessions = NetworkCommunicatorProvider(
            context, client, AccountManager(context, preferences),
            { recordingFake<NetworkCommunicatorProvider.MobileContextListener>() },
            recordingFake<NetworkCommunicatorProvider.LogoutListener>(),
        )
        // Sessions are passed as a lambda, so the provider fetches them when it needs them.
        return MailCommunicatorProvider({ sessions }, client, context, trafficControl, TimeRetriever(), preferences)
    }

    private companion object {
        /**
         * Also used in the session's mailServicesBaseUrl, so the server and the session must agree
         * on it.
         */
        const val SESSION_PORT = 8480
    }

    @Test
    fun hitsAreGroupedByFolderAndARefusalThrows() {
        // The query "  anna " is sent as "anna", as the body check below shows.
        val hits = executor.searchForQuery(uuid, "  anna ")!!
        assertEquals(listOf(2, 1), listOf(hits.getValue("INBOX").size, hits.getValue("Sent").size))
        assertEquals(setOf("INBOX", "Sent"), hits.keys)
        assertTrue(hits.getValue("INBOX")[0].isTrustedSender)
        // single() also proves that exactly one search has been sent so far.
        val sent = bodies.single()
        assertTrue(sent, sent.startsWith("POST /mail/Mail/search "))
        assertTrue(sent, sent.contains("""{"field":"subject","value":"anna"}""") && sent.contains(""""operator":"OR""""))

        // Ids m1, m1, m2, m3 with amount 2 yield a body listing only m1 and m2: the duplicate is
        // dropped and the first two remain.
        executor.searchForMessages(uuid, SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(listOf("m1", "m1", "m2", "m3"), 2))
        assertTrue(bodies.last(), bodies.last().endsWith("""[{"field":"mailId","value":"m1"},{"field":"mailId","value":"m2"}],"amount":2}"""))

        // Every later "/mail/" call now answers 500.
        answer = 500 to "{}"
        try {
            executor.searchForQuery(uuid, "anna")
            fail("a refused search should throw")
        } catch (expected: CommandException) {
        }
        // A blank query returns an empty map without a request, so the count stays 3: the query
        // search, the id search and the refused one.
        assertEquals(emptyMap<String, Any>(), executor.searchForQuery(uuid, " "))
        assertEquals(3, bodies.size)
    }
}
