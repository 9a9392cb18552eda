/*
 * Builds the FeedbackMail for the support address from string resources, the installed version
 * name and a diagnostics footer. compose reads everything again on each call, so the footer shows
 * the account count and auto upload state at that moment.
 */
package com.meltarix.portal.android.onlinestorage.preferences.feedback

import android.content.Context
import android.os.Build
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Writes the feedback mail: to the support address, with the app version, the device and the state of the
 * cloud (accounts, auto upload) below the space the user writes in, so support can reproduce a problem.
 */
class FeedbackMailComposer(
    private val context: Context,
    private val hostApi: HostApi,
    private val autoUploadManager: AutoUploadManager,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
) {

    fun compose(): FeedbackMail {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val body = buildString {
            // The blank lines come before the divider, so the user writes above it and the details
            // stay below.
            append("\n\n\n----------\n")
            append("App: ").append(versionName).append(if (hostApi.isAllInOne) " (all in one)" else "").append('\n')
            append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
            append("Android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n")
            append("Cloud accounts: ").append(onlineStorageAccountManager.accountsCount).append('\n')
            append("Auto upload: ").append(
                when {
                    !autoUploadManager.isAutoUploadEnabled() -> "off"
                    autoUploadManager.isAutoUploadPaused() -> "paused"
                    else -> "on"
                }
            ).append('\n')
        }
        // The subject resource is a format string filled with the version name.
        return FeedbackMail(
            toAddress = context.getString(R.string.cloud_feedback_mail_address),
            subject = context.getString(R.string.cloud_feedback_mail_subject, versionName),
            body = body,
        )
    }
}
