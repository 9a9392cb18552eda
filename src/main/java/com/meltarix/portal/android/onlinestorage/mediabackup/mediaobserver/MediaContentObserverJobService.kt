package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver

import android.app.job.JobParameters
import android.app.job.JobService
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import javax.inject.Inject

/**
 * Runs when photos or videos were added (see [MediaObservingServiceController]): backs them up when auto upload
 * is on, looks for new media folders, and otherwise lets the auto backup offer count them.
 */
class MediaContentObserverJobService : JobService() {

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var autoBackupAdvertising: AutoBackupAdvertising

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var backupFolderHelperTools: BackupFolderHelperTools

    override fun onCreate() {
        super.onCreate()
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onStartJob(params: JobParameters): Boolean {
        // Without the permission nothing can be read; observing starts again when auto upload resumes.
        if (!androidPermissions.isReadPermissionGranted) {
            return false
        }
        rxCommandExecutor.execute(CompletableCommand {
            try {
                val mediaUploader = MediaUploader(applicationContext)
                if (mediaUploader.isAutoUploadActive()) {
                    // New camera folders are chosen first, so their photos go up in this run.
                    backupFolderHelperTools.checkForNewMediaFolders()
                    mediaUploader.doCommand()
                } else {
                    autoBackupAdvertising.onMediaChanged()
                }
            } finally {
                // The trigger is used up: ask for the next change.
                MediaObservingServiceController(applicationContext).startObserving()
                jobFinished(params, false)
            }
        })
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = false
}
