package com.meltarix.portal.android.lib.ott

/**
 * A request for a signed-in address of [targetUri] (a page of the service [serviceId]) through the
 * one-time-token login at [ottLoginUrl], for the account whose OTT-scope token is [accessToken].
 */
data class OttRequest(
    val accessToken: String,
    val serviceId: String?,
    val ottLoginUrl: String,
    val brand: Int,
    val confirmationId: String?,
    val targetUri: String?,
)
