/*
 * Fetches the trusted-domain list over HTTP for the first account in getAccounts order. It asks
 * that account's communicator for its mobile context and reads the list's uri and a scope hint
 * from it. executeCall then supplies an access token for that scope to one GET request, and the
 * JSON answer becomes Domain values. A missing context, a missing uri, a non-2xx answer and
 * unparsable JSON raise RequestException; having no account yields null.
 */
package com.meltarix.portal.android.mail.emig.network

import androidx.annotation.WorkerThread
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.emig.room.Domain
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.network.interfaces.AUTHORIZATION
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONException

/**
 * Loads the list of trusted mail domains with the first account's session. The list's address and
 * scope hint come from that account's server configuration.
 */
class DomainFetcher @Inject constructor(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val okHttpClient: OkHttpClient,
) {

    /**
     * The domains, or null when there is no account to ask with.
     */
    @WorkerThread
    @Throws(RequestException::class)
    fun fetchDomains(): List<Domain>? {
        val account = accountManager.getAccounts().firstOrNull() ?: return null
        val communicator = networkCommunicatorProvider.getNetworkCommunicator(account.accountId)
        val pacs = communicator.requestPAC() ?: throw RequestException("no mobile context for the trusted domains")
        val uri = pacs.pacExposer.getValue(BASE_URI_KEY)
            ?: throw RequestException("mobile context names no trusted domains uri")
        // A missing hint or an unresolved scope becomes an empty scope string, which is still
        // passed to executeCall.
        val scope = pacs.scopeResolver.resolveScope(pacs.pacExposer.getValue(AT_HINT_KEY)).orEmpty()
        // use closes the response on every path, including the throw for a failed status.
        communicator.executeCall(scope) { accessToken ->
            okHttpClient.newCall(Request.Builder().url(uri).header(AUTHORIZATION, accessToken).build()).execute()
        }.use { response ->
            if (!response.isSuccessful) {
                throw RequestException("trusted domains answered ${response.code}")
            }
            // A missing body is parsed as an empty string, which JSONArray rejects, so it ends as
            // RequestException.
            return parse(response.body?.string().orEmpty())
        }
    }

    private fun parse(body: String): List<Domain> = try {
        val domains = JSONArray(body)
        // Each element must be an object with a domain string, and trusted defaults to true, so
        // [{"domain":"Example.org"}] gives Domain("Example.org", true). Case is kept here, and an
        // empty array gives an empty list.
        List(domains.length()) { index ->
            val domain = domains.getJSONObject(index)
            Domain(domain.getString("domain"), domain.optBoolean("trusted", true))
        }
    } catch (e: JSONException) {
        throw RequestException(e)
    }

    companion object {
        const val BASE_URI_KEY = "emigDomainsUri"
        const val AT_HINT_KEY = "emigDomainsAtHint"
    }
}
