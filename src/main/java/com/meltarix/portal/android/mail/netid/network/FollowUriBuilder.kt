/*
 * Builds the follow URI for a NetID account: the base follow URL is fetched on the IO dispatcher
 * through the account's cached communicator. It must match Patterns.WEB_URL, or the result is
 * null, as happens for the empty fallback from getBaseFollowUrl.
 */
package com.meltarix.portal.android.mail.netid.network

import android.net.Uri
import android.util.Patterns
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FollowUriBuilder(
    private val netIdModuleNetworkCommunicatorProvider: NetIdModuleNetworkCommunicatorProvider
) {
    suspend fun buildFollowUri(
        account: NetIdAccount,
        queryParameters: Map<NetIdQueryParameters, String>
    ): String? = withContext(Dispatchers.IO) {
        netIdModuleNetworkCommunicatorProvider
            .getNetIdModuleNetworkCommunicator(
                NetIdAccount.toAccountId(account)
            ).getBaseFollowUrl()
            .takeIf { Patterns.WEB_URL.matcher(it).matches() }
            ?.let { baseFollowUrl ->
                val uri = Uri.parse(baseFollowUrl)
                val builder = uri.buildUpon()
                queryParameters.forEach {
                    // Parameters with empty values are skipped, so a key parsed from "?key=" never
                    // reaches the URI.
                    if (it.value.isNotEmpty()) {
                        builder.appendQueryParameter(it.key.value, it.value)
                    }
                }
                // login_hint is appended after all other parameters, and buildUpon keeps any query
                // already present in the base URL.
                builder.appendQueryParameter("login_hint", account.email)
                builder.build().toString()
            }
    }
}
