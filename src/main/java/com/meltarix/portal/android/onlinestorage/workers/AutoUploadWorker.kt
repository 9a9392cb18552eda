package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker
import javax.inject.Inject

/**
 * One round of the camera auto upload: while auto upload is on and not paused, the photos and videos added since
 * the last round are queued ([MediaUploader]) and the upload queue is started.
 */
class AutoUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result {
        if (!autoUploadManager.isAutoUploadEnabled() || autoUploadManager.isAutoUploadPaused()) {
            return Result.success()
        }
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: AutoUploadWorker", "jobs"))
        MediaUploader(applicationContext).doCommand()
        UploadWorker.start(applicationContext)
        return Result.success()
    }
}
