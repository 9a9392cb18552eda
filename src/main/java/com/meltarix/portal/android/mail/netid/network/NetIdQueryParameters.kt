package com.meltarix.portal.android.mail.netid.network

/**
 * The query parameters of a netID partner sign-in request that are handed on to the follow URL
 * (OpenID Connect authorization request parameters).
 */
enum class NetIdQueryParameters(val value: String) {
    CLIENT_ID("client_id"),
    REDIRECT_URI("redirect_uri"),
    RESPONSE_TYPE("response_type"),
    SCOPE("scope"),
    STATE("state"),
    NONCE("nonce"),
    CLAIMS("claims"),
    PROMPT("prompt"),
    CODE_CHALLENGE("code_challenge"),
    CODE_CHALLENGE_METHOD("code_challenge_method"),
}
