package com.meltarix.portal.authentication.login.authcodegrant

class RedirectUri(
    val scheme: String = "de.web.androidmail.redirect",
    val host: String = "authorization_code_grant"
) {
    val value: String =
        "$scheme://$host"
    /**
     * A plain prefix test: any URL starting with the scheme text matches, whatever follows.
     */
    fun matches(url: String): Boolean =
        url.startsWith(scheme)
}
