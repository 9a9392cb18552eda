package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import kotlin.time.Duration

/**
 * Supplies the host app's values to this module. The suspend getters are called when the module
 * needs their values.
 */
interface Tracking2ModuleAdapter {
    /**
     * Used for mobile device info enricher.
     */
    val maId: String

    /**
     * Used for client event data enricher.
     */
    val uaId: String

    /**
     * Used for client event data enricher.
     */
    val applicationId: String

    /**
     * Used for mobile device info enricher.
     */
    val softwareVersion: String

    /**
     * Used to get batch size for storage.
     */
    suspend fun getBatchSize(): Int

    /**
     * Used to get the expire threshold for storage.
     *
     * @return the time before the events in the database are expired
     */
    suspend fun getExpireThreshold(): Duration

    /**
     * Used to get the send interval for scheduler-endpoint.
     */
    suspend fun getSendInterval(): Duration

    /**
     * Used to get the visit interval for scheduler.
     *
     * @return [Duration] to be checked against when verifying if a visit has expired.
     */
    suspend fun getVisitInterval(): Duration

    /**
     * @return the maximum number of events to store in the DB.
     */
    suspend fun getMaxEventsCountToStore(): Int

    /**
     * @return true if tracking2 is enabled otherwise false.
     */
    suspend fun isTracking2Enabled(): Boolean

    /**
     * @return The brand for payload enricher.
     */
    fun getAppBrand(): Tracking2Brand

    /**
     * @return The hashed account id.
     */
    suspend fun getHashedAccountId(accountUid: String): String?

    /**
     * Used for visit info data enricher.
     */
    suspend fun getTcString(accountUid: String): String?

    /**
     * Used to determine if the account belongs to a paying mailer.
     */
    suspend fun isPayMailer(accountUid: String): Boolean

    /**
     * @return the base url for Tracking2.
     */
    fun getTracking2BaseUrl(): String

    /**
     * @return the communicator for sending the events of the given account.
     */
    fun getTracking2Communicator(accountUid: String): Tracking2NetworkCommunicator?

    /**
     * Used for client data for account.
     *
     * @param accountUid - the account id to get the client data.
     */
    fun getClientInfo(accountUid: String): ClientInfoData

    /**
     * The value is in epoch milliseconds. The host must persist it so that getLastTrackingTime
     * returns what was last saved.
     */
    suspend fun saveLastTrackingTime(currentTimeMillis: Long)
    suspend fun getLastTrackingTime(): Long
}
