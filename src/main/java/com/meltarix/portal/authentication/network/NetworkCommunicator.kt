package com.meltarix.portal.authentication.network

import androidx.annotation.WorkerThread
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.LoginSession
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.atomic.AtomicInteger

/**
 * A network communicator provides the mechanism to execute calls.
 */
class NetworkCommunicator private constructor(
    // Legacy
    private val authenticator: UasAuthenticator?,
    // Oauth2
    val isUsingOauth: Boolean,
    val accessTokenProvider: AccessTokenProvider?,
    private val mobilecontextProvider: MobileContextProvider?,
    private val oAuth2ClientFactory: OAuth2ClientFactory?,
    private val mobileContextListener: MobileContextListener,
    private val logoutListener: LogoutListener,
) {

    /**
     * Shared with DefaultLoginSession through getLock(), so requestPAC() and the request flows
     * refresh the mobile context under one monitor.
     */
    private val communicatorLock = Any()
    /**
     * Null until the first successful requestMobileContext(); isMobileContextAvailable() reads
     * this field.
     */
    private var pacsAndResolver: PacsAndResolver? = null
    private val loginSession: LoginSession = DefaultLoginSession()

    /**
     * This method is needed for the NetworkCommunicator. It gets called when a network call is
     * needed.
     *
     * @param networkCallable  This is the thing to be executed. The flow needs to know about the
     * actual [retrofit2.Call]. be aware that the result of execute do not need to
     * be successful.
     * @param oAuthScope the OAuth2 scope to get the token for
     * @return          the object the request is expecting to return on an successful request.
     */
    @WorkerThread
    @Throws(RequestException::class)
    fun <T> executeNetworkCall(networkCallable: NetworkCallable<T>, oAuthScope: String?): Response<T> {
        // A new flow per call, but all flows share loginSession, so a context refresh and its
        // version are seen by every call.
        val retrofitRequestFlow = object : RetrofitRequestFlow<T>(loginSession, accessTokenProvider) {

            override fun request(accessToken: String): Call<T> {
                return networkCallable.doRequest(accessToken)
            }

            override fun getOAuthScope(): String {
                // A null scope is an error only in OAuth mode; legacy mode has no scopes and gets
                // an empty string.
                if (oAuthScope == null) {
                    if (isUsingOauth) {
                        throw RequestException("cannot resolve scope for the request")
                    }
                    return ""
                }
                return oAuthScope
            }

            // Always ready, so the flow never waits before issuing the call.
            override fun isRequestReady(): Boolean {
                return true
            }
        }
        return retrofitRequestFlow.execute()
    }

    /**
     * Use this method to request a pac and a scope resolver directly. It provides a
     * [PacsAndResolver] with all information the scope resolver needs to resolve other urls
     * for API calls.
     *
     * @param forceRequestMobileContext if set to <code>false</code> the mobile context is only
     * provided if it never was requested. so it could still be outdated. If set to
     * <code>true</code> always a new request will be made to the backend.
     * @return the pac and scope resolver.
     */
    @WorkerThread
    @Throws(LoginException::class, RequestException::class)
    fun requestPAC(forceRequestMobileContext: Boolean = false): PacsAndResolver? {
        // Under the lock, a caller arriving after another's fetch sees a non-null context and does
        // not fetch again unless forced.
        synchronized(communicatorLock) {
            if (pacsAndResolver == null || forceRequestMobileContext) {
                loginSession.requestMobileContext()
            }
        }

        return pacsAndResolver
    }

    /**
     * This method is needed for the NetworkCommunicator. It gets called when a network call is
     * needed.
     *
     * @param request  This is the thing to be executed. The flow needs to know about the
     * actual [okhttp3.OkHttpClient.newCall]. be aware that the result of execute do not need to
     * be successful.
     * @param oAuthScope the OAuth2 scope to get the token for
     * @return          the object the request is expecting to return on an successful request.
     */
    @WorkerThread
    fun executeCall(oAuthScope: String, request: (accessToken: String) -> okhttp3.Response): okhttp3.Response {
        // The scope is non-null here, so unlike executeNetworkCall there is no per-mode handling
        // of a missing scope.
        return object : OkHttpRequestFlow(loginSession, accessTokenProvider) {
            override fun getOAuthScope(): String = oAuthScope
            override fun request(accessToken: String): okhttp3.Response {
                return request.invoke(accessToken)
            }
        }.execute()
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface MobileContextListener {

        /**
         * This method is called when a new mobile context is available.
         */
        fun onMobileContextReceived(pacExposer: PacsAndResolver)
    }

    fun interface LogoutListener {

        /**
         * Called when the server signaled that the session is terminated/logged out. A reason is passed from the server.
         */
        fun onLogoutReceived(reason: Int)
    }

    @SuppressWarnings("ExceptThrow")
    inner class DefaultLoginSession : LoginSession {

        /**
         * Starts at 0 and is incremented only after a successful fetch and listener call, so a
         * failed attempt leaves the version unchanged.
         */
        private val version = AtomicInteger(0)

        override fun isMobileContextAvailable(): Boolean = pacsAndResolver != null

        override fun getVersion(): Int = version.get()

        override fun getLock(): Any = communicatorLock

        @WorkerThread
        @Throws(LoginException::class, RequestException::class)
        override fun requestMobileContext(): Int {
            try {
                // Assigned before the listener runs, so the listener and later readers see the
                // same new value.
                pacsAndResolver =
                    if (isUsingOauth) {
                        // Non-null in OAuth mode because createOAuth2NetworkCommunicator always
                        // passes these providers.
                        val mobileContextProvider = mobilecontextProvider!!
                        val factory = oAuth2ClientFactory!!
                        val mobileContextAndScopeResolver = mobileContextProvider.requestMobileContext(factory.contextEndpoint())

                        PacsAndResolver(mobileContextAndScopeResolver.mobileContext, mobileContextAndScopeResolver.scopeResolver)
                    } else {
                        val authResult = authenticator!!.createSession()
                        // Legacy sessions have no scope resolver, so they carry the empty one.
                        val scopeResolver = ScopeResolver.EMPTY
                        PacsAndResolver(authResult, scopeResolver)
                    }

                mobileContextListener.onMobileContextReceived(pacsAndResolver!!)
            } catch (exception: LoginException) {
                // Status 0 is forwarded as a logout with the server's reason; the exception is
                // rethrown either way.
                if (exception.status == 0) {
                    logoutListener.onLogoutReceived(exception.reason)
                }
                throw exception
            }

            // Returns the new version.
            return version.incrementAndGet()
        }

        /**
         * Only messages starting with "invalid_grant" cause a logout. Reason 21 or 22 is chosen by
         * substring, otherwise 20. Other exceptions are ignored.
         */
        override fun handleTokenInvalidException(e: Exception) {
            val message = e.message
            if (message != null && message.startsWith("invalid_grant")) {
                when {
                    message.contains("Perm.ACCOUNT_LOCKED") -> logoutListener.onLogoutReceived(21)
                    message.contains("Perm.NOT_DECIPHERABLE") -> logoutListener.onLogoutReceived(22)
                    else -> logoutListener.onLogoutReceived(20)
                }
            }
        }
    }

    /**
     * Provider class for creating a Networkcommunicator.
     */
    companion object {

        /**
         * Creates a NetworkCommunicator for OAuth2 access.
         *
         * @param accessTokenProvider   the access token provider for requesting auth tokens
         * @param mobileContextProvider the provider for getting the mobile context
         * @param oAuth2ClientFactory           factory for the creation of the OAuth2 client.
         */
        @JvmStatic
        fun createOAuth2NetworkCommunicator(
            accessTokenProvider: AccessTokenProvider,
            mobileContextProvider: MobileContextProvider,
            oAuth2ClientFactory: OAuth2ClientFactory,
            mobileContextListener: MobileContextListener,
            logoutListener: LogoutListener,
        ): NetworkCommunicator {
            // OAuth mode has no legacy authenticator.
            return NetworkCommunicator(
                null,
                true,
                accessTokenProvider,
                mobileContextProvider,
                oAuth2ClientFactory,
                mobileContextListener,
                logoutListener,
            )
        }

        @JvmStatic
        fun createLegacyTokenNetworkCommunicator(
            authenticator: UasAuthenticator,
            mobileContextListener: MobileContextListener,
            logoutListener: LogoutListener,
        ): NetworkCommunicator {
            // Legacy mode passes null for every OAuth dependency, including the token provider
            // handed to the flows.
            return NetworkCommunicator(
                authenticator,
                false,
                null,
                null,
                null,
                mobileContextListener,
                logoutListener,
            )
        }
    }
}
