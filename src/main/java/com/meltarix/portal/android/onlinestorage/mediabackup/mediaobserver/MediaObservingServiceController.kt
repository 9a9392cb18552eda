package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.provider.MediaStore
import javax.inject.Inject

/**
 * Has the system start [MediaContentObserverJobService] when photos or videos are added or changed. A content
 * trigger fires once, so the service asks for the next one each time it ran.
 */
class MediaObservingServiceController @Inject constructor(private val context: Context) {

    private val jobScheduler: JobScheduler?
        get() = context.getSystemService(JobScheduler::class.java)

    fun startObserving() {
        val job = JobInfo.Builder(JOB_ID, ComponentName(context, MediaContentObserverJobService::class.java))
            .addTriggerContentUri(JobInfo.TriggerContentUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
            .addTriggerContentUri(JobInfo.TriggerContentUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
            // Several pictures in a row give one run.
            .setTriggerContentUpdateDelay(UPDATE_DELAY_MILLIS)
            .setTriggerContentMaxDelay(MAX_DELAY_MILLIS)
            .build()
        jobScheduler?.schedule(job)
    }

    fun stopObserving() {
        jobScheduler?.cancel(JOB_ID)
    }

    private companion object {
        const val JOB_ID = 7341
        const val UPDATE_DELAY_MILLIS = 5_000L
        const val MAX_DELAY_MILLIS = 60_000L
    }
}
