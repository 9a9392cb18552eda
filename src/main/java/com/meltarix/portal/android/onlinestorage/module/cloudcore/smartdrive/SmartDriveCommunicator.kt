/*
 * Sends RestFS operations for one account over OkHttp and reads their JSON answers. Each execute
 * builds an OkHttpRequestFlow around the shared loginSession and accessTokenProvider, and the
 * flow's overrides supply the OAuth scope and make the call from the loaded mobile context. The
 * mobile context is shared state: requestMobileContext loads it and raises its version, and an
 * invalid token clears it. downloadUserInfosAndSystemFolders uses execute to load the user info
 * and keeps the last one.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.LoginSession
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import okhttp3.MediaType.Companion.toMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UserInfoOperation
import okhttp3.OkHttpClient
import timber.log.Timber
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Runs RestFS operations for one account. The RestFS address and its OAuth2 scope come from the
 * account's mobile context (loaded from [SmartDriveCredentials.contextEndpoint]), the access token
 * from the account's system account.
 */
class SmartDriveCommunicator @JvmOverloads constructor(
    context: Context,
    private val credentials: SmartDriveCredentials,
    private val okHttpClient: OkHttpClient = OkHttpClient()
) {

    val accessTokenProvider = AccessTokenProvider(AccountManager.get(context), credentials.androidAccount)
    private val mobileContextProvider = MobileContextProvider(context, accessTokenProvider)
    private val orm = SafeObjectMapper()
    private val appContext: Context = context.applicationContext

    /**
     * Read by every request and replaced or cleared through the login session, possibly on other
     * threads, hence volatile. It is null until the first load and again after an invalid token.
     */
    @Volatile
    private var mobileContext: MobileContextProvider.MobileContextAndScopeResolver? = null

    @Volatile
    private var mobileContextVersion = 0

    val loginSession: LoginSession = object : LoginSession {
        override fun isMobileContextAvailable() = mobileContext != null

        override fun getVersion() = mobileContextVersion

        override fun getLock(): Any = this

        // Needs a context endpoint, else it throws LoginException with code 1. It stores the
        // loaded context and returns the new version: 1 after the first load, 2 after the next.
        override fun requestMobileContext(): Int {
            val endpoint = credentials.contextEndpoint ?: throw LoginException(1, "The account has no context endpoint")
            mobileContext = mobileContextProvider.requestMobileContext(endpoint)
            return ++mobileContextVersion
        }

        // Clearing the context makes isMobileContextAvailable report false. All cached tokens of
        // the account are invalidated along with it.
        override fun handleTokenInvalidException(e: Exception) {
            mobileContext = null
            accessTokenProvider.invalidateAllAccessTokens()
        }
    }

    /**
     * Sends [operation] and reads its answer (null for an empty body), with the server's uris
     * already turned into resource ids. An answer other than 2xx becomes a [SmartDriveException]
     * of the status' type; a failed connection one of [ErrorType.GENERAL_NETWORK_CONNECTION_ERROR].
     */
    @Throws(SmartDriveException::class)
    fun <T> execute(operation: AbstractRestFSOperation<T>): T? {
        val flow = object : OkHttpRequestFlow(loginSession, accessTokenProvider) {
            override fun getOAuthScope(): String {
                // Without a loaded context the scope is empty. Otherwise the restFsAtHint value is
                // resolved, and a null resolution also gives an empty scope.
                val current = mobileContext ?: return ""
                return current.scopeResolver.resolveScope(current.mobileContext.getValue(KEY_RESTFS_SCOPE_HINT)).orEmpty()
            }

            // OkHttp's execute blocks the calling thread until the answer arrives.
            override fun request(accessToken: String): Response =
                okHttpClient.newCall(buildRequest(operation, accessToken)).execute()
        }
        // Both a RequestException and an IOException from the flow end as a network connection
        // error.
        val response = try {
            flow.execute()
        } catch (e: RequestException) {
            throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e)
        } catch (e: IOException) {
            throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e)
        }
        // use closes the response on every path, including the throws below.
        response.use {
            if (!it.isSuccessful) {
                throw SmartDriveException.createFromOkHttpResponse(it)
            }
            val body = try {
                // The body is read in full here. A failure while reading counts as a network
                // error.
                it.body?.string()
            } catch (e: IOException) {
                throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e)
            }
            // A missing or empty body gives null without parsing. A body that Jackson cannot read
            // gives an UNKNOWN error.
            val result: T? = if (body.isNullOrEmpty()) null else try {
                orm.readValue<T>(body, operation.getResponseType(orm.typeFactory))
            } catch (e: IOException) {
                throw SmartDriveException(ErrorType.UNKNOWN, e)
            }
            operation.convertURLsToInternalIds(result)
            return result
        }
    }

    private fun buildRequest(operation: AbstractRestFSOperation<*>, accessToken: String): Request {
        val baseUrl = mobileContext?.mobileContext?.getValue(KEY_RESTFS_URI)
            ?: throw IOException("The mobile context names no RestFS address")
        val body = operation.builder().buildBody()
        // A built body is sent as JSON, and GET or DELETE without one send no body. Other methods
        // get an empty body with no media type, because OkHttp refuses a null body for methods
        // such as POST or PUT.
        val requestBody = when {
            body != null -> body.toRequestBody(JSON)
            operation.method == AbstractRestFSOperation.Method.GET || operation.method == AbstractRestFSOperation.Method.DELETE -> null
            else -> ByteArray(0).toRequestBody(null)
        }
        // Trailing slashes of the base are cut and exactly one is added, so bases "a/" and "a"
        // both give "a/" followed by the operation's path.
        val builder = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/" + operation.substitutedPath)
            .method(operation.method.name, requestBody)
        // The token is sent as the header value unchanged. An empty token sends no Authorization
        // header.
        if (accessToken.isNotEmpty()) {
            builder.header("Authorization", accessToken)
        }
        return builder.build()
    }

    /**
     * The user info of the last [downloadUserInfosAndSystemFolders]; null before it succeeded once.
     */
    @Volatile
    var lastUserInfo: Userinfo? = null
        /**
         * Only downloadUserInfosAndSystemFolders sets it.
         */
        private set

    /**
     * Fetches the account's user info, keeps it for the account (see [UserAccountInfoManager]) and returns it;
     * null when the request fails. The system folders are reached by their [Aliases], so nothing else is needed.
     */
    fun downloadUserInfosAndSystemFolders(): Userinfo? {
        val operation = UserInfoOperation(AccountId(credentials.accountId))
        return try {
            execute(operation)?.also {
                operation.syncLocalDB(appContext, it, emptyMap())
                lastUserInfo = it
            }
        } catch (e: SmartDriveException) {
            Timber.w(e, "User info could not be loaded")
            null
        }
    }

    /**
     * The RestFS names of the account's special folders.
     */
    object Aliases {
        const val root = "ROOT"
        const val trash = "TRASH"
    }

    companion object {
        const val KEY_RESTFS_URI = "restFsUri"
        const val KEY_RESTFS_SCOPE_HINT = "restFsAtHint"
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /**
         * Lets Java callers reach the Aliases object through a static method.
         */
        @JvmStatic
        fun getAliases(): Aliases = Aliases
    }
}
