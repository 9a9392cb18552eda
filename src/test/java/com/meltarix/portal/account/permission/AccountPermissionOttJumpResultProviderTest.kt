/*
 * Drives AccountPermissionOttJumpResultProvider against LocalBackend. An account saved in
 * Preferences, optionally also added as a system account holding an access token for the
 * one-time-token scope, is turned into a signed-in permission page URL. The whole provider chain
 * shares one AccountOttProvider and runs on Dispatchers.Unconfined, so each call finishes inside
 * runBlocking. The second test walks the failing paths: an unknown id, a saved account with no
 * system account, and a token the backend refuses.
 */
package com.meltarix.portal.account.permission

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.AccountOttProvider
import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider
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
    private val backend = LocalBackend()
    private val standInAccount = backend.standIn.accounts.add("a@web.de", "secret")
    /**
     * A var, so a test can replace it before savedAccount stores it; the second test sets a value
     * the backend does not know.
     */
    private var token = backend.standIn.signIn.newAccessToken(standInAccount, "account_ott")
    /**
     * Redirects are left unfollowed, so each response reaches the provider as the backend sent it.
     */
    private val client = OkHttpClient.Builder().followRedirects(false).build()

    /**
     * The request provider and the URL provider share the same ottProvider, and with it the same
     * client.
     */
    private val provider = AccountOttProvider(context, client, Dispatchers.Unconfined).let { ottProvider ->
        AccountPermissionOttJumpResultProvider(
            AccountPermissionRequestProvider(ottProvider, preferences, Dispatchers.Unconfined, AccountPermissionUriBuilder(context)),
            OttJumpUrlProvider(ottProvider, Dispatchers.Unconfined),
        )
    }

    /**
     * Closes the backend after each test.
     */
    @After
    fun stop() = backend.close()

    private fun savedAccount(withSystemAccount: Boolean): Account {
        val account = Account().apply {
            loginName = "a@web.de"
            email = loginName
            euebrand = "webde"
            storeUri = "rest://token@webde:80"
            save(preferences)
        }
        // Without this branch the saved account has no Android account, which the second test
        // expects to give NoAccount.
        if (withSystemAccount) {
            val androidAccount = account.getAndroidAccount(context)
            shadowOf(AccountManager.get(context)).addAccount(androidAccount)
            // Stores the token value current at this call, so changing token beforehand decides
            // what the provider presents.
            AccountManager.get(context).setAuthToken(androidAccount, context.getString(de.web.mobile.android.mail.R.string.account_ott_scope), token)
        }
        return account
    }

    @Test
    fun permissionPageOpensSignedInThroughTheOttService() = runBlocking {
        val account = savedAccount(withSystemAccount = true)

        val result = provider.getOttJumpResult(account.id)

        assertTrue(result is OttJumpResult.Success)
        // the page, signed in for the account by its one-time token
        val url = (result as OttJumpResult.Success).url
        // The page is the my-account URL with the one-time token as its ott parameter.
        assertTrue(url, url.startsWith(context.getString(de.web.mobile.android.mail.R.string.my_account_url_web) + "?ott="))
        // Redeeming that token at the backend must name the same account, which shows the page
        // signs in as it.
        assertEquals(standInAccount, backend.standIn.extras.redeem(url.substringAfter("ott=")))
    }

    @Test
    fun unknownOrUnsignedAccountsGetNoPageAndRefusalsAreErrors() = runBlocking {
        // An id with no saved account gives NoAccount.
        assertEquals(OttJumpResult.NoAccount, provider.getOttJumpResult(4711L))
        val withoutSystemAccount = savedAccount(withSystemAccount = false)
        assertEquals(OttJumpResult.NoAccount, provider.getOttJumpResult(withoutSystemAccount.id))

        // A token the backend does not know makes the OTT request fail, and the provider reports
        // that as Error rather than NoAccount.
        token = "expired"
        val refused = savedAccount(withSystemAccount = true).let { provider.getOttJumpResult(it.id) }
        assertTrue(refused is OttJumpResult.Error)
    }
}
