/*
 * Wraps a set of Retrofit REST interfaces behind blocking methods, each of which pairs a request
 * lambda with an OAuth scope provider and hands both to the inherited
 * executeNetworkCallableBlocking. A registry table maps each interface class to a Service record.
 * That record holds the built instance, a function that derives the base URL from a PacExposer,
 * and a function that derives the scope from PacsAndResolver. initRetrofitService must run for an
 * interface before its request methods can succeed; until then the stored instance is null and the
 * request lambda throws ServiceNotInitializedException when run. createRestService builds the
 * instances on the injected OkHttpClient, with a content-encoding interceptor for the mail
 * interface and a date-tolerant Jackson converter for the ad interface. A few methods skip the
 * registry and fetch access tokens straight from the access token provider, or fetch a banner with
 * a plain OkHttp call.
 */
package com.meltarix.portal.network

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.ads.inboxad.SmadiResponse
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.AccessToken
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.securityverification.network.rest.SecurityPushRestInterface
import com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body.SuspiciousLoginPushBody
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationPushBody
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.interceptor.FixContentEncodingInterceptor
import com.meltarix.portal.network.interfaces.InterceptionsRestInterface
import com.meltarix.portal.network.interfaces.MailAccountInfoRetrofitRestInterface
import com.meltarix.portal.network.interfaces.MailPushRestInterface
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import com.meltarix.portal.network.interfaces.MobsiRestInterface
import com.meltarix.portal.network.interfaces.NewsPushRestInterface
import com.meltarix.portal.network.interfaces.OpenOfficeViewerRestInterface
import com.meltarix.portal.network.interfaces.PermissionsRestInterface
import com.meltarix.portal.network.interfaces.PostAviseInterface
import com.meltarix.portal.network.interfaces.SmAdiRestInterface
import com.meltarix.portal.network.interfaces.TracoInterface
import com.meltarix.portal.network.interfaces.UserIdObfuscationInterface
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.MoveMailsBody
import com.meltarix.portal.network.requests.RegisterPushBody
import com.meltarix.portal.network.responses.InterceptionUrlResponse
import com.meltarix.portal.network.responses.NextForcedLayerResponse
import com.meltarix.portal.network.responses.PostAviseUserStateResponse
import com.meltarix.portal.network.responses.QuotaResponse
import com.meltarix.portal.network.responses.ServerSideIdentitiesResponse
import com.meltarix.portal.network.responses.TracoResponse
import com.meltarix.portal.network.responses.UserDataResponse
import com.meltarix.portal.network.responses.UserIdObfuscationResponse
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.MagazineServiceRestInterface
import com.meltarix.portal.news.push.NewsPushRegistrationBody
import com.meltarix.portal.news.push.NewsServiceRestInterface
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.permissions.api.model.Permissions
import com.meltarix.portal.ui.attachment.preview.SupportedFileTypesResponse
import java.io.IOException
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * Do not add more retrofit services to this Communicator. Instead consider creating separate communicator per service.
 * For example NetIdModuleNetworkCommunicator, PgpDirectoryNetworkCommunicator, AlertCenterNetworkCommunicatorImpl ...
 */
@Deprecated(
    """
    Do not add more retrofit services to this Communicator. Instead consider creating separate communicator per service.
    For example NetIdModuleNetworkCommunicator, PgpDirectoryNetworkCommunicator, AlertCenterNetworkCommunicatorImpl ...
    """,
)
/**
 * Keeps every REST interface this communicator can call in one registry and exposes one blocking
 * method per endpoint. The suppressed unchecked casts are the casts from Service<*> back to
 * Service<T> that each method makes after looking up its own interface class.
 */
@Suppress("UNCHECKED_CAST")
class MailCommunicator(
    private val networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
    private val trafficControlProvider: TrafficControlProvider?,
    private val timeRetriever: TimeRetriever,
) : ModuleNetworkCommunicator(networkCommunicator) {

    /**
     * Per-interface record. instance stays null until initRetrofitService builds it, and each
     * later successful init replaces it. endpoint returns null when the PAC offers no base URL for
     * this service. oAuthScopeProvider is what request methods pass to
     * executeNetworkCallableBlocking, and getNewsAccessToken also invokes it directly.
     */
    class Service<T>(
        var instance: T?,
        val endpoint: (pacExposer: PacExposer) -> String?,
        val oAuthScopeProvider: (pac: PacsAndResolver) -> String?,
    )

    /**
     * Built once per communicator with every instance null. Each key is the interface class that
     * request methods look up and initRetrofitService matches against. Several interfaces share a
     * host and scope hint: three on accountServicesBaseUrl and three on mailAdapterBaseUrl. Each
     * is still a separate entry and needs its own init. The magazine entry returns a fixed scope
     * string and ignores the resolver.
     */
    private val services: TypeMap<Service<*>> = TypeMap(
        mapOf(
            MailRetrofitRestInterface::class.java to Service(
                null,
                { it.mailServicesBaseUrl },
                { resolver -> resolver.scopeResolver.resolveScope(resolver.pacExposer.mailOAuthScopeHint) },
            ),
            InterceptionsRestInterface::class.java to Service(
                null,
                { it.accountServicesBaseUrl + "rest/v1" },
                { resolver -> resolver.scopeResolver.resolveScope(resolver.pacExposer.accountServicesOAuthScopeHint) },
            ),
            MailAccountInfoRetrofitRestInterface::class.java to Service(
                null,
                { it.accountServicesBaseUrl },
                { resolver -> resolver.scopeResolver.resolveScope(resolver.pacExposer.accountServicesOAuthScopeHint) },
            ),
            MobsiRestInterface::class.java to Service(
                null,
                { it.accountServicesBaseUrl },
                { resolver -> resolver.scopeResolver.resolveScope(resolver.pacExposer.accountServicesOAuthScopeHint) },
            ),
            MailPushRestInterface::class.java to Service(
                null,
                { it.mailAdapterBaseUrl },
                { resolver -> resolver.scopeResolver.resolveScope(resolver.pacExposer.mailAdapterOAuthScopeHint) },
            ),
            NewsPushRestInterface::class.java to Service(
                null,
                { it.mailAdapterBaseUrl },
                { resolver -> resolver.scopeResolver.resolveScope(resolver.pacExposer.mailAdapterOAuthScopeHint) },
            ),
            SecurityPushRestInterface::class.java to Service(
                null,
                { it.mailAdapterBaseUrl },
                { resolver -> resolver.scopeResolver.resolveScope(resolver.pacExposer.mailAdapterOAuthScopeHint) },
            ),
            NewsServiceRestInterface::class.java to Service(
                null,
                { it.newsServicesBaseUrl },
                { resolver -> resolver.scopeResolver.resolveScope(resolver.pacExposer.newsServicesOAuthScopeHint) },
            ),
            MagazineServiceRestInterface::class.java to Service(
                null,
                { it.magazineServicesBaseURL },
                { "appticle_public" },
            ),
            PermissionsRestInterface::class.java to Service(
                null,
                { it.accountServicesBaseUrl },
                { resolver ->
                    resolver.scopeResolver.resolveScope(
                        resolver.pacExposer.mailAttributesAdapterOAuthScopeHint,
                    )
                },
            ),
            PostAviseInterface::class.java to Service(
                null,
                { it.trinityPostalProxyBaseUrl },
                { it ->
                    it.scopeResolver.resolveScope(it.pacExposer.trinityPostalProxyScopeHint)
                },
            ),
            UserIdObfuscationInterface::class.java to Service(
                null,
                { it.userIdObfuscationServicesBaseUrl },
                { resolver ->
                    resolver.scopeResolver.resolveScope(
                        resolver.pacExposer.userIdObfuscationServicesOAuthScopeHint,
                    )
                },
            ),
            SmAdiRestInterface::class.java to Service(
                null,
                { it.smadiBaseUrl },
                { resolver -> resolver.scopeResolver.resolveScope(resolver.pacExposer.smAdiOAuthScopeHint) },
            ),
            TracoInterface::class.java to Service(
                null,
                { it.copernicusBaseUrl },
                { resolver ->
                    resolver.scopeResolver.resolveScope(
                        resolver.pacExposer.copernicusOAuthScopeHint,
                    )
                },
            ),
            OpenOfficeViewerRestInterface::class.java to Service(
                null,
                { it.mailServicesPreviewBaseUrl },
                { resolver -> resolver.scopeResolver.resolveScope(resolver.pacExposer.preViewOAuthHint) },
            ),
        ),
    )

    /**
     * Answers true when any built instance implements the requested type, so a supertype of a
     * registered interface also counts as ready. Entries with a null instance are filtered out
     * first, which is what keeps the !! in the next step from failing.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        // An entry whose endpoint was null at init time never gets an instance, so it stays not
        // ready here however often initRetrofitService is called.
        return services.values()
            .filter { service -> service.instance != null }
            .any { retrofitInterfaceType.isAssignableFrom(it.instance!!.javaClass) }
    }

    /**
     * Looks up the registry entry for the requested type, asks it for a base URL from the given
     * PAC and, when one exists, builds and stores a fresh Retrofit instance. Calling it again for
     * the same type replaces the earlier instance.
     */
    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // Matching is by subtype: the first entry whose key is assignable to retrofitInterfaceType
        // is taken, so passing a registered interface exactly selects its own entry. A type that
        // matches no key throws RuntimeException rather than returning quietly.
        val serviceEntry = services.entries().firstOrNull() { entry ->
            retrofitInterfaceType.isAssignableFrom(entry.key)
        } ?: throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        // When the endpoint is null the instance is left untouched, so an instance built earlier
        // survives and one never built stays null. Later request methods for that interface then
        // throw ServiceNotInitializedException.
        serviceEntry.value.endpoint.invoke(pacExposer)?.let {
            (serviceEntry.value as Service<T>).instance = createRestService(it, retrofitInterfaceType)
        } ?: run {
            // Only logged, never thrown, so the caller of initRetrofitService cannot tell from the
            // call itself that the service is still unusable; isRetrofitServiceReady is the way to
            // check.
            Timber.e("Service $retrofitInterfaceType cannot be initialized because of missing endpoint url. Perhaps the build variant doesn't support this service?")
        }
    }

    /**
     * Builds one Retrofit implementation of service against baseUrl, choosing the HTTP client and
     * the JSON converter by interface type.
     */
    private fun <T> createRestService(baseUrl: String, service: Class<T>): T {
        val retrofitServiceBuilder = RetrofitServiceBuilder(applicationContext, baseUrl)

        // True when service is MailRetrofitRestInterface or one of its supertypes; only that case
        // gets the derived client.
        if (service.isAssignableFrom(MailRetrofitRestInterface::class.java)) {
            // newBuilder derives a client that shares the injected client's connection pool,
            // dispatcher and existing interceptors. It adds FixContentEncodingInterceptor as a
            // network interceptor, so only mail requests pass through that interceptor and the
            // injected client itself is left unchanged.
            val mailSyncOkHttpClient = okHttpClient.newBuilder()
                .addNetworkInterceptor(FixContentEncodingInterceptor)
                .build()

            retrofitServiceBuilder.setOkHttpClient(mailSyncOkHttpClient)
        } else {
            // Every other interface uses the injected client as given.
            retrofitServiceBuilder.setOkHttpClient(okHttpClient)
        }

        // Independent of the client choice above: only the ad interface gets a converter with the
        // date deserialization problem handler enabled, and every other interface keeps the
        // builder's default converter.
        if (service.isAssignableFrom(SmAdiRestInterface::class.java)) {
            val jacksonConverterFactory = JacksonConverterFactory.Builder()
                .enableDateDeserializationProblemHandler(true)
                .build()
            retrofitServiceBuilder.setJacksonConverterFactory(jacksonConverterFactory)
        }

        return retrofitServiceBuilder.build(service)
    }

    /**
     * Fetches message ids for messagesUri filtered by condition, passing eTag through unchanged
     * even when null. The caller is blocked until executeNetworkCallableBlocking returns, and the
     * raw body comes back for the caller to parse.
     */
    @Throws(RequestException::class)
    fun getMessagesIds(messagesUri: String, condition: String, eTag: String?): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        // The lambda receives the string that executeNetworkCallableBlocking supplies and passes
        // it as the first argument of the REST call. The traffic control header is read when the
        // lambda runs, not when this method is entered. It becomes an empty string when no
        // TrafficControlProvider was injected.
        val networkCallable = { scope: String ->
            val trafficControlHeader = trafficControlProvider?.header ?: ""
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.getMessagesIds(scope, trafficControlHeader, messagesUri, condition, eTag)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        // The scope provider is looked up before any request is made. A missing registry entry
        // therefore throws ServiceNotInitializedException right here, while an entry whose
        // instance is still null throws only once the lambda is run.
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Same flow as getMessagesIds, for a single mail URI and without the traffic control header.
     */
    @Throws(RequestException::class)
    fun getMessageRFCHeader(mailUri: String): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.getMessageRFCHeader(scope, mailUri)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Sends numberOfMessages, the optional condition list and eTag straight through. The converter
     * decodes the body into RestMessagesHeadersListResponse instead of returning it raw.
     */
    @Throws(RequestException::class)
    fun getMessagesHeaders(
        messagesUri: String,
        numberOfMessages: Int,
        conditions: List<String>?,
        eTag: String?,
    ): Response<RestMessagesHeadersListResponse> {
        val clazz = MailRetrofitRestInterface::class.java
        // Like getMessagesIds, this request carries the traffic control header, which defaults to
        // an empty string.
        val networkCallable = { scope: String ->
            val trafficControlHeader = trafficControlProvider?.header ?: ""
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.getMessagesHeaders(scope, trafficControlHeader, messagesUri, numberOfMessages, conditions, eTag)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Deletes the folder at folderUri. The lambda parameter is named oAuthToken here, but it fills
     * the same first-argument slot that the scope-named methods fill.
     */
    @Throws(RequestException::class)
    fun deleteFolder(folderUri: String): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { oAuthToken: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.deleteFolder(oAuthToken, folderUri)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * The caller builds the whole request body; this method only wraps it in the authorized call.
     */
    @Throws(RequestException::class)
    fun createFolder(requestBody: RequestBody): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { oAuthToken: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.createFolder(oAuthToken, requestBody)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Forwards folderUri and the caller-built attribute body unchanged.
     */
    @Throws(RequestException::class)
    fun updateFolderAttributes(folderUri: String, body: RequestBody): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { oAuthToken: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.updateFolderAttributes(oAuthToken, folderUri, body)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * folderUriOrType is forwarded as given, so a folder URI and a folder type string reach the
     * same endpoint.
     */
    @Throws(RequestException::class)
    fun deleteAllMailsInFolder(folderUriOrType: String): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.deleteAllMailsInFolder(scope, folderUriOrType)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * The body must already describe both the messages and the flag; nothing is added here.
     */
    @Throws(RequestException::class)
    fun setFlagOnMessages(body: RequestBody): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.setFlagOnMessages(scope, body)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Posts a composite query object and decodes the matches into the same header list type that
     * getMessagesHeaders returns.
     */
    @Throws(RequestException::class)
    fun searchForMessages(body: CompositeMailQueryRepresentation): Response<RestMessagesHeadersListResponse> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.searchForMessages(scope, body)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Forwards the move body unchanged; the response body is returned raw.
     */
    @Throws(RequestException::class)
    fun moveMessages(mailsMoveBody: MoveMailsBody): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.moveMessages(scope, mailsMoveBody)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Calls markMailsAsSpam with the URI list and decodes the reply as a header list rather than a
     * raw body.
     */
    @Throws(RequestException::class)
    fun markAsSpam(mailUris: List<String>): Response<RestMessagesHeadersListResponse> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.markMailsAsSpam(scope, mailUris)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Always passes false as the third argument of clearNew; callers of this method cannot change
     * it.
     */
    @Throws(RequestException::class)
    fun clearNew(clearNewQuery: String): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { oAuthToken: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.clearNew(oAuthToken, clearNewQuery, false)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Returns a single decoded header for mailId, using the mail interface and its scope.
     */
    @Throws(RequestException::class)
    fun getMetaInfo(mailId: String): Response<RestMessageHeaderResponse> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { oAuthToken: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.getMetaInfo(oAuthToken, mailId)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * moveToTrash is forwarded unchanged along with the URI list.
     */
    @Throws(RequestException::class)
    fun deleteMessages(mailUris: List<String>, moveToTrash: Boolean): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { oAuthToken: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.deleteMessages(oAuthToken, mailUris, moveToTrash)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Returns the HTML body raw, without the traffic control header.
     */
    @Throws(RequestException::class)
    fun getFullHtmlBody(mailBodyUri: String): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.getFullHtmlBody(scope, mailBodyUri)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Unlike getFullHtmlBody, this request includes the traffic control header.
     */
    @Throws(RequestException::class)
    fun getFullTextBody(mailBodyUri: String): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { oAuthToken: String ->
            val trafficControlHeader = trafficControlProvider?.header ?: ""
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.getFullTextBody(oAuthToken, trafficControlHeader, mailBodyUri)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Calls getPreviewsStream with the identifiers and the traffic control header. The body is
     * returned unparsed so the caller reads it, and as an OkHttp body it must be closed after use.
     */
    @Throws(RequestException::class)
    fun getPreviews(mailIdentifiers: List<String>): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            val trafficControlHeader = trafficControlProvider?.header ?: ""
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.getPreviewsStream(scope, trafficControlHeader, mailIdentifiers)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Uses the account-info interface, built against accountServicesBaseUrl with the account
     * services scope hint.
     */
    @Throws(RequestException::class)
    fun getServerSideIdentities(): Response<ServerSideIdentitiesResponse> {
        val clazz = MailAccountInfoRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailAccountInfoRetrofitRestInterface::class.java] as Service<MailAccountInfoRetrofitRestInterface>?)
                    ?.instance
                    ?.getServerSideIdentities(scope)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailAccountInfoRetrofitRestInterface::class.java,
            services[MailAccountInfoRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java),
        )
    }

    /** Replaces the account's sender identities (display names) on the account services. */
    @Throws(RequestException::class)
    fun changeServerSideIdentities(identities: ServerSideIdentitiesResponse): Response<ResponseBody> {
        val clazz = MailAccountInfoRetrofitRestInterface::class.java
        // Unlike the other methods, the registry entry is fetched once and reused for both the
        // scope provider and the lambda. A missing entry therefore fails before any request, and a
        // null instance still fails inside the lambda.
        val service = services[clazz] ?: throw ServiceNotInitializedException(clazz)
        return executeNetworkCallableBlocking(
            { scope: String ->
                (service as Service<MailAccountInfoRetrofitRestInterface>).instance
                    ?.changeServerSideIdentities(scope, identities)
                    ?: throw ServiceNotInitializedException(clazz)
            },
            clazz,
            service.oAuthScopeProvider,
        )
    }

    /**
     * Both failures raise the same exception. The inner throw covers an entry that exists but has
     * no instance, and the outer one covers a lookup that returns null.
     */
    @Throws(RequestException::class)
    fun getObfuscatedUserIdForIAP(): Response<UserIdObfuscationResponse> {
        val clazz = UserIdObfuscationInterface::class.java
        val networkCallable = { scope: String ->
            services[UserIdObfuscationInterface::class.java]?.let {
                (
                    it as Service<UserIdObfuscationInterface>
                        ).instance?.getObfuscatedUserId(scope)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            UserIdObfuscationInterface::class.java,
            services[UserIdObfuscationInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(UserIdObfuscationInterface::class.java),
        )
    }

    @Throws(RequestException::class)
    fun getInboxAds(queryParams: Map<String, @JvmSuppressWildcards String>): Response<SmadiResponse> {
        val clazz = SmAdiRestInterface::class.java
        val networkCallable = { scope: String ->
            services[SmAdiRestInterface::class.java]?.let {
                (it as Service<SmAdiRestInterface>).instance?.getInboxAds(scope, queryParams)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            SmAdiRestInterface::class.java,
            services[SmAdiRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(SmAdiRestInterface::class.java),
        )
    }

    /**
     * Sends an empty string as the third argument of sendDispositionNotification.
     */
    @Throws(RequestException::class)
    fun submitDispositionNotification(mailUri: String): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.sendDispositionNotification(scope, mailUri, "")
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Mirrors submitDispositionNotification, calling the deny variant with the same empty third
     * argument.
     */
    @Throws(RequestException::class)
    fun submitDenyDispositionNotification(mailUri: String): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.sendDenyDispositionNotification(scope, mailUri, "")
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Reads the quota from the account-info interface and decodes it into QuotaResponse.
     */
    @Throws(RequestException::class)
    fun getMailQuota(): Response<QuotaResponse> {
        val clazz = MailAccountInfoRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailAccountInfoRetrofitRestInterface::class.java] as Service<MailAccountInfoRetrofitRestInterface>?)
                    ?.instance
                    ?.requestQuota(scope)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailAccountInfoRetrofitRestInterface::class.java,
            services[MailAccountInfoRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java),
        )
    }

    /**
     * Same interface and scope as getMailQuota, decoded into SpamSetting.
     */
    @Throws(RequestException::class)
    fun getSpamSetting(): Response<SpamSetting> {
        val clazz = MailAccountInfoRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailAccountInfoRetrofitRestInterface::class.java] as Service<MailAccountInfoRetrofitRestInterface>?)
                    ?.instance
                    ?.requestSpamSetting(scope)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailAccountInfoRetrofitRestInterface::class.java,
            services[MailAccountInfoRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java),
        )
    }

    /**
     * Uses the Mobsi interface, which shares the account services base URL and scope hint with the
     * account-info interface but is a separate instance with its own init.
     */
    @Throws(RequestException::class)
    fun getUserData(): Response<UserDataResponse> {
        val clazz = MobsiRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MobsiRestInterface::class.java] as Service<MobsiRestInterface>?)
                    ?.instance
                    ?.getUserData(scope)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MobsiRestInterface::class.java,
            services[MobsiRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MobsiRestInterface::class.java),
        )
    }

    @JvmOverloads
    @Throws(RequestException::class)
    fun performNewsServiceRequest(
        subscribe: Boolean,
        subscriptionType: SubscriptionType = SubscriptionType.NOTIFICATION,
    ): Response<ResponseBody> {
        val clazz = NewsServiceRestInterface::class.java
        // A new NewsPreferenceManager supplies the application id each time the lambda runs. Both
        // branches send the subscription type's string form and the same fixed value 2, so they
        // differ only in the endpoint called.
        val networkCallable = { scope: String ->
            val applicationId = NewsPreferenceManager().applicationId
            if (subscribe) {
                (services[NewsServiceRestInterface::class.java] as Service<NewsServiceRestInterface>?)
                    ?.instance
                    ?.subscribeForNews(scope, applicationId, subscriptionType.stringType, 2) ?: throw ServiceNotInitializedException(clazz)
            } else {
                (services[NewsServiceRestInterface::class.java] as Service<NewsServiceRestInterface>?)
                    ?.instance
                    ?.unsubscribeFromNews(scope, applicationId, subscriptionType.stringType, 2) ?: throw ServiceNotInitializedException(clazz)
            }
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            NewsServiceRestInterface::class.java,
            services[NewsServiceRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(NewsServiceRestInterface::class.java),
        )
    }

    /**
     * News push goes to mailAdapterBaseUrl with the mail adapter scope hint, the same host and
     * scope as mail push and security push.
     */
    @Throws(RequestException::class)
    fun registerNewsPush(body: NewsPushRegistrationBody): Response<ResponseBody> {
        val clazz = NewsPushRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[NewsPushRestInterface::class.java] as Service<NewsPushRestInterface>?)
                    ?.instance
                    ?.registerForNewsPush(scope, body)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            NewsPushRestInterface::class.java,
            services[NewsPushRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(NewsPushRestInterface::class.java),
        )
    }

    /**
     * Both identifiers are forwarded unchanged to deregisterForNewsPush.
     */
    @Throws(RequestException::class)
    fun unregisterNewsPush(pushReceiverURN: String, appInstallId: String): Response<ResponseBody> {
        val clazz = NewsPushRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[NewsPushRestInterface::class.java] as Service<NewsPushRestInterface>?)
                    ?.instance
                    ?.deregisterForNewsPush(scope, pushReceiverURN, appInstallId)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            NewsPushRestInterface::class.java,
            services[NewsPushRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(NewsPushRestInterface::class.java),
        )
    }

    /**
     * body may be null and is passed through unchanged.
     */
    @Throws(RequestException::class)
    fun registerPush(body: RegisterPushBody?): Response<ResponseBody> {
        val clazz = MailPushRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailPushRestInterface::class.java] as Service<MailPushRestInterface>?)
                    ?.instance
                    ?.registerPush(scope, body)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailPushRestInterface::class.java,
            services[MailPushRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailPushRestInterface::class.java),
        )
    }

    /**
     * Removes the mail push registration for pushReceiverURN on the mail push interface.
     */
    @Throws(RequestException::class)
    fun unregisterPush(pushReceiverURN: String): Response<ResponseBody> {
        val clazz = MailPushRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailPushRestInterface::class.java] as Service<MailPushRestInterface>?)
                    ?.instance
                    ?.unregisterPush(scope, pushReceiverURN)
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailPushRestInterface::class.java,
            services[MailPushRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailPushRestInterface::class.java),
        )
    }

    /**
     * Entry lookup and instance check fail separately, both with ServiceNotInitializedException.
     */
    @Throws(RequestException::class)
    fun registerSuspiciousLoginSecurityPush(body: SuspiciousLoginPushBody): Response<ResponseBody> {
        val clazz = SecurityPushRestInterface::class.java
        val networkCallable = { scope: String ->
            services[SecurityPushRestInterface::class.java]?.let {
                (it as Service<SecurityPushRestInterface>).instance?.registerSuspiciousLoginPush(scope, body)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            SecurityPushRestInterface::class.java,
            services[SecurityPushRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java),
        )
    }

    /**
     * Calls unregisterPush on the security interface, not on the mail push one, although both sit
     * on the mail adapter host.
     */
    @Throws(RequestException::class)
    fun unregisterSecurityPush(pushReceiverURN: String): Response<ResponseBody> {
        val clazz = SecurityPushRestInterface::class.java
        val networkCallable = { scope: String ->
            services[SecurityPushRestInterface::class.java]?.let {
                (it as Service<SecurityPushRestInterface>).instance?.unregisterPush(scope, pushReceiverURN)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            SecurityPushRestInterface::class.java,
            services[SecurityPushRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java),
        )
    }

    /**
     * Same shape as the suspicious-login registration, with a different body type and endpoint.
     */
    @Throws(RequestException::class)
    fun registerUnverifiedLoginSecurityPush(body: UnverifiedLoginObligationPushBody): Response<ResponseBody> {
        val clazz = SecurityPushRestInterface::class.java
        val networkCallable = { scope: String ->
            services[SecurityPushRestInterface::class.java]?.let {
                (it as Service<SecurityPushRestInterface>).instance?.registerUnverifiedLoginPush(scope, body)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            SecurityPushRestInterface::class.java,
            services[SecurityPushRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java),
        )
    }

    /**
     * Passes null as the fourth argument of downloadAttachment. The thumbnail and temporary-URI
     * methods call the same method with a type string there, so that argument alone distinguishes
     * the three requests.
     */
    @Throws(RequestException::class)
    fun downloadAttachment(mailUri: String, attachmentId: String): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            services[MailRetrofitRestInterface::class.java]?.let {
                (it as Service<MailRetrofitRestInterface>).instance?.downloadAttachment(scope, mailUri, attachmentId, null)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    @Throws(RequestException::class)
    fun downloadAttachmentThumbnail(mailUri: String, attachmentId: String, width: Int, height: Int): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        // Worked example: width 200 and height 120 give image/vnd.ui.trinity.thumbnail+jpg;
        // width="200"; height="120"; with Locale.US keeping the digits ASCII whatever the device
        // locale is.
        val networkCallable = { scope: String ->
            val dimensionMailHeader = String.format(
                Locale.US,
                "image/vnd.ui.trinity.thumbnail+jpg; width=\"%d\"; height=\"%d\";",
                width,
                height,
            )
            services[MailRetrofitRestInterface::class.java]?.let {
                (it as Service<MailRetrofitRestInterface>).instance?.downloadAttachment(scope, mailUri, attachmentId, dimensionMailHeader)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Same endpoint as downloadAttachment, with the fixed type string
     * text/vnd.ui.trinity.fetchuri+plain as the fourth argument; the body is returned raw for the
     * caller to read.
     */
    @Throws(RequestException::class)
    fun getAttachmentTemporaryUri(mailUri: String, attachmentId: String): Response<ResponseBody> {
        val clazz = MailRetrofitRestInterface::class.java
        val networkCallable = { scope: String ->
            (
                (services[MailRetrofitRestInterface::class.java] as Service<MailRetrofitRestInterface>?)
                    ?.instance
                    ?.downloadAttachment(scope, mailUri, attachmentId, "text/vnd.ui.trinity.fetchuri+plain")
                    ?: throw ServiceNotInitializedException(clazz)
                )
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            MailRetrofitRestInterface::class.java,
            services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java),
        )
    }

    /**
     * Goes to the preview service at mailServicesPreviewBaseUrl, forwarding all four arguments
     * unchanged, including allowTracking.
     */
    @Throws(RequestException::class)
    fun downloadAttachmentPreview(
        mailId: String,
        attachmentId: String,
        hid: String,
        allowTracking: Boolean,
    ): Response<ResponseBody> {
        val clazz = OpenOfficeViewerRestInterface::class.java
        val networkCallable = { scope: String ->
            services[OpenOfficeViewerRestInterface::class.java]?.let {
                (it as Service<OpenOfficeViewerRestInterface>).instance?.downloadPreview(scope, mailId, attachmentId, hid, allowTracking)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            OpenOfficeViewerRestInterface::class.java,
            services[OpenOfficeViewerRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(OpenOfficeViewerRestInterface::class.java),
        )
    }

    /**
     * Same preview instance and scope as downloadAttachmentPreview, decoded into
     * SupportedFileTypesResponse.
     */
    @Throws(RequestException::class)
    fun downloadSupportedTypesForAttachmentPreview(): Response<SupportedFileTypesResponse> {
        val clazz = OpenOfficeViewerRestInterface::class.java
        val networkCallable = { scope: String ->
            services[OpenOfficeViewerRestInterface::class.java]?.let {
                (it as Service<OpenOfficeViewerRestInterface>).instance?.getSupportedFileTypes(scope)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }

        return executeNetworkCallableBlocking(
            networkCallable,
            OpenOfficeViewerRestInterface::class.java,
            services[OpenOfficeViewerRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(OpenOfficeViewerRestInterface::class.java),
        )
    }

    /**
     * listOfPermissions is one string, forwarded as is. The permissions interface uses
     * accountServicesBaseUrl with the mail attributes adapter scope hint rather than the account
     * services hint.
     */
    @Throws(RequestException::class)
    fun getPermissions(listOfPermissions: String): Response<Permissions> {
        val clazz = PermissionsRestInterface::class.java
        val networkCallable = { scope: String ->
            (services[PermissionsRestInterface::class.java] as Service<PermissionsRestInterface>?)
                ?.instance?.getPermissionsForAccount(scope, listOfPermissions)
                ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            PermissionsRestInterface::class.java,
            services[PermissionsRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(PermissionsRestInterface::class.java),
        )
    }

    /**
     * Writes the whole Permissions object through the same instance and scope as getPermissions.
     */
    @Throws(RequestException::class)
    fun setPermissions(permissions: Permissions): Response<ResponseBody> {
        val clazz = PermissionsRestInterface::class.java
        val networkCallable = { scope: String ->
            (services[PermissionsRestInterface::class.java] as Service<PermissionsRestInterface>?)
                ?.instance?.setPermissionsForAccount(scope, permissions) ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            PermissionsRestInterface::class.java,
            services[PermissionsRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(PermissionsRestInterface::class.java),
        )
    }

    /**
     * Goes to trinityPostalProxyBaseUrl with its own scope hint and decodes the user state.
     */
    @Throws(RequestException::class)
    fun getPostAviseStatus(): Response<PostAviseUserStateResponse> {
        val clazz = PostAviseInterface::class.java
        val networkCallable = { scope: String ->
            services[PostAviseInterface::class.java]?.let {
                (it as Service<PostAviseInterface>).instance?.getPostAviseStatus(scope)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            PostAviseInterface::class.java,
            services[PostAviseInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(PostAviseInterface::class.java),
        )
    }

    /**
     * Traco calls go to copernicusBaseUrl with the copernicus scope hint.
     */
    @Throws(RequestException::class)
    fun getTracoConsents(): Response<TracoResponse> {
        val clazz = TracoInterface::class.java
        val networkCallable = { scope: String ->
            services[TracoInterface::class.java]?.let {
                (it as Service<TracoInterface>).instance?.getTracoStatus(scope)
                    ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            TracoInterface::class.java,
            services[TracoInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(TracoInterface::class.java),
        )
    }

    /**
     * Calls getNextForcedLayer on the same Traco instance that getTracoConsents uses.
     */
    @Throws(RequestException::class)
    fun getNextShowLayer(): Response<NextForcedLayerResponse> {
        val clazz = TracoInterface::class.java
        val networkCallable = { scope: String ->
            services[TracoInterface::class.java]?.let {
                (it as Service<TracoInterface>)
                    .instance?.getNextForcedLayer(scope) ?: throw ServiceNotInitializedException(clazz)
            } ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            TracoInterface::class.java,
            services[TracoInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(TracoInterface::class.java),
        )
    }

    /**
     * Its base URL is accountServicesBaseUrl with rest/v1 appended directly, with no separator
     * added, so the result is a path under the account host distinct from the account-info entry.
     */
    @Throws(RequestException::class)
    fun getInterceptionUrl(): Response<ArrayList<InterceptionUrlResponse>> {
        val clazz = InterceptionsRestInterface::class.java
        val networkCallable = { oAuthToken: String ->
            (services[InterceptionsRestInterface::class.java] as Service<InterceptionsRestInterface>?)
                ?.instance?.getInterceptionUrl(oAuthToken) ?: throw ServiceNotInitializedException(clazz)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            InterceptionsRestInterface::class.java,
            services[InterceptionsRestInterface::class.java]?.oAuthScopeProvider
                ?: throw ServiceNotInitializedException(InterceptionsRestInterface::class.java),
        )
    }

    /**
     * Fetches a banner directly with the injected OkHttpClient, outside the registry, so no scope
     * or authorization is involved. Any exception is logged and yields null. A response with an
     * HTTP error code is still returned, and the caller owns it and must close it.
     */
    fun getBannerDebug(id: String): okhttp3.Response? {
        var response: okhttp3.Response? = null
        try {
            val rbBuilder = Request.Builder()
            // Copies the platform http.agent property as User-Agent, or sends an empty value when
            // the property is unset.
            rbBuilder.addHeader("User-Agent", System.getProperty("http.agent") ?: "")
            rbBuilder.url("http://ad2.adfarm1.adition.com/banner?sid=YOUR_ADITION_SITE_ID&wpt=x&ac=-1&bid=$id")
            rbBuilder.get()
            val request = rbBuilder.build()
            // execute blocks the calling thread until the response arrives or the call fails.
            response = okHttpClient.newCall(request).execute()
        } catch (e: Exception) {
            Timber.e(e, "Error getting banner debug")
        }
        return response
    }

    /**
     * Yields null rather than Unit when the NetworkCommunicator has no access token provider, so
     * callers can see that nothing was invalidated.
     */
    fun invalidateAccessTokens(): Unit? {
        return networkCommunicator.accessTokenProvider?.invalidateAllAccessTokens()
    }

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        LoginException::class,
        RequestException::class,
    )
    /**
     * Returns a newly requested token for the magazine scope. It fetches the PAC, builds the
     * magazine interface so the registry entry is set up, drops the cached token for that scope
     * and requests another one. Null comes back when no PAC is available, when the scope is null
     * or when there is no access token provider.
     */
    fun getNewsAccessToken(): String? {
        val pac = requestPacsAndResolverBlocking() ?: return null
        // Rebuilds the magazine instance on every call, even though only the entry's scope
        // provider is used below.
        initRetrofitService(pac.pacExposer, MagazineServiceRestInterface::class.java)
        // The magazine scope provider ignores the PAC and returns its fixed scope string.
        val scope = (services[MagazineServiceRestInterface::class.java] as Service<MagazineServiceRestInterface>?)
            ?.oAuthScopeProvider?.invoke(pac)
        scope?.let {
            // The cached token for the scope is dropped before a token is requested for it.
            networkCommunicator.accessTokenProvider?.invalidateTokenOfScope(it)
            return networkCommunicator.accessTokenProvider?.provideAccessToken(it)
        }
        return null
    }

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        LoginException::class,
        RequestException::class,
    )
    /**
     * Returns a token for the permission play-out scope that stays valid for more than threshold.
     * A cached token is reused when enough lifetime remains; otherwise it is invalidated and a new
     * one is requested. Null comes back when no PAC is available or there is no access token
     * provider.
     */
    fun getPPPAccessToken(threshold: Long): String? {
        return requestPacsAndResolverBlocking()?.let {
            // The scope comes from the permission play-out hint through the resolver, not from any
            // registry entry.
            val scope = it.scopeResolver.resolveScope(it.pacExposer.permissionPlayOutAtHint)
            val accessTokenDetails = networkCommunicator.accessTokenProvider?.provideAccessTokenDetails(scope)
            when {
                // Strictly greater: with expiryTime 1000000, a current time of 940000 and
                // threshold 30000, the lifetime of 60000 keeps the cached token, while threshold
                // 60000 forces a refresh. Missing details also lead to a refresh.
                accessTokenDetails != null && accessTokenDetails.getAccessTokenLifetime() > threshold -> {
                    accessTokenDetails.token
                }

                else -> {
                    // Dropping the cached token first means provideAccessToken is not answered
                    // with the token just judged too short-lived.
                    networkCommunicator.accessTokenProvider?.invalidateTokenOfScope(scope!!)
                    networkCommunicator.accessTokenProvider?.provideAccessToken(scope)
                }
            }
        }
    }

    /**
     * Time left until expiry, measured with the injected TimeRetriever in the same units as
     * expiryTime. It is negative once the token has expired, which fails the check for any
     * threshold of zero or more.
     */
    private fun AccessToken.getAccessTokenLifetime(): Long {
        return expiryTime - timeRetriever.currentTimeMillis
    }

    /**
     * Null whenever requestPacBlocking returns null; otherwise the permission play-out URI from
     * the PAC.
     */
    @Throws(LoginException::class, RequestException::class)
    fun getPPPLandingUri(): String? {
        return requestPacBlocking()?.permissionPlayOutUri
    }

    @Throws(RequestException::class, LoginException::class)
    @JvmOverloads
    fun requestPAC(forceRequestMobileContext: Boolean = false): PacExposer? {
        return requestPacBlocking(forceRequestMobileContext)
    }
}
