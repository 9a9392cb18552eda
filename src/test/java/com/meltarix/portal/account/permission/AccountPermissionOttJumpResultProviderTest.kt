package com.meltarix.portal.account.permission

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.AccountOttProvider
import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountPermissionOttJumpResultProviderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)
    private var token = "token-1"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/account/ott") { exchange ->
            val authorized = exchange.requestHeaders.getFirst("Authorization") == "Bearer token-1"
            if (authorized) {
                val target = URLDecoder.decode(exchange.requestURI.rawQuery.substringAfter("target="), "UTF-8")
                exchange.responseHeaders.add("Location", "/jump?ott=one-time&to=$target")
            }
            exchange.sendResponseHeaders(if (authorized) 302 else 401, -1)
            exchange.close()
        }
        start()
    }

    // the setting points at 127.0.0.1:8080; the test's server listens on a free port
    private val client = OkHttpClient.Builder().followRedirects(false).addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().port(server.address.port).build()).build())
    }.build()

    private val provider = AccountOttProvider(context, client, Dispatchers.Unconfined).let { ottProvider ->
        AccountPermissionOttJumpResultProvider(
            AccountPermissionRequestProvider(ottProvider, preferences, Dispatchers.Unconfined, AccountPermissionUriBuilder(context)),
            OttJumpUrlProvider(ottProvider, Dispatchers.Unconfined),
        )
    }

    @After
    fun stopServer() = server.stop(0)

    private fun savedAccount(withSystemAccount: Boolean): Account {
        val account = Account().apply {
            loginName = "a@web.de"
            email = loginName
            euebrand = "webde"
            storeUri = "rest://token@webde:80"
            save(preferences)
        }
        if (withSystemAccount) {
            val androidAccount = account.getAndroidAccount(context)
            shadowOf(AccountManager.get(context)).addAccount(androidAccount)
            AccountManager.get(context).setAuthToken(androidAccount, context.getString(de.web.mobile.android.mail.R.string.account_ott_scope), token)
        }
        return account
    }

    @Test
    fun permissionPageOpensSignedInThroughTheOttService() = runBlocking {
        val account = savedAccount(withSystemAccount = true)

        val result = provider.getOttJumpResult(account.id)

        assertTrue(result is OttJumpResult.Success)
        val url = (result as OttJumpResult.Success).url
        assertTrue(url.startsWith("http://127.0.0.1:${server.address.port}/jump?ott=one-time"))
        assertTrue(url.endsWith(context.getString(de.web.mobile.android.mail.R.string.my_account_url_web)))
    }

    @Test
    fun unknownOrUnsignedAccountsGetNoPageAndRefusalsAreErrors() = runBlocking {
        assertEquals(OttJumpResult.NoAccount, provider.getOttJumpResult(4711L))
        val withoutSystemAccount = savedAccount(withSystemAccount = false)
        assertEquals(OttJumpResult.NoAccount, provider.getOttJumpResult(withoutSystemAccount.id))

        token = "expired"
        val refused = savedAccount(withSystemAccount = true).let { provider.getOttJumpResult(it.id) }
        assertTrue(refused is OttJumpResult.Error)
    }
}
