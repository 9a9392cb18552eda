package com.meltarix.portal.android.lib.oauth2.exceptions

/**
 * A login the authorization server refused for a reason the app tells the user about. Other token
 * errors surface as [org.dmfs.oauth2.client.errors.TokenRequestError].
 */
sealed class OAuth2LoginException(message: String) : Exception(message)

class AccountNotFoundPasswordWrongException(message: String) : OAuth2LoginException(message)

class AccountLockedException(message: String) : OAuth2LoginException(message)

class TokenLimitExceededException(message: String) : OAuth2LoginException(message)

class IpBlockedException(message: String) : OAuth2LoginException(message)

/**
 * The account has to log in through the web (authorization code grant), with [eueBrand].
 */
class UseAuthorizationCodeGrantException(message: String, val eueBrand: String) : OAuth2LoginException(message)
