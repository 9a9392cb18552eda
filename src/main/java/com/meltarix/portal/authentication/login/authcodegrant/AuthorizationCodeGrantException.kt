package com.meltarix.portal.authentication.login.authcodegrant

/**
 * A redirect that is ours but carries no code. [error] is the OAuth2 error code of the redirect,
 * "state_error" when the state did not match or no grant was started.
 */
class AuthorizationCodeGrantException(
    @AuthCodeGrantError val error: String = STATE_ERROR,
) : Exception("Authorization code grant failed: $error") {
    companion object {
        const val STATE_ERROR = "state_error"
    }
}
