package com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body

/**
 * Registers [pushEndpoint] for pushes about suspicious logins to the account [accountUuid].
 */
data class SuspiciousLoginPushBody(val accountUuid: String, val pushEndpoint: String)
