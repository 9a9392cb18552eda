/*
 * Runs the compose screen's server calls (thumbnail download, identity list and update, and
 * recipient validation) over three Retrofit services. Each service is built only when asked for
 * and is kept in a nullable field. isRetrofitServiceReady reports which services exist, and
 * initRetrofitService builds one from the matching PacExposer base URI. Every request method hands
 * executeNetworkCallable its call lambda, the service interface it needs and a lambda that
 * resolves the token scope from a PacExposer hint. If the needed field is still null when the call
 * lambda runs, it throws ServiceNotInitializedException.
 */
package com.meltarix.portal.android.mail.compose.network

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.network.interfaces.DownloadThumbnailService
import com.meltarix.portal.android.mail.compose.network.interfaces.IdentitiesService
import com.meltarix.portal.android.mail.compose.network.interfaces.RecipientValidationService
import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import com.meltarix.portal.android.mail.compose.network.models.toIdentityUpdateBody
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response

class ComposeServiceNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ComposeServiceCommunicator, ModuleNetworkCommunicator(networkCommunicator) {

    private var downloadThumbnailService: DownloadThumbnailService? = null
    private var identitiesService: IdentitiesService? = null
    private var recipientValidationService: RecipientValidationService? = null

    /**
     * Checks only the services built so far. For example, once identitiesService is set, asking
     * for IdentitiesService returns true, while asking for RecipientValidationService stays false
     * until that service is built too.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>) =
        listOfNotNull(downloadThumbnailService, identitiesService, recipientValidationService)
            .any { retrofitInterfaceType.isInstance(it) }

    /**
     * Branches are tested in order with isAssignableFrom. A type matches a branch when it is that
     * interface or one of its supertypes, and the first match wins. Passing IdentitiesService
     * builds against accountInfoBaseUri, while RecipientValidationService uses
     * accountInfoServiceUri. Any other type throws RuntimeException.
     */
    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        when {
            retrofitInterfaceType.isAssignableFrom(DownloadThumbnailService::class.java) -> {
                downloadThumbnailService = createRestService(pacExposer.mailServiceBaseUri, DownloadThumbnailService::class.java)
            }
            retrofitInterfaceType.isAssignableFrom(IdentitiesService::class.java) -> {
                identitiesService = createRestService(pacExposer.accountInfoBaseUri, IdentitiesService::class.java)
            }
            retrofitInterfaceType.isAssignableFrom(RecipientValidationService::class.java) -> {
                recipientValidationService = createRestService(pacExposer.accountInfoServiceUri, RecipientValidationService::class.java)
            }
            else -> {
                throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
            }
        }
    }

    /**
     * Every service shares the injected OkHttpClient; only the base URL differs.
     */
    private fun <T> createRestService(baseUrl: String, service: Class<T>) =
        RetrofitServiceBuilder(applicationContext, baseUrl)
            .setOkHttpClient(okHttpClient)
            .build(service)

    /**
     * Asks for a sized thumbnail through a media-type string. For example, width 120 and height 80
     * give "image/vnd.ui.trinity.thumbnail+jpg; width=120; height=80;". The scope comes from
     * mailServiceAtHint.
     */
    @Throws(RequestException::class)
    override suspend fun downloadAttachments(mailUri: String, attachmentId: String, width: Int, height: Int): Response<ResponseBody> =
        executeNetworkCallable(
            { ctx ->
                ("image/vnd.ui.trinity.thumbnail+jpg;" +
                    " width=$width;" +
                    " height=$height;").let { getThumbnailType ->
                        (downloadThumbnailService ?: throw ServiceNotInitializedException(DownloadThumbnailService::class.java))
                            .downloadAttachment(ctx, getThumbnailType, mailUri, attachmentId)
                    }
            },
            DownloadThumbnailService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.mailServiceAtHint) }
        )

    /**
     * Fetches the server-side identities, with the scope resolved from accountInfoAtHint.
     */
    @Throws(RequestException::class)
    override suspend fun downloadIdentities(): Response<IdentitiesResponse> =
        executeNetworkCallable(
            { ctx ->
                (identitiesService ?: throw ServiceNotInitializedException(IdentitiesService::class.java))
                    .getServerSideIdentities(ctx)
            },
            IdentitiesService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.accountInfoAtHint) }
        )

    /**
     * Sends the update to the path for identity.email, with a body built by toIdentityUpdateBody.
     * The context is asserted non-null here, so a null ctx throws NullPointerException before the
     * service is called.
     */
    @Throws(RequestException::class)
    override suspend fun updateIdentityName(emailAddress: String, identity: Identity): Response<ResponseBody> =
        executeNetworkCallable(
            { ctx ->
                (identitiesService ?: throw ServiceNotInitializedException(IdentitiesService::class.java))
                    .updateServerSideIdentity(ctx!!, identity.email, identity.toIdentityUpdateBody())
            },
            IdentitiesService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.accountInfoAtHint) }
        )

    /**
     * Converts the list to an array for the service call. The response maps strings to strings.
     */
    @Throws(RequestException::class)
    override suspend fun areRecipientsValid(emailAddresses: List<String>): Response<Map<String, String>> =
        executeNetworkCallable(
            { ctx ->
                (recipientValidationService ?: throw ServiceNotInitializedException(RecipientValidationService::class.java))
                    .areRecipientsValid(ctx, emailAddresses.toTypedArray())
            },
            RecipientValidationService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.accountInfoAtHint) }
        )
}
