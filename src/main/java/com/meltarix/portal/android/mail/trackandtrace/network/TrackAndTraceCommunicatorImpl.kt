/*
 * Implements those calls on top of ModuleNetworkCommunicator. Only initRetrofitService builds the
 * Retrofit service, from the mail services base URL and the shared OkHttpClient. Until then
 * isRetrofitServiceReady is false, and a request lambda that runs throws
 * ServiceNotInitializedException. Each request hands executeNetworkCallableBlocking a lambda that
 * takes an access token, together with the interface type and the OAuth scope.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient

/**
 * Reaches the orders service through the account's session: base URL and OAuth scope are the mail service's
 * from the account's server configuration.
 */
class TrackAndTraceCommunicatorImpl(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) : ModuleNetworkCommunicator(networkCommunicator), TrackAndTraceCommunicator {

    /**
     * Null until initRetrofitService runs, and replaced on each later call to it.
     */
    private var service: TrackAndTraceRestInterface? = null

    /**
     * Resolves the scope from the mail service's scope hint, so tokens for these calls use the
     * mail scope.
     */
    private val scope = OAuthScopeProvider { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.mailOAuthScopeHint)
    }

    /**
     * isInstance returns false for null, so this is true only after a service has been built.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>) = retrofitInterfaceType.isInstance(service)

    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        val baseUrl = pacExposer.mailServicesBaseUrl
            ?: throw RequestException("PACs do not contain the mail services URL")
        // Accepts TrackAndTraceRestInterface or any of its supertypes, such as Object; any other
        // type throws. The base URL check runs first, so a missing URL throws RequestException
        // even for a wrong type.
        if (!retrofitInterfaceType.isAssignableFrom(TrackAndTraceRestInterface::class.java)) {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
        service = RetrofitServiceBuilder(applicationContext, baseUrl)
            .setOkHttpClient(okHttpClient)
            .build(TrackAndTraceRestInterface::class.java)
    }

    /**
     * Read inside each request lambda, so the service must exist by the time the lambda runs.
     */
    private fun service() = service ?: throw ServiceNotInitializedException(TrackAndTraceRestInterface::class.java)

    override fun requestGenericOrders(mailUid: String) = executeNetworkCallableBlocking(
        { accessToken -> service().getGenericOrdersOfMail(accessToken, mailUid) },
        TrackAndTraceRestInterface::class.java,
        scope,
    )

    /**
     * Sends the filters' queryValue strings; for example, AttachmentsFilter.ALL becomes
     * attachments=all.
     */
    override fun requestGenericOrders(
        offset: Int,
        limit: Int,
        attachmentsFilter: AttachmentsFilter,
        unreadFilter: UnreadFilter,
    ) = executeNetworkCallableBlocking(
        { accessToken ->
            service().getGenericOrders(accessToken, offset, limit, attachmentsFilter.queryValue, unreadFilter.queryValue)
        },
        TrackAndTraceRestInterface::class.java,
        scope,
    )

    override fun requestTrackingHistory(shipmentId: String) = executeNetworkCallableBlocking(
        { accessToken -> service().getTrackingHistory(accessToken, shipmentId) },
        TrackAndTraceRestInterface::class.java,
        scope,
    )
}
