package com.meltarix.portal.authentication.login.authcodegrant

import androidx.annotation.StringDef

/**
 * The OAuth2 error codes of an authorization redirect (RFC 6749 4.1.2.1), plus "state_error".
 */
@StringDef(
    "server_error",
    "temporarily_unavailable",
    "invalid_scope",
    "access_denied",
    "unsupported_response_type",
    "unauthorized_client",
    "state_error",
    "invalid_request",
)
@Retention(AnnotationRetention.SOURCE)
annotation class AuthCodeGrantError
