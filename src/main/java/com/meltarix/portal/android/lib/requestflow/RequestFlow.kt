package com.meltarix.portal.android.lib.requestflow

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import java.io.IOException

/**
 * Runs one authenticated request: makes sure the session has a mobile context, asks for an access
 * token of the request's scope and sends the request with "Bearer <token>". A 401 answer
 * invalidates the token and sends the request once more with a fresh one. Without a token
 * provider (legacy sessions) the request gets an empty token.
 */
abstract class RequestFlow<R>(
    private val loginSession: LoginSession,
    private val accessTokenProvider: AccessTokenProvider?,
) {
    abstract fun getOAuthScope(): String

    protected abstract fun perform(accessToken: String): R

    protected abstract fun statusCode(result: R): Int

    protected open fun discard(result: R) = Unit

    @Throws(RequestException::class)
    fun execute(): R {
        ensureMobileContext()
        val scope = getOAuthScope()
        val result = perform(accessToken(scope))
        if (statusCode(result) != HTTP_UNAUTHORIZED || accessTokenProvider == null) {
            return result
        }
        discard(result)
        accessTokenProvider.invalidateTokenOfScope(scope)
        return perform(accessToken(scope))
    }

    private fun ensureMobileContext() {
        if (loginSession.isMobileContextAvailable()) return
        try {
            synchronized(loginSession.getLock()) {
                if (!loginSession.isMobileContextAvailable()) {
                    loginSession.requestMobileContext()
                }
            }
        } catch (e: LoginException) {
            throw RequestException(e)
        }
    }

    private fun accessToken(scope: String): String {
        val provider = accessTokenProvider ?: return ""
        try {
            val token = provider.provideAccessToken(scope) ?: throw RequestException("No access token for scope $scope")
            return "Bearer $token"
        } catch (e: AuthenticatorException) {
            loginSession.handleTokenInvalidException(e)
            throw RequestException(e)
        } catch (e: OperationCanceledException) {
            throw RequestException(e)
        } catch (e: IOException) {
            throw RequestException(e)
        }
    }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
