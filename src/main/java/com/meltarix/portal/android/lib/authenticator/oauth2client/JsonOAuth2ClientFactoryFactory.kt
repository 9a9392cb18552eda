package com.meltarix.portal.android.lib.authenticator.oauth2client

import android.content.res.Resources
import com.meltarix.portal.android.mail.authentication.R
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import org.json.JSONArray

/**
 * Reads the OAuth2 client configurations from the bundled R.raw.oauth2_clients list (one object
 * per brand: brand, clientId, clientSecret, authorizationEndpoint, tokenEndpoint, contextEndpoint,
 * scope). The endpoints are settings of the build, not fixed in code.
 */
class JsonOAuth2ClientFactoryFactory(
    private val credentialStore: OAuthCredentialStore,
    private val resources: Resources,
) {

    /**
     * @throws IllegalArgumentException when no configuration exists for [brand]
     */
    fun oAuth2ClientFactory(brand: String?): OAuth2ClientFactory {
        val configs = resources.openRawResource(R.raw.oauth2_clients).bufferedReader().use { JSONArray(it.readText()) }
        for (i in 0 until configs.length()) {
            val config = configs.getJSONObject(i)
            if (config.getString("brand") == brand) {
                val clientId = config.getString("clientId")
                return OAuth2ClientFactory(
                    brand = brand,
                    clientId = clientId,
                    clientAuthorization = credentialStore.clientAuthorization(clientId, config.optString("clientSecret")),
                    authorizationEndpoint = config.getString("authorizationEndpoint"),
                    tokenEndpoint = config.getString("tokenEndpoint"),
                    contextEndpoint = config.getString("contextEndpoint"),
                    loginScope = config.optString("scope"),
                )
            }
        }
        throw IllegalArgumentException("No OAuth2 client configured for brand $brand")
    }
}
