package com.meltarix.portal.authentication.authenticator

import okhttp3.Credentials

/**
 * Turns the OAuth2 client credentials of a brand into the client authentication sent with token
 * requests (HTTP basic, RFC 6749 2.3.1).
 */
class OAuthCredentialStore {
    fun clientAuthorization(clientId: String, clientSecret: String): String = Credentials.basic(clientId, clientSecret)
}
