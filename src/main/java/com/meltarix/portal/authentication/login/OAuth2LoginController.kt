/*
 * Logs a mail account in over OAuth2, either with username and password or with an authorization
 * code, and keeps the resulting refresh token on the Android account. Both login paths build a
 * client factory for the account's eueBrand, get an access token through OAuth2Authenticator,
 * encrypt its refresh token and store it as account user data under "refresh_token". They then
 * clear the account's token-cleaning flag in shared preferences and write a rest store URI that
 * carries the encrypted token. Failures are logged, some are reported as monitoring events through
 * the module adapter, and they are rethrown as AutomaticAccountSetupException with a numeric code.
 * deleteRefreshToken reads the stored token back, decrypts it and sends a DELETE to the brand's
 * token endpoint.
 */
package com.meltarix.portal.authentication.login

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountLockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException
import com.meltarix.portal.android.lib.oauth2.exceptions.IpBlockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.OAuth2LoginException
import com.meltarix.portal.android.lib.oauth2.exceptions.TokenLimitExceededException
import com.meltarix.portal.android.lib.oauth2.exceptions.UseAuthorizationCodeGrantException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.authenticator.Authenticator
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import dagger.Lazy
import dagger.Reusable
import java.io.IOException
import java.net.URI
import java.security.GeneralSecurityException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.oauth2.client.OAuth2AccessToken
import timber.log.Timber

/**
 * Dagger's Reusable scope lets an instance be cached and shared, so the class keeps no per-login
 * state in fields, only the injected client, handler, context and the factory built from them.
 */
@Reusable
class OAuth2LoginController(
    private val okHttpClient:OkHttpClient,
    private val authorizationCodeGrantHandler:Lazy<AuthorizationCodeGrantHandler>,
    private val context:Context
):RestLoginController{

    /**
     * Built once per controller; each login asks it for a client factory for one brand, so a retry
     * with another brand needs no new instance.
     */
    private val jsonOAuth2ClientFactoryFactory = JsonOAuth2ClientFactoryFactory(
        OAuthCredentialStore(),
        context.resources
    )

    private fun getAuthenticationModuleAdapter():AuthenticationModuleAdapter{
        // Looked up from the static component on every call instead of being injected, so it
        // resolves whichever adapter the module provides at that moment.
        return AuthenticationModule.getAuthenticationComponent().provideModuleAdapter()
    }

    override suspend fun login(account:AccountInterfaceJava, username:String, password:String){
        try{
            loginToOAuth2(account, username, password)
            // The success event is sent only after the token and store URI have been saved,
            // including after a successful retry under the fallback brand.
            getAuthenticationModuleAdapter().sendEvent(
                AuthAppMonEvents.OAUTH_LOGIN_SUCCESS)
        }
        catch(pe:ProtocolError){
            Timber.w(pe, "Error while login into oAuth")
            getAuthenticationModuleAdapter().sendEvent(
                AuthAppMonEvents.OAUTH_LOGIN_WRONG_CREDENTIALS)
            // ProtocolError is treated as a credentials failure here, unlike the
            // authorization-code login, which checks it for a server error first.
            throw AutomaticAccountSetupException(0)
        }
        catch(se:SSLHandshakeException){
            Timber.w(se, "SSLHandshakeException while login into oAuth")
            // Only the direct cause is checked; a certificate failure wrapped deeper falls to the
            // handshake branch with code 6.
            if(se.cause is CertificateException){
                getAuthenticationModuleAdapter().sendEvent(
                    AuthAppMonEvents.OAUTH_LOGIN_SSL_DATE)
                throw AutomaticAccountSetupException(7)
            }
            else{
                getAuthenticationModuleAdapter().sendEvent(
                    AuthAppMonEvents.OAUTH_LOGIN_SSL_HANDSHAKE)
                throw AutomaticAccountSetupException(6)
            }
        }
        catch(ioe:IOException){
            Timber.w(ioe, "IOException while login into oAuth")
            throw AutomaticAccountSetupException(1)
        }
        catch(pe:ProtocolException){
            Timber.w(pe, "ProtocolException while login into oAuth")
            getAuthenticationModuleAdapter().sendEvent(
                AuthAppMonEvents.OAUTH_LOGIN_GENERIC)
            throw AutomaticAccountSetupException(3)
        }
        catch(ol:OAuth2LoginException){
            // Turns the library's specific login failures into setup codes; this also covers a
            // failed retry under the fallback brand, since loginToOAuth2 rethrows.
            handleOAuth2LoginException(ol)
        }
        catch(ge:GeneralSecurityException){
            // Reached when encodeToken cannot encrypt the refresh token; unlike the
            // authorization-code path, no event is sent here.
            Timber.w(ge, "GeneralSecurityException while login into oAuth")
            throw AutomaticAccountSetupException(3)
        }
    }

    override suspend fun login(account:AccountInterfaceJava, authorizationCodeContainer:AuthorizationCodeContainer){
        try{
            val factory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(authorizationCodeContainer.eueBrand)
            val authenticator = OAuth2Authenticator(factory, okHttpClient)
            val accessToken = authenticator.loginWithAuthorizationCode(
                authorizationCodeContainer.authorizationCode,
                URI.create(authorizationCodeContainer.redirectUri),
                authorizationCodeGrantHandler.get().codeVerifier,
                "")
            // The refresh token must be stored before refreshTokenIsFresh and the store URI,
            // because both describe the token saved in this step.
            val refreshToken = encodeToken(accessToken)
            AccountManager.get(context).setUserData(
                account.getAndroidAccount(context),
                "refresh_token",
                refreshToken)
            refreshTokenIsFresh(account)
            // The host comes from account.euebrand, while the client above was built from the
            // container's eueBrand.
            val storeuri = URI("rest", refreshToken, account.euebrand, 80, null, null, null).toString()
            account.storeUri = storeuri
            getAuthenticationModuleAdapter().sendEvent(
                AuthAppMonEvents.OAUTH_2FA_LOGIN_SUCCESS)
        }
        catch(pe:ProtocolError){
            Timber.e(pe, "Error during Auth Code Login")
            // Both the message and toString are searched, so an error whose text has "500" in
            // either one leads to code 11; any other protocol error leads to code 0.
            if (pe.message?.contains("500") == true || pe.toString().contains("500")) {
                getAuthenticationModuleAdapter().sendEvent(
                    AuthAppMonEvents.OAUTH_2FA_SERVER_ERROR)
                throw AutomaticAccountSetupException(11)
            }
            else{
                getAuthenticationModuleAdapter().sendEvent(
                    AuthAppMonEvents.OAUTH_2FA_WRONG_CREDENTIALS)
                throw AutomaticAccountSetupException(0)
            }
        }
        catch(ioe:IOException){
            Timber.e(ioe, "Error during Auth Code Login")
            throw AutomaticAccountSetupException(1)
        }
        catch(pe:ProtocolException){
            Timber.e(pe, "Error during Auth Code Login")
            getAuthenticationModuleAdapter().sendEvent(
                AuthAppMonEvents.OAUTH_2FA_LOGIN_GENERIC)
            throw AutomaticAccountSetupException(3)
        }
        catch(ge:GeneralSecurityException){
            // encodeToken throws this when encryption returns null, so by then the token request
            // has succeeded but nothing has been stored.
            Timber.e(ge, "Error while storing the encrypted token")
            getAuthenticationModuleAdapter().sendEvent(
                AuthAppMonEvents.USER_ACCOUNT_CORRUPTED)
            throw AutomaticAccountSetupException(3)
        }
    }

    /**
     * Maps each known OAuth2LoginException subtype to a setup code; an account that is locked and
     * one that hit the token limit both lead to code 4, and code 8 also carries the brand the
     * exception names.
     */
    private fun handleOAuth2LoginException(e:OAuth2LoginException){
        if(e is AccountNotFoundPasswordWrongException){
            throw AutomaticAccountSetupException(0)
        }
        else if(e is AccountLockedException || e is TokenLimitExceededException){
            throw AutomaticAccountSetupException(4)
        }
        else if(e is IpBlockedException){
            throw AutomaticAccountSetupException(10)
        }
        else if(e is UseAuthorizationCodeGrantException){
            throw AutomaticAccountSetupException(8, e.eueBrand)
        }
    }

    private fun loginToOAuth2(account:AccountInterfaceJava, username:String, password:String){
        try{
            // The account's current brand is tried first, and only the failure handling below
            // changes it.
            val eueBrand = account.euebrand
            doLoginAndSaveToken(account, username, password, eueBrand)
        }
        catch(oAuth2LoginException:OAuth2LoginException){
            Timber.i(oAuth2LoginException, "Error while login into oAuth")
            // A possible GMX.com, GMX.us or GMX.tm alias is retried against the gmxde brand
            if(oAuth2LoginException is AccountNotFoundPasswordWrongException && isPossibleGmxComAlias(username)){
                val gmxDeServer = "gmxde"
                doLoginAndSaveToken(account, username, password, gmxDeServer)
                // The brand is switched only after the retry has stored its token; if the retry
                // throws, the account keeps its old brand and the new exception propagates.
                account.euebrand = gmxDeServer
            }
            else{
                throw oAuth2LoginException
            }
        }
    }

    private fun doLoginAndSaveToken(account:AccountInterfaceJava, username:String, password:String, eueBrand:String){
        val factory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(eueBrand)
        val authenticator = OAuth2Authenticator(factory, okHttpClient)
        // Throws OAuth2LoginException subtypes for rejected logins, which loginToOAuth2 inspects
        // before anything is written to the account.
        val accessToken = authenticator.loginWithUsernamePassword(username, password, eueBrand)
        val refreshToken = encodeToken(accessToken)
        AccountManager.get(context).setUserData(account.getAndroidAccount(context), "refresh_token", refreshToken)
        refreshTokenIsFresh(account)
        account.storeUri = URI("rest", refreshToken, eueBrand, 80, null, null, null).toString()
    }

    /** A refresh token this login stored needs no migration from a legacy token (the authenticator's flag). */
    private fun refreshTokenIsFresh(account: AccountInterfaceJava) = context.getSharedPreferences(Authenticator.PREF_CLEAN_REFRESH_TOKEN, 0)
        .edit().putBoolean(account.uuid + Authenticator.PREF_IS_CLEANING_NEEDED, false).apply()

    @Throws(GeneralSecurityException::class)
    private fun encodeToken(accessToken:OAuth2AccessToken):String{
        // The Base64 form is stored as a String in AccountManager user data, so encryption must
        // produce text.
        val encryptedToken = (EncryptHelper.getInstance(context.applicationContext)
            .encryptBase64Unsafe(accessToken.refreshToken().toString()))
        // A null result becomes a GeneralSecurityException, which the callers report as an
        // encryption failure instead of storing a null token.
        return if(encryptedToken == null) throw GeneralSecurityException("Failed to encrypt token") else encryptedToken
    }

    /**
     * Runs the DELETE synchronously and is not a suspend function, so it blocks the calling thread
     * until the request finishes or fails.
     */
    fun deleteRefreshToken(account: AccountInterfaceJava){
        val factory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(account.euebrand)
        val tokenEndpoint = factory.tokenEndpoint()
        val encodedRefreshToken = AccountManager.get(context).getUserData(account.getAndroidAccount(context), "refresh_token")
        // A null or empty stored token ends the method after logging; no request is sent.
        if(encodedRefreshToken == null || encodedRefreshToken.isEmpty()){
            Timber.i("Refresh token was already removed cant delete")
        }
        else{
            val helper = EncryptHelper.getInstance(context.applicationContext)
            val decryptedToken:String? = helper.decryptBase64(encodedRefreshToken)
            // If decryption returns null, the method returns quietly and sends no request.
            if(decryptedToken != null){
                deleteToken(tokenEndpoint, decryptedToken)
            }
        }
    }

    private fun deleteToken(tokenEndpoint:String, refreshToken:String){
        val call:Call = okHttpClient.newCall(
            Request.Builder()
                .url(tokenEndpoint)
                .addHeader("refresh_token", refreshToken)
                .delete()
                .build()
        )
        try{
            // The response is closed whatever its status, so a server refusal is not noticed and
            // only network failures are logged.
            call.execute().close()
        }
        catch(io:IOException){
            Timber.e(io, "Could not delete token")
        }
    }

    companion object{
        private fun isPossibleGmxComAlias(email:String):Boolean{
            return (email.endsWith("@gmx.com")
                    || email.endsWith("@gmx.us")
                    || email.endsWith("@gmx.tm"))
        }
    }
}
