package com.meltarix.portal.service

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Before Android 12 an expedited worker runs as a foreground service and needs a notification: this builds it.
 */
class ExpeditedWorkerHelper @Inject constructor(private val context: Context) {

    fun createForegroundInfo(notificationId: Int, @androidx.annotation.StringRes titleRes: Int): ForegroundInfo {
        val notification = NotificationCompat.Builder(context, MISC_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_single)
            .setContentTitle(context.getString(titleRes))
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notificationId, notification)
        }
    }

    private companion object {
        /** The app's channel for background work, made by the notification channel manager. */
        const val MISC_CHANNEL_ID = "misc_channel"
    }
}
