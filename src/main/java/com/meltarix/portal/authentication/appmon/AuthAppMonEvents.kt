/*
 * Holds the login's app monitoring event names as constants of the two name types that
 * MailAppMonProxy.sendEvent accepts; @JvmField makes each one a static field that Java reads
 * directly.
 */
package com.meltarix.portal.authentication.appmon

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

/**
 * App monitoring events of the login: successes are monitoring events, failures error events
 * (these carry the setup error type as reason where one exists).
 */
object AuthAppMonEvents {
    /**
     * Monitoring names: the proxy's overload for these takes no reason.
     */
    @JvmField val OAUTH_LOGIN_SUCCESS = MonitoringEventName("oauth_login_success")
    @JvmField val OAUTH_2FA_LOGIN_SUCCESS = MonitoringEventName("oauth_2fa_login_success")

    /**
     * Error names: the proxy's overload for these takes an optional reason, which stays null when
     * the caller leaves it out.
     */
    @JvmField val ACCOUNT_SETUP_FAILED = ErrorEventName("account_setup_failed")
    @JvmField val ACCOUNT_SETUP_AUTH_CODE_FAILED = ErrorEventName("account_setup_auth_code_failed")
    @JvmField val OAUTH_LOGIN_WRONG_CREDENTIALS = ErrorEventName("oauth_login_wrong_credentials")
    @JvmField val OAUTH_LOGIN_SSL_DATE = ErrorEventName("oauth_login_ssl_date")
    @JvmField val OAUTH_LOGIN_SSL_HANDSHAKE = ErrorEventName("oauth_login_ssl_handshake")
    @JvmField val OAUTH_LOGIN_GENERIC = ErrorEventName("oauth_login_generic")
    @JvmField val OAUTH_2FA_SERVER_ERROR = ErrorEventName("oauth_2fa_server_error")
    @JvmField val OAUTH_2FA_WRONG_CREDENTIALS = ErrorEventName("oauth_2fa_wrong_credentials")
    @JvmField val OAUTH_2FA_LOGIN_GENERIC = ErrorEventName("oauth_2fa_login_generic")
    @JvmField val USER_ACCOUNT_CORRUPTED = ErrorEventName("user_account_corrupted")
}
