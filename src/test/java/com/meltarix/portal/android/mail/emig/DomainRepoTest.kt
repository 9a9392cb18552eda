/*
 * Runs DomainRepo against a real NetworkCommunicatorProvider, a DomainFetcher and an in-memory
 * Room dao, with every HTTP call answered by one OkHttp interceptor and no network used. A request
 * to the session path answers with the address of the domain list, and any other request gets the
 * list with the status in domainsCode. Every requested path is recorded, so the test can count how
 * often the list was loaded. refreshIfOutdated takes the current time as a parameter, so the test
 * moves time by passing larger values.
 */
package com.meltarix.portal.android.mail.emig

import androidx.room.Room
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.emig.network.DomainFetcher
import com.meltarix.portal.android.mail.emig.room.DomainDatabase
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.authentication.recordingFake
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The trusted-domain list is loaded through the first account's session at most once a day; a
 * failed load keeps the stored list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DomainRepoTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the encoded path of every request, session calls included; the test counts only
     * "/domains".
     */
    private val requested = mutableListOf<String>()
    /**
     * The status of the domain-list answer; setting it to 500 makes the next load fail.
     */
    private var domainsCode = 200
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url
        requested += url.encodedPath
        val (code, body) = if (url.encodedPath.endsWith("/session")) {
            200 to """{"emigDomainsUri":"http://127.0.0.1/domains","emigDomainsAtHint":"emig"}"""
        } else {
            domainsCode to """[{"domain":"Trusted.example","trusted":true},{"domain":"other.example","trusted":false}]"""
        }
        // The response is built here and chain.proceed is never called, so no connection is
        // opened.
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()
    /**
     * Answers by method name; any other method of the account returns null.
     */
    private val storedAccount = recordingFake<AccountInterfaceJava> { name, _ ->
        when (name) {
            "getUuid" -> "a-1"; "getId" -> 1L; "getBrand" -> 3; "getLoginToken" -> "token"
            "getLoginName" -> "user@example.org"; "getEmail" -> "user@example.org"; "getCountryCodeIso" -> "de"
            else -> null
        }
    }
    /**
     * The preferences list this one account and return it for every lookup.
     */
    private val accounts = AccountManager(app, recordingFake<PreferencesInterface> { name, _ ->
        when (name) { "getAccounts" -> arrayOf(storedAccount); "getAccount" -> storedAccount; else -> null }
    })
    private val sessions = NetworkCommunicatorProvider(
        app, client, accounts,
        { recordingFake<NetworkCommunicatorProvider.MobileContextListener>() },
        recordingFake<NetworkCommunicatorProvider.LogoutListener>(),
    )
    private val repo = DomainRepo(
        app.getSharedPreferences("emig_test", 0),
        DomainFetcher(sessions, accounts, client),
        Room.inMemoryDatabaseBuilder(app, DomainDatabase::class.java).allowMainThreadQueries().build().domainDao(),
    )

    @Test
    fun listIsLoadedOncePerDayAndKeptOnFailure() {
        // 86,400,000 ms.
        val day = 24 * 60 * 60 * 1000L
        repo.refreshIfOutdated(now = day)
        // The list names "Trusted.example", yet a differently cased address still matches, so the
        // domain comparison ignores case.
        assertTrue(repo.isEmailTrusted("someone@trusted.EXAMPLE"))
        assertFalse(repo.isEmailTrusted("someone@other.example"))
        // An address without "@" has no domain and counts as not trusted.
        assertFalse(repo.isEmailTrusted("no-domain"))

        // 1 s after the first load is within a day, so no new request is made.
        repo.refreshIfOutdated(now = day + 1000)
        assertEquals(1, requested.count { it == "/domains" })

        domainsCode = 500
        // Two days later a load is attempted (the count becomes 2) but fails with 500, and the
        // stored list stays in use.
        repo.refreshIfOutdated(now = 3 * day)
        assertEquals(2, requested.count { it == "/domains" })
        assertTrue(repo.isEmailTrusted("someone@trusted.example"))
    }
}
