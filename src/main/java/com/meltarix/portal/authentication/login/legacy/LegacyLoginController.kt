/*
 * Logs an account in with a username and password. It requests a login token, encrypts it, writes
 * it into the account's store URI as the user-info part, and finally verifies the login against
 * the brand's REST service. Verification runs only after the account has been updated. Login by
 * authorization code is refused.
 */
package com.meltarix.portal.authentication.login.legacy

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.di.AuthenticationScope
import com.meltarix.portal.authentication.login.LoginLogicHelper
import com.meltarix.portal.authentication.login.RestLoginController
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.network.UasAuthenticator
import com.meltarix.portal.authentication.setup.Provider
import com.meltarix.portal.authentication.util.UasBrandResolver
import okhttp3.OkHttpClient
import timber.log.Timber
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

@AuthenticationScope
class LegacyLoginController(
    private val context: Context,
    private val okHttpClient: OkHttpClient
) : RestLoginController {

    /**
     * When set, the token is written into a new URI built from the provider's incoming template.
     * When null, the account's existing store URI keeps its scheme, host and port, and only the
     * token changes.
     */
    var provider: Provider? = null

    @Throws(IOException::class, LoginException::class, URISyntaxException::class)
    override suspend fun login(
        account: AccountInterfaceJava,
        username: String,
        password: String
    ) {
        val loginToken = requestLoginToken(account, username, password)
        val encryptedLoginToken = encryptLoginToken(loginToken)
        storeLoginTokenInAccount(account, encryptedLoginToken, provider)
        verifyLogin(account)
    }

    override suspend fun login(
        account: AccountInterfaceJava,
        authorizationCodeContainer: AuthorizationCodeContainer
    ) {
        // This overload always throws, so callers of this controller must use the username and
        // password overload.
        throw UnsupportedOperationException("Login with AuthorizationCode is not supported by legacy login")
    }

    @Throws(IOException::class, LoginException::class)
    private fun requestLoginToken(account: AccountInterfaceJava, username: String, password: String): String {
        val loginToken = LoginLogicHelper.createToken(account, username, password)
        // A missing token becomes a LoginException with fixed codes instead of a null result.
        if (loginToken == null) {
            Timber.e("Could not get logintoken")
            throw LoginException(0, 20)
        }
        return loginToken
    }

    private fun encryptLoginToken(loginToken: String): String {
        return EncryptHelper.getInstance(context).encryptToken(loginToken)
    }

    @Throws(URISyntaxException::class, LoginException::class)
    private fun storeLoginTokenInAccount(account: AccountInterfaceJava, encryptedLoginToken: String, provider: Provider?) {
        val providerUri = account.storeUri
        // This check runs before the provider branch, so an account with a null or empty store URI
        // is rejected even when a provider would supply the URI.
        if (providerUri == null || providerUri.isEmpty()) {
            throw LoginException(1, "providerUri is null")
        }
        if (provider == null) {
            replaceLoginTokenInAccount(account, encryptedLoginToken)
        } else {
            val providerUriBuilder = URI(
                provider.incoming.incomingUriTemplate.scheme, encryptedLoginToken, provider.incoming.incomingUriTemplate.host,
                provider.incoming.incomingUriTemplate.port, null, null, null
            )
            account.storeUri = providerUriBuilder.toString()
        }
    }

    @Throws(URISyntaxException::class, LoginException::class)
    private fun replaceLoginTokenInAccount(account: AccountInterfaceJava, encryptedLoginToken: String) {
        val providerUri = URI(account.storeUri)
        val result = URI(providerUri.scheme, encryptedLoginToken, providerUri.host, providerUri.port, null, null, null)
        account.storeUri = result.toString()
    }

    @Throws(IOException::class, LoginException::class)
    private fun verifyLogin(account: AccountInterfaceJava) {
        val brand = AccountBrand.getFromInt(account.brand)
        // A missing base URL ends in an IllegalArgumentException, not a LoginException.
        val baseUasUri = UasBrandResolver.getUasBaseUrl(context, brand)
            ?: throw IllegalArgumentException("Uas base url can't be null")
        val uas = UasAuthenticator(
            okHttpClient, account, baseUasUri, account.loginName, UasBrandResolver.getRestServiceId(context, brand)
        )
        uas.verifyLogin()
    }
}
