/*
 * Answers a content query for one storage resource with a one-row cursor holding its download URL,
 * thumbnail URL and an error code. getMetaInfo parses the Uri query parameters into credentials
 * and a resource id, then requestMetaInfo builds a client from the injected provider and syncs
 * that single resource. Any exception from the request is logged and turned into an error code,
 * leaving both URL columns null, while a successful request leaves the error column null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.contentprovider

import android.accounts.Account
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.toSlimErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import timber.log.Timber

/**
 * Resolves the meta info (download and thumbnail URL) of Slim resources for content queries.
 * The query parameters of the given Uri are parsed into Slim parameters.
 */
class ResourceMetaInfoResolver(
    context: Context,
) {
    private val context: Context = context
    private val smartDriveProvider: SmartDriveProvider = Injection.smartDriveProvider

    /**
     * Reads meta info for the resource with query parameters.
     * An error cursor is created if the meta info is not valid or the server call fails.
     */
    internal fun getMetaInfo(uri: Uri): MatrixCursor {
        // Parsing runs outside the try block, so a missing account id, endpoint or resource id
        // throws out of getMetaInfo instead of producing an error row.
        val (credentials, resourceId) = parseUriToParameters(uri)
        val columns = arrayOf(
            KEY_RESULT_DOWNLOAD_URL,
            KEY_RESULT_THUMBNAIL_URL,
            KEY_RESULT_ERROR
        )

        // The capacity of one matches the single row added below, and the column order here must
        // match the value order passed to addRow.
        val cursor = MatrixCursor(columns, 1)
        var metaInfo: MetaInfo?
        var error: SlimErrorType?
        try {
            metaInfo = requestMetaInfo(credentials, resourceId)
            error = null
        } catch (ex: Exception) {
            Timber.e(ex)
            metaInfo = null
            // This also catches the require checks in requestMetaInfo, so an incomplete response
            // yields an error code with null URLs, just like a server failure.
            error = ex.toSlimErrorType()
        }
        // On success the error cell is null and the thumbnail cell may still be null, while on
        // failure both URL cells are null.
        cursor.addRow(arrayOf(metaInfo?.downloadUrl, metaInfo?.thumbnailUrl, error?.intValue))
        return cursor
    }

    private fun parseUriToParameters(uri: Uri): Pair<SmartDriveCredentials, String> {
        val androidAccountName = uri.getQueryParameter(KEY_ANDROID_ACCOUNT_NAME)
        val androidAccountType = uri.getQueryParameter(KEY_ANDROID_ACCOUNT_TYPE)
        val androidAccount = Account(androidAccountName, androidAccountType)
        // The account name and type may be absent, but the account id, context endpoint and
        // resource id are asserted present with !!.
        val accountId = uri.getQueryParameter(KEY_ACCOUNT_ID)!!
        val contextEndpoint = uri.getQueryParameter(KEY_CONTEXT_ENDPOINT)!!
        val credentials = SmartDriveCredentials(accountId, androidAccount, contextEndpoint)

        val resourceId = uri.getQueryParameter(KEY_RESOURCE_ID)!!
        return credentials to resourceId
    }

    private fun requestMetaInfo(credentials: SmartDriveCredentials, resourceId: String): MetaInfo {
        val communicator = smartDriveProvider.getSmartDriveCommunicator(context, credentials)
        val smartDriveClient = SlimRestFSClientImpl(communicator)
        // A null sync result becomes a NETWORK_RESPONSE_NOT_FOUND exception, so it takes the same
        // error path as other failures.
        val responseInfo = smartDriveClient.performResourceSync(null, resourceId, null) ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        val metaInfo = responseInfo.meta
        val downloadUrl = metaInfo?.downloadURI
        val thumbnailUrl = metaInfo?.thumbnailURI

        // The meta block and its download URL are mandatory, while a missing thumbnail URL is
        // allowed and passed on as null.
        require(metaInfo != null) { "Response is missing responseMetaInfo" }
        requireNotNull(downloadUrl) { "Response is missing downloadURI" }
        return MetaInfo(downloadUrl, thumbnailUrl)
    }

    private data class MetaInfo(
        val downloadUrl: String,
        val thumbnailUrl: String?
    )

    companion object {
        /**
         * Query parameters of the meta info request.
         */
        const val KEY_ANDROID_ACCOUNT_NAME = "key_android_account_name"

        const val KEY_ANDROID_ACCOUNT_TYPE = "key_android_account_type"
        const val KEY_ACCOUNT_ID = "key_account_id"
        const val KEY_CONTEXT_ENDPOINT = "key_context_endpoint"
        const val KEY_RESOURCE_ID = "key_resource_id"

        /**
         * Result columns of the returned cursor.
         */
        const val KEY_RESULT_DOWNLOAD_URL = "key_result_download_url"

        const val KEY_RESULT_THUMBNAIL_URL = "key_result_thumbnail_url"
        const val KEY_RESULT_ERROR = "key_result_error"
    }
}
