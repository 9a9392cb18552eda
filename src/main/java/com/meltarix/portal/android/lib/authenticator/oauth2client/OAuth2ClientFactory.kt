package com.meltarix.portal.android.lib.authenticator.oauth2client

/**
 * The OAuth2 client configuration of one brand: client credentials and the endpoints of its
 * authorization server and of its mobile context service.
 */
class OAuth2ClientFactory(
    val brand: String,
    val clientId: String,
    /** Value of the Authorization header of token requests (HTTP basic client authentication). */
    val clientAuthorization: String,
    private val authorizationEndpoint: String,
    private val tokenEndpoint: String,
    private val contextEndpoint: String,
    /** Scope asked for with a password or legacy-token login. */
    val loginScope: String,
) {
    fun authorizationEndpoint(): String = authorizationEndpoint

    fun tokenEndpoint(): String = tokenEndpoint

    fun contextEndpoint(): String = contextEndpoint
}
