/*
 * Runs the share link calls synchronously on the calling thread and turns each HTTP result into a
 * return value or an exception. Every public method builds a Retrofit call on the lazily built API
 * and passes it with the PIN through run, which maps failing status codes to the nested
 * exceptions. Methods that need a body throw SmartDriveException when none came back.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import retrofit2.Call
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

/**
 * Reads and changes the content of a share link. The share's own refusals come as the nested
 * exceptions (PIN missing or wrong, expired, gone); others as [SmartDriveException].
 */
class ExternalShareNetworkRequest @Inject constructor(private val apiBuilder: ExternalShareRestApiBuilder) {

    class PinMissingException : Exception("The share asks for a PIN")
    class WrongPinException : Exception("The PIN of the share is wrong")
    class ExpiredShareException : Exception("The share has expired")
    class NotFoundException : Exception("The share does not exist")

    /**
     * Built on first use. Kotlin's default lazy is synchronized, so parallel first calls still
     * build only one API.
     */
    private val api by lazy { apiBuilder.build() }

    @Throws(Exception::class)
    fun getShareDetails(ownerId: String, shareHash: String, resourceId: String, pin: String?): ResponseInfo =
        run(api.getResource(ownerId, shareHash, resourceId, pin), pin)
            ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)

    @Throws(Exception::class)
    fun renameResource(ownerId: String, shareHash: String, resourceId: String, newName: String, pin: String?) {
        // Only success matters here, so any returned body is closed unread to free the connection.
        run(api.rename(ownerId, shareHash, resourceId, pin, mapOf("name" to newName)), pin)?.close()
    }

    @Throws(Exception::class)
    fun createContainerResource(ownerId: String, shareHash: String, parentResourceId: String, name: String, pin: String?) {
        run(api.createContainer(ownerId, shareHash, parentResourceId, pin, mapOf("name" to name, "resourceType" to "Container")), pin)?.close()
    }

    /**
     * A part that failed (status 400 or above) makes the whole call fail with
     * [ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR]; the other parts are trashed.
     */
    @Throws(Exception::class)
    fun moveResourcesToTrash(ownerId: String, shareHash: String, resourceIds: List<String>, pin: String?) {
        val parts = run(api.moveToTrash(ownerId, shareHash, pin, mapOf("resources" to resourceIds)), pin)
        // A successful call without a body passes without a check.
        if (parts != null && parts.values.any { it.statusCode >= 400 }) {
            throw SmartDriveException(ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR)
        }
    }

    /** The address to upload a new file [name] into the shared folder [parentResourceId] to. */
    @Throws(Exception::class)
    fun requestUpload(ownerId: String, shareHash: String, parentResourceId: String, name: String, pin: String?): UploadResource =
        run(api.requestUpload(ownerId, shareHash, parentResourceId, pin, mapOf("name" to name, "resourceType" to "File")), pin)
            ?: throw SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL)

    private fun <T> run(call: Call<T>, pin: String?): T? {
        val response: Response<T> = try {
            // execute blocks until the response arrives, so callers stay off the main thread,
            // where Android forbids network calls.
            call.execute()
        } catch (e: IOException) {
            // Only I/O failures are wrapped; other exceptions from execute pass through unchanged.
            throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e)
        }
        if (response.isSuccessful) {
            return response.body()
        }
        // The unread error body is closed so its connection is released before throwing.
        response.errorBody()?.close()
        throw when (response.code()) {
            // An empty PIN counts as none. A 403 with pin "" gives PinMissingException, while a
            // 403 with "1234" gives WrongPinException.
            401, 403 -> if (pin.isNullOrEmpty()) PinMissingException() else WrongPinException()
            404 -> NotFoundException()
            410 -> ExpiredShareException()
            else -> SmartDriveException.createFromOkHttpResponse(response.raw())
        }
    }
}
