/*
 * Checks whether Google Play services can be used and, when they can't while some account is set
 * to push, posts a notification saying they are required. Both checks query GoogleApiAvailability
 * afresh on each call; nothing is cached.
 */
package com.meltarix.portal.push

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.meltarix.portal.account.Preferences
import de.web.mobile.android.mail.R

/**
 * Whether Google Play services, which push mail needs, are on the device.
 */
class PlayStoreAvailabilityHelper(
    private val preferences: Preferences,
    private val context: Context
) {

    /**
     * Only SUCCESS counts; results such as missing, disabled or needing an update all make this
     * false.
     */
    fun isGooglePlayServiceAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    fun isGooglePlayServiceMissing(): Boolean = !isGooglePlayServiceAvailable()

    /**
     * Without Play services an account set to push gets no new mail; the user is told once per
     * call, when notifications may be posted.
     */
    fun showPlayStoreRequiredNotification() {
        // With no accounts at all, none is true, so nothing is posted.
        if (isGooglePlayServiceAvailable() || preferences.accounts.none { it.isUsingPush }) {
            return
        }
        // From Android 13 posting needs the POST_NOTIFICATIONS runtime permission; without it this
        // returns silently and never asks for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Channels exist from Android 8; creating one whose ID already exists adds no second
        // channel, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.play_services_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentTitle(context.getString(R.string.play_services_required_title))
            .setContentText(context.getString(R.string.play_services_required_text))
            .setAutoCancel(true)
            .build()
        // The fixed ID makes a repeated call replace the earlier notification instead of adding
        // another.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    private companion object {
        const val CHANNEL_ID = "play_services_required"
        const val NOTIFICATION_ID = 0x5053
    }
}
