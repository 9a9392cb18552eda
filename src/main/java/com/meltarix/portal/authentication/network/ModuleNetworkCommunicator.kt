package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Base class for retrieving services from core.
 * For the actual network request you need to consider the following steps:
 * - make sure an oauth is performed so the requests will be authorized.
 * - get the correct backend url.
 * - create the correct network interface.
 * - make the network request.
 *
 * Implementations create and hold the retrofit instance for the backend service.
 *
 * To get the correct instance you need to
 * - either hold different classes for each instance e.g.,  retrofitInstance needs to be a map for the classes like CalendarService
 * - or define one module network communicator per service
 */
abstract class ModuleNetworkCommunicator(private val networkCommunicator: NetworkCommunicator) {

    /**
     * @throws ServiceNotInitializedException in case the service was not ready after initialization.
     * @throws RequestException in case the pac is null or a problem regarding login happens.
     */
    @Throws(RequestException::class)
    fun <A : Any, K : Any> executeNetworkCallableBlocking(
        networkCallable: NetworkCallable<A>,
        retrofitInterfaceType: Class<K>,
        oAuthScopeProvider: OAuthScopeProvider
    ): Response<A> {
        try {
            // A null PAC becomes a RequestException, so callers handle one exception type.
            val pac = networkCommunicator.requestPAC()
                ?: throw RequestException("pacExplorer (MobileContext) not available")

            // Without OAuth the service is rebuilt on every call. With OAuth it is built once per
            // interface type and reused.
            if (!networkCommunicator.isUsingOauth || !isRetrofitServiceReady(retrofitInterfaceType)) {
                initRetrofitService(pac.pacExposer, retrofitInterfaceType)
            }

            // Covers implementations whose init did not register an instance for this type.
            if (!isRetrofitServiceReady(retrofitInterfaceType)) {
                throw ServiceNotInitializedException()
            }

            // The scope comes from the same PAC that the service was built from.
            val oAuthScope = oAuthScopeProvider.getScope(pac)
            return networkCommunicator.executeNetworkCall({ accessToken ->
                if (!networkCommunicator.isUsingOauth) {
                    // Without OAuth the service is rebuilt again inside the executed call, just
                    // before doRequest runs.
                    initRetrofitService(pac.pacExposer, retrofitInterfaceType)
                }
                networkCallable.doRequest(accessToken)
            }, oAuthScope)
        } catch (e: LoginException) {
            // Wrapped so that a login failure leaves this method as a RequestException.
            throw RequestException(e)
        }
    }

    @Throws(RequestException::class)
    suspend fun <A : Any, K : Any> executeNetworkCallable(
        networkCallable: NetworkCallable<A>,
        retrofitInterfaceType: Class<K>,
        oAuthScopeProvider: OAuthScopeProvider,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(dispatcher) {
        // Runs the blocking call on the given dispatcher (IO by default), so the calling
        // coroutine's thread is not blocked.
        executeNetworkCallableBlocking(networkCallable, retrofitInterfaceType, oAuthScopeProvider)
    }

    @Throws(RequestException::class, LoginException::class)
    fun requestPacsAndResolverBlocking(forceRequestMobileContext: Boolean = false): PacsAndResolver? {
        // Returns null when no mobile context is available. forceRequestMobileContext is passed on
        // unchanged.
        return networkCommunicator.requestPAC(forceRequestMobileContext)
    }

    @Throws(RequestException::class, LoginException::class)
    fun requestPacBlocking(forceRequestMobileContext: Boolean = false): PacExposer? {
        // Only the PacExposer of the context, or null when there is no context.
        return networkCommunicator.requestPAC(forceRequestMobileContext)?.pacExposer
    }

    @Throws(RequestException::class, LoginException::class)
    suspend fun requestPac(forceRequestMobileContext: Boolean = false): PacExposer? = withContext(Dispatchers.IO) {
        requestPacBlocking(forceRequestMobileContext)
    }

    /**
     * Initialize the retrofit instance of type retrofitInterfaceType by using the information in pacExposer.
     * Implementers of the method need to
     * - get the correct base url of the backend,
     * - define a NetworkInterceptor for setting the access token,
     * - create the retrofit instance of type retrofitInterfaceType
     * - add the retrofit instance to the corresponding field.
     */
    abstract fun <B : Any> initRetrofitService(
        pacExposer: PacExposer,
        retrofitInterfaceType: Class<B>
    )

    /**
     * Check if the retrofit instance for retrofitInterfaceType exists.
     */
    abstract fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean

    /**
     * Provider to get the oauth scope string based on the PacsAndResolver.
     */
    fun interface OAuthScopeProvider {
        fun getScope(pacAndResolver: PacsAndResolver): String?
    }
}
