package com.meltarix.portal.account.ottjump

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import de.web.mobile.android.mail.R
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Asks the one-time-token (OTT) service for a signed-in address of a page. The account's access token for the
 * OTT scope goes to the service (R.string.account_ott_url) with the target page; the service answers with a
 * redirect to the signed-in page. [okHttpClient] must not follow redirects, so the address can be read.
 */
class AccountOttProvider @Inject constructor(
    private val context: Context,
    @Named("nonRedirect") private val okHttpClient: OkHttpClient,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Whether the account has a system account to ask a token of.
     */
    fun canRequestOtt(account: Account): Boolean =
        AccountManager.get(context).getAccountsByType(context.packageName)
            .any { it.name == account.loginName }

    /**
     * @throws IOException when no token is given or the service refuses
     */
    @Throws(Exception::class)
    suspend fun getOttJumpUrl(account: Account, targetUrl: String): String = withContext(dispatcher) {
        val accessToken = AccessTokenProvider(AccountManager.get(context), account.getAndroidAccount(context))
            .getOttAccessTokenAsync(context.getString(R.string.account_ott_scope))
        val url = context.getString(R.string.account_ott_url).toHttpUrl().newBuilder()
            .addQueryParameter(TARGET_PARAMETER, targetUrl)
            .build()
        val request = Request.Builder().url(url).header("Authorization", "Bearer $accessToken").build()
        okHttpClient.newCall(request).execute().use { response ->
            val location = response.header("Location")
            if (!response.isRedirect || location == null) {
                throw IOException("OTT service answered ${response.code}")
            }
            response.request.url.resolve(location)?.toString() ?: throw IOException("Bad location $location")
        }
    }

    private companion object {
        const val TARGET_PARAMETER = "target"
    }
}
