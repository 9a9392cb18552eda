/*
 * Routes OkHttp requests whose URL maps to a mobile service through the account's network
 * communicator. The request's X-ACCOUNT-ID header picks the communicator, whose PAC context
 * supplies the service's base URL and OAuth scope. The request is then re-pointed at that base URL
 * and executed inside the communicator's call for that scope.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.retrofit.asMobileService
import com.meltarix.portal.authentication.di.AuthenticationScope

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

@AuthenticationScope
class MobileServiceInterceptor(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val requestModifier: RequestModifier
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // URLs that do not map to a mobile service proceed unchanged, with no header check.
        val mobileService = request.url.asMobileService() ?: return chain.proceed(request)
        val accountId = request.headers["X-ACCOUNT-ID"]

        // A missing or blank header fails before any communicator is fetched.
        if (accountId.isNullOrBlank()) {
            throw IllegalArgumentException("Account id header is not added!")
        }

        val networkCommunicator = networkCommunicatorProvider.getNetworkCommunicator(accountId)
        val (pacExposer, resolver) = provideMobileContext(networkCommunicator)
        val baseUrl = checkNotNull(mobileService.getBaseUrl(pacExposer)) { "No base url for $mobileService" }
        // Only scheme, host and port change; path and query stay.
        val url = request.url.mergeWith(baseUrl)
        val scope = checkNotNull(mobileService.getOAuthScope(resolver, pacExposer)) { "No OAuth scope for $mobileService" }

        return networkCommunicator.executeCall(scope) {
            // The value the communicator passes in is handed to the request modifier along with
            // the merged URL.
            val updatedRequest = requestModifier.modify(chain.request(), url, it)
            chain.proceed(updatedRequest)
        }
    }

    private fun provideMobileContext(networkCommunicator: NetworkCommunicator): PacsAndResolver {
        return try {
            // A null PAC becomes an exception, so it is logged and rethrown like any other
            // failure.
            networkCommunicator.requestPAC() ?: throw IllegalStateException("Mobile context was null")
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to get MobileContext, ${exception.message}")
            throw exception
        }
    }
}
