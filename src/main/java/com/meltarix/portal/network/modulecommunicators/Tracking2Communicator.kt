/*
 * Builds a Retrofit client for the Tracking2 backend on demand and posts event batches through it.
 * isRetrofitServiceReady stays false until initRetrofitService has stored a service built from the
 * account's server configuration. sendEvents then runs the post through executeNetworkCallable
 * with a token scope resolved from the mail service hint. A non-success status or a
 * RequestException both become false, so callers only check the Boolean.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.tracking2.Tracking2NetworkCommunicator
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.tracking2.Tracking2Adapter
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Sends the Tracking2 events of one account through its authenticated NetworkCommunicator, to the
 * Tracking2 address of the account's server configuration, with the mail service's scope.
 */
class Tracking2Communicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator), Tracking2NetworkCommunicator {

    private var service: Tracking2RestInterface? = null

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>) =
        retrofitInterfaceType.isInstance(service)

    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // Passes only when the requested type is assignable from Tracking2RestInterface, meaning
        // that interface itself or a supertype such as Object. Any other interface throws here.
        if (!retrofitInterfaceType.isAssignableFrom(Tracking2RestInterface::class.java)) {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
        // A configuration without the Tracking2 key fails with RequestException instead of
        // building a client with no base URL.
        val baseUrl = pacExposer.getValue(Tracking2Adapter.TRACKING2_BASE_URL_KEY)
            ?: throw RequestException("The server configuration holds no Tracking2 URL")
        service = RetrofitServiceBuilder(applicationContext, baseUrl)
            .setOkHttpClient(okHttpClient)
            .build(Tracking2RestInterface::class.java)
    }

    /** False (keep the events for a later try) when the backend refuses them or cannot be reached. */
    override suspend fun sendEvents(batch: AppEventBatchRepresentationV1): Boolean = try {
        // The first lambda gets the access token and throws ServiceNotInitializedException while
        // service is null. isSuccessful holds for 2xx codes only, so a 400 or 503 reply yields
        // false.
        executeNetworkCallable(
            { token ->
                (service ?: throw ServiceNotInitializedException(Tracking2RestInterface::class.java))
                    .sendEvents(token, batch)
            },
            Tracking2RestInterface::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.mailServiceAtHint) }
        ).isSuccessful
    } catch (e: RequestException) {
        Timber.w(e, "Tracking2 events not sent")
        false
    }
}
