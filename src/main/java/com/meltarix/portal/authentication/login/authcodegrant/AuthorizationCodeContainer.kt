package com.meltarix.portal.authentication.login.authcodegrant

import com.meltarix.portal.authentication.login.LoginName

/**
 * The result of a web login redirect: the code and what is needed to exchange it for tokens.
 */
data class AuthorizationCodeContainer(
    val authorizationCode: String,
    val loginName: LoginName,
    val redirectUri: String,
    val eueBrand: String,
)
