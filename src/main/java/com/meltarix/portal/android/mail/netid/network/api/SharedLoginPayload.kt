package com.meltarix.portal.android.mail.netid.network.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Asks for a shared-login URL: the account's access token as grant, its login and the follow URL
 * the partner sign-in continues at.
 */
data class SharedLoginPayload(
    @get:JsonProperty("grant_type") val grantType: String,
    @get:JsonProperty("login") val login: String,
    @get:JsonProperty("redirect_uri") val redirectUri: String,
)
