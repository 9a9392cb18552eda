/*
 * Builds a new OAuth2Authenticator per call: a client factory is made for the brand from a new
 * OAuthCredentialStore and the app resources, then paired with the shared OkHttpClient.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.content.Context
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import okhttp3.OkHttpClient

/**
 * Builds an [OAuth2Authenticator] for the OAuth2 client of a brand.
 */
class OAuth2AuthenticatorFactory(
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) {
    /**
     * Nothing is cached, so repeated calls for the same brand create separate objects.
     */
    fun getOauth2Authenticator(eueBrand: String): OAuth2Authenticator {
        val clientFactory = JsonOAuth2ClientFactoryFactory(OAuthCredentialStore(), applicationContext.resources)
            .oAuth2ClientFactory(eueBrand)
        return OAuth2Authenticator(clientFactory, okHttpClient)
    }
}
