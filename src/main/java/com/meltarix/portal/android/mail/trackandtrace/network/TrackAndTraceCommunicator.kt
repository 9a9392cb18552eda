/*
 * Declares the blocking calls to the orders service: one filtered, offset-based page of the orders
 * list, the orders of one mail, and the tracking history of one shipment. Each returns the
 * Retrofit response or may throw RequestException.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse
import retrofit2.Response

/**
 * Blocking requests to the orders service of one account.
 */
interface TrackAndTraceCommunicator {

    @Throws(RequestException::class)
    fun requestGenericOrders(mailUid: String): Response<GenericOrdersListResponse>

    @Throws(RequestException::class)
    fun requestGenericOrders(
        offset: Int,
        limit: Int,
        attachmentsFilter: AttachmentsFilter,
        unreadFilter: UnreadFilter,
    ): Response<GenericOrdersListResponse>

    @Throws(RequestException::class)
    fun requestTrackingHistory(shipmentId: String): Response<TrackingHistoryResponse>
}
