package com.meltarix.portal.android.onlinestorage.account.deletion

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.onlinestorage.module.R
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Gets the account's deletion page with a one-time token (OTT) in it. The account's access token for the OTT
 * scope goes to the OTT service (R.string.cloud_account_deletion_ott_url), which answers with a redirect to the
 * signed-in page; [okHttpClient] must not follow redirects, so the page's address can be handed to the web view.
 */
class AccountDeletionOttProvider(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) {

    /**
     * Blocks; run it off the main thread.
     * @throws IOException when the account has no Android account, no token is given or the service refuses
     */
    @Throws(Exception::class)
    suspend fun getAccountDeletionUrlWithOtt(account: HostAccount): String {
        val androidAccount = account.androidAccount ?: throw IOException("No Android account for ${account.uuid}")
        val accessToken = AccessTokenProvider(AccountManager.get(context), androidAccount)
            .getOttAccessTokenAsync(context.getString(R.string.cloud_account_deletion_ott_scope))
        val request = Request.Builder()
            .url(context.getString(R.string.cloud_account_deletion_ott_url))
            .header("Authorization", "Bearer $accessToken")
            .build()
        okHttpClient.newCall(request).execute().use { response ->
            val location = response.header("Location")
            if (!response.isRedirect || location == null) {
                throw IOException("OTT service answered ${response.code}")
            }
            return response.request.url.resolve(location)?.toString() ?: throw IOException("Bad location $location")
        }
    }
}
