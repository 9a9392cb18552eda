/*
 * Declares the alert center's Retrofit endpoints for listing alert items, reading meta info and
 * patching alert state. Each one takes an Authorization header from the caller, and the remaining
 * headers have default values.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network

import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemsResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertMetaInfoResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest

import java.util.Locale

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH

interface AlertCenterRestInterface {

    /**
     * The Accept-Language default is read from the default locale at call time, for example "de"
     * under a German locale. Accept asks for the list-v1 media type.
     */
    @GET("/alertitems")
    fun getAlertItems(
        @Header("Authorization") accessToken: String,
        @Header("Accept-Language") acceptLanguage: String = Locale.getDefault().language,
        @Header("Accept") accept: String = "application/vnd.ui.alertitem.list-v1+json",
    ): Call<AlertItemsResponse>

    @GET("/metainfo")
    fun getMetaInfo(
        @Header("Authorization") accessToken: String,
        @Header("Accept") accept: String = "application/vnd.ui.alertsmetainfo-v1+json",
    ): Call<AlertMetaInfoResponse>

    /**
     * The communicator passes only the body and the token, so the Content-Type default, JSON Patch
     * version 2, is what goes out. The reply comes back as an unparsed ResponseBody.
     */
    @PATCH("/alertitems")
    fun updateAlertItem(
        @Body updateAlertStateRequest: UpdateAlertStateRequest,
        @Header("Authorization")
        accessToken: String,
        @Header("Content-Type") contextType: String =
            "application/json-patch+json;version=2",
    ): Call<ResponseBody>
}
