/*
 * Declares the Retrofit calls on a share link. Each path starts with the owner id and share hash,
 * relative to the base URL. Every call takes the PIN as a header, and a null PIN leaves the header
 * out because Retrofit skips null header values. Kotlin fills in the option query defaults when
 * callers leave them out.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The RestFS calls on a share link of someone else's storage; the PIN goes in [PIN_HEADER].
 */
interface ExternalShareRestApi {

    /**
     * With encoded = false, Retrofit percent-encodes the value, so an id containing a slash is
     * sent as %2F and stays one path segment.
     */
    @GET("{ownerId}/{shareHash}/resource/{resourceId}")
    fun getResource(
        @Path("ownerId") ownerId: String,
        @Path("shareHash") shareHash: String,
        @Path("resourceId", encoded = false) resourceId: String,
        @Header(PIN_HEADER) pin: String?,
        @Query("option") options: String = "children,share"
    ): Call<ResponseInfo>

    /**
     * Sends the body as JSON, for example {"name": "new name"}. The response body comes back raw
     * for the caller to close.
     */
    @PATCH("{ownerId}/{shareHash}/resource/{resourceId}")
    fun rename(
        @Path("ownerId") ownerId: String,
        @Path("shareHash") shareHash: String,
        @Path("resourceId") resourceId: String,
        @Header(PIN_HEADER) pin: String?,
        @Body body: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Shares its endpoint with requestUpload. The two differ in the body's resourceType, the
     * upload option and the response type.
     */
    @POST("{ownerId}/{shareHash}/resource/{parentResourceId}/children")
    fun createContainer(
        @Path("ownerId") ownerId: String,
        @Path("shareHash") shareHash: String,
        @Path("parentResourceId") parentResourceId: String,
        @Header(PIN_HEADER) pin: String?,
        @Body body: Map<String, String>
    ): Call<ResponseBody>

    /**
     * The body lists ids under "resources". The answer is a map of partial results, each carrying
     * a status code that the caller checks.
     */
    @POST("{ownerId}/{shareHash}/trash")
    fun moveToTrash(
        @Path("ownerId") ownerId: String,
        @Path("shareHash") shareHash: String,
        @Header(PIN_HEADER) pin: String?,
        @Body body: Map<String, List<String>>
    ): Call<Map<String, ResponsePartialInfoCompact>>

    /** Asks for an upload address for a new file in the shared folder [parentResourceId]. */
    @POST("{ownerId}/{shareHash}/resource/{parentResourceId}/children")
    fun requestUpload(
        @Path("ownerId") ownerId: String,
        @Path("shareHash") shareHash: String,
        @Path("parentResourceId") parentResourceId: String,
        @Header(PIN_HEADER) pin: String?,
        @Body body: Map<String, String>,
        @Query("option") options: String = "upload"
    ): Call<UploadResource>

    companion object {
        // Must stay a compile-time constant, since it is used inside the annotations above.
        const val PIN_HEADER = "X-Share-Pin"
    }
}
