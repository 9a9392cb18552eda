package com.meltarix.portal.authentication.login

/**
 * Account setup failed. [errorType]: 0 wrong credentials, 1 network, 2 no provider, 3 generic,
 * 4 account locked, 5 account exists, 6 SSL handshake, 7 SSL certificate date, 8 use the
 * authorization code grant ([eueBrand] then names the brand to use), 10 IP blocked, 11 server error.
 */
class AutomaticAccountSetupException @JvmOverloads constructor(
    val errorType: Int,
    val eueBrand: String? = null,
) : Exception("Account setup failed with error type $errorType")
