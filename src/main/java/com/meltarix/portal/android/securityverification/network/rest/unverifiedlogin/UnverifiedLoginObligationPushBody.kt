package com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin

/**
 * Registers [pushEndpoint] for pushes asking to verify a login to the account [accountUuid].
 */
data class UnverifiedLoginObligationPushBody(val accountUuid: String, val pushEndpoint: String)
