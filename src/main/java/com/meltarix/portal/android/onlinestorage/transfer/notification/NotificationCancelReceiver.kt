/*
 * Handles the dismissal broadcast of the upload summary. It records a tracking event and clears
 * finished upload items on a background thread, keeping the broadcast alive until that work ends.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

/**
 * Told when the user dismissed the summary of finished uploads: the finished uploads leave the upload list,
 * so the next summary counts only what was uploaded after it.
 */
class NotificationCancelReceiver : BroadcastReceiver() {

    @Inject
    lateinit var tracker: Tracker

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns before injection, so a stray intent does no component work.
        if (intent.action != ACTION_UPLOADS_DISMISSED) {
            return
        }
        val component = ComponentProvider.getApplicationComponent()
        component.inject(this)
        tracker.callTracker(TrackerSection.UPLOAD_FINISHED_NOTIFICATION_DISMISSED)
        val queueHelper = component.transferQueueHelper
        // goAsync lets onReceive return while the queue changes off the main thread. Finishing in
        // the finally block releases the broadcast even when the removal throws.
        val pending = goAsync()
        Thread {
            try {
                queueHelper.removeFinishedUploadItems(false)
            } finally {
                pending.finish()
            }
        }.start()
    }

    companion object {
        const val ACTION_UPLOADS_DISMISSED = "com.meltarix.portal.android.onlinestorage.UPLOADS_NOTIFICATION_DISMISSED"

        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, NotificationCancelReceiver::class.java).setAction(ACTION_UPLOADS_DISMISSED)
    }
}
