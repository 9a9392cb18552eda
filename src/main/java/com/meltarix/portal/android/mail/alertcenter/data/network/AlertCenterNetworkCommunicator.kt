package com.meltarix.portal.android.mail.alertcenter.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemsResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertMetaInfoResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The alert center REST calls of one account.
 */
interface AlertCenterNetworkCommunicator {

    @Throws(RequestException::class)
    suspend fun getMetaInfo(): Response<AlertMetaInfoResponse>

    @Throws(RequestException::class)
    suspend fun getAlertItems(): Response<AlertItemsResponse>

    @Throws(RequestException::class)
    suspend fun updateAlertItems(updateAlertStateRequest: UpdateAlertStateRequest): Response<ResponseBody>
}
