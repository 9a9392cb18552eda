/*
 * Turns an authorization code grant error code into a localized message taken from the string
 * resources, so it needs a Context that can resolve them.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.content.Context
import com.meltarix.portal.android.mail.authentication.R

class AuthorizationExceptionMapper(private val context: Context) {
    /**
     * Each known error code gets its own string resource. Any other value, including unknown codes
     * or different casing such as "Access_Denied", falls through to the generic message.
     */
    fun mapErrorCodeToLocalizedMessage(@AuthCodeGrantError error: String): String =
        when (error) {
            "server_error" ->
                context.getString(R.string.login_error_auth_grant_error_server_error)
            "temporarily_unavailable" ->
                context.getString(R.string.login_error_auth_grant_error_temporarily_unavailable)
            "invalid_scope" ->
                context.getString(R.string.login_error_auth_grant_error_invalid_scope)
            "access_denied" ->
                context.getString(R.string.login_error_auth_grant_error_access_denied)
            "unsupported_response_type" ->
                context.getString(R.string.login_error_auth_grant_error_unsupported_response_type)
            "unauthorized_client" ->
                context.getString(R.string.login_error_auth_grant_error_unauthorized_client)
            "state_error" ->
                context.getString(R.string.login_error_auth_grant_error_state_error)
            "invalid_request" ->
                context.getString(R.string.login_error_auth_grant_error_invalid_request)
            else ->
                context.getString(R.string.login_error_auth_grant_error_generic_message)
        }
}
