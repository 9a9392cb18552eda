package com.meltarix.portal.android.mail.smadi2

/**
 * What the host hands the ad-service module at init: the network communicator of an account and
 * whether the service is switched on.
 */
interface Smadi2ModuleAdapter {

    /** The account's communicator, or null when no account has [accountUid]. */
    fun getSmadi2Communicator(accountUid: String): Smadi2NetworkCommunicator?

    suspend fun isSmadi2Enabled(): Boolean
}
