package com.meltarix.portal

import androidx.work.CoroutineWorker
import timber.log.Timber

/**
 * Runs [work] after trying to move [worker] to the foreground with its own notification, so long
 * work is not stopped while the app is in the background. When the system refuses (background
 * start limits), the work runs anyway without the notification.
 */
suspend fun tryToShowNotificationAndDoWork(worker: CoroutineWorker, tag: String, work: () -> Unit) {
    try {
        worker.setForeground(worker.getForegroundInfo())
    } catch (e: IllegalStateException) {
        Timber.w(e, "%s could not run in the foreground", tag)
    }
    work()
}
