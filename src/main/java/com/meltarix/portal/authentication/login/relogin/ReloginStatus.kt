package com.meltarix.portal.authentication.login.relogin

/**
 * Outcome of logging an existing account in again with a new password.
 */
enum class ReloginStatus {
    SUCCESSFUL,
    WRONG_CREDENTIALS,
    ACCOUNT_LOCKED,
    /** The account has to log in through the web (authorization code grant). */
    USE_AUTH_CODE_GRANT,
    ERROR,
}
