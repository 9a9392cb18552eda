package com.meltarix.portal.android.mail.login

/**
 * How the app logs accounts in: OAuth2 password grant in the app, or authorization code grant
 * (web login).
 */
enum class LoginType {
    PASSWORD_GRANT,
    CODE_GRANT,
}
