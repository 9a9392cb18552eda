package com.meltarix.portal.android.mail.tracking2.internal.storage

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the collected events per account until they are sent.
 */
internal interface Storage {
    val eventsPerAccount: Flow<Map<String, List<TrackingEventEntity>>>

    suspend fun store(accountUid: String, payload: Payload)

    /**
     * Sends all stored events of the account now.
     */
    suspend fun flush(accountUid: String)
}
