package com.meltarix.portal.android.lib.requestflow

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets OAuth2 access tokens of an account through Android's AccountManager, which asks the app's
 * account authenticator (token type = scope) and caches the tokens until they expire.
 * The calls block; run them off the main thread.
 */
class AccessTokenProvider(
    private val accountManager: AccountManager,
    private val account: Account,
) {

    /** The scopes tokens were asked for, so that all of them can be invalidated. */
    private val requestedScopes: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The token last handed out per scope: the system keeps custom tokens where peekAuthToken doesn't look. */
    private val handedOut = ConcurrentHashMap<String, String>()

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun provideAccessToken(scope: String?): String? = provideAccessTokenDetails(scope)?.token

    /**
     * The token with its expiry, or null when the authenticator delivered none.
     */
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun provideAccessTokenDetails(scope: String?): AccessToken? {
        scope?.let { requestedScopes.add(it) }
        val result = accountManager.getAuthToken(account, scope, null, false, null, null).result
        val token = result.getString(AccountManager.KEY_AUTHTOKEN) ?: return null
        scope?.let { handedOut[it] = token }
        return AccessToken(token, result.getLong(KEY_CUSTOM_TOKEN_EXPIRY, 0L))
    }

    /**
     * Drops the cached token of [scope], so the next request asks the authenticator again.
     */
    fun invalidateTokenOfScope(scope: String) {
        (accountManager.peekAuthToken(account, scope) ?: handedOut.remove(scope))?.let {
            accountManager.invalidateAuthToken(account.type, it)
        }
    }

    /**
     * Drops the cached tokens of every scope this provider asked for.
     */
    fun invalidateAllAccessTokens() {
        requestedScopes.forEach { invalidateTokenOfScope(it) }
    }

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    suspend fun getOttAccessTokenAsync(scopes: String): String = withContext(Dispatchers.IO) {
        provideAccessToken(scopes) ?: throw AuthenticatorException("No access token for $scopes")
    }

    private companion object {
        /** AccountManager's key for the expiry (epoch ms) an authenticator gives a token. */
        const val KEY_CUSTOM_TOKEN_EXPIRY = "android.accounts.expiry"
    }
}
