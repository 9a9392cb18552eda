package com.meltarix.portal.authentication.login.authcodegrant

/**
 * The redirect does not have the scheme of this app's redirect URI.
 */
class UnsupportedLoginUrl(message: String) : Exception(message)
