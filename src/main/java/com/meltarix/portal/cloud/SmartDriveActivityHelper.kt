package com.meltarix.portal.cloud

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens the cloud's folder picker to save a mail attachment there. The picker answers the
 * fragment with request code [REQUEST_CODE_INSERT]: OK when saved, RESULT_FIRST_USER with a
 * [SlimErrorType] value under [KEY_RESULT_ERROR] when not.
 */
object SmartDriveActivityHelper {

    const val ACTION_INSERT = "com.meltarix.portal.cloud.action.INSERT"
    const val REQUEST_CODE_INSERT = 777
    const val KEY_RESULT_ERROR = "key_result_error"
    const val EXTRA_ACCOUNT_ID = "key_account_id"
    const val EXTRA_ANDROID_ACCOUNT = "key_android_account"
    const val EXTRA_CONTEXT_ENDPOINT = "key_context_endpoint"
    const val EXTRA_FILE_NAME = "key_file_name"
    const val EXTRA_ATTACHMENT_ID = "key_attachment_id"
    const val EXTRA_ATTACHMENT_URI = "key_attachment_uri"

    @Suppress("DEPRECATION")
    fun startSmartDriveActivityInInsertMode(
        fragment: Fragment,
        credentials: SmartDriveCredentials,
        attachmentName: String,
        attachmentId: Long,
        attachmentUri: String
    ) {
        val intent = Intent(ACTION_INSERT)
            .setPackage(fragment.requireContext().packageName)
            .putExtra(EXTRA_ACCOUNT_ID, credentials.accountId)
            .putExtra(EXTRA_ANDROID_ACCOUNT, credentials.androidAccount)
            .putExtra(EXTRA_CONTEXT_ENDPOINT, credentials.contextEndpoint)
            .putExtra(EXTRA_FILE_NAME, attachmentName)
            .putExtra(EXTRA_ATTACHMENT_ID, attachmentId)
            .putExtra(EXTRA_ATTACHMENT_URI, attachmentUri)
            // the cloud's folder screen uploads what it is given as the stream, under the file name
            .putExtra(Intent.EXTRA_STREAM, Uri.parse(attachmentUri))
        fragment.startActivityForResult(intent, REQUEST_CODE_INSERT)
    }
}
