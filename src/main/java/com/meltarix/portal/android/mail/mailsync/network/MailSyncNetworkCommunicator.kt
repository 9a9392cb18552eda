/*
 * Makes the mail sync module's calls to the mail service for one account. The two overrides manage
 * a single stored Retrofit MailSyncService: initRetrofitService builds it against the PacExposer's
 * mail services base URL, and isRetrofitServiceReady reports whether it exists. getFolders and
 * getSmartFolderMailIds each pass executeNetworkCallableBlocking a callable that uses the stored
 * service, whose argument goes out as the Authorization header, plus the service type and a scope
 * resolved from the mail service hint.
 */
package com.meltarix.portal.android.mail.mailsync.network

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.mailsync.data.FolderListResponse
import com.meltarix.portal.android.mail.mailsync.response.SmartFolderMailIdsResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import retrofit2.Response

/**
 * The mail service calls of the mail sync module, made for one account through its
 * authenticated NetworkCommunicator.
 */
class MailSyncNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator) {

    /**
     * Null until initRetrofitService runs; while it is null, both calls below throw
     * ServiceNotInitializedException from inside their callables.
     */
    private var mailSyncService: MailSyncService? = null

    /**
     * With no service yet, isInstance(null) is false for any type, so this reports not ready until
     * initRetrofitService has run.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>) =
        retrofitInterfaceType.isInstance(mailSyncService)

    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // Accepts MailSyncService or any of its supertypes; any other requested type is refused
        // with a RuntimeException and nothing is stored.
        if (!retrofitInterfaceType.isAssignableFrom(MailSyncService::class.java)) {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
        // Each call replaces any earlier service, so the next request goes to the base URL of the
        // PacExposer passed most recently.
        mailSyncService = RetrofitServiceBuilder(applicationContext, pacExposer.mailServicesBaseUrl)
            .setOkHttpClient(okHttpClient)
            .build(MailSyncService::class.java)
    }

    /**
     * The account's folder tree. With [eTag] the service answers 304 when nothing changed.
     */
    @Throws(RequestException::class)
    fun getFolders(eTag: String?): Response<FolderListResponse> =
        executeNetworkCallableBlocking(
            { ctx ->
                (mailSyncService ?: throw ServiceNotInitializedException(MailSyncService::class.java))
                    .getFolders(ctx, eTag)
            },
            MailSyncService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.mailServiceAtHint) }
        )

    /** The ids of the smart folder's mails; with [eTag] the service answers 304 when none changed. */
    @Throws(RequestException::class)
    fun getSmartFolderMailIds(smartFolderId: String, eTag: String?): Response<SmartFolderMailIdsResponse> =
        executeNetworkCallableBlocking(
            { ctx ->
                (mailSyncService ?: throw ServiceNotInitializedException(MailSyncService::class.java))
                    .getSmartFolderMailIds(ctx, smartFolderId, eTag)
            },
            MailSyncService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.mailServiceAtHint) }
        )
}
