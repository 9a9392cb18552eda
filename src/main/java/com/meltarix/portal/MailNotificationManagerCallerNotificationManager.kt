package com.meltarix.portal

import android.content.Context

import androidx.core.app.NotificationManagerCompat

/**
 * Creates the [NotificationManagerCompat] for the given context only when invoked.
 */
internal class MailNotificationManagerCallerNotificationManager(
    private val context: Context,
) : () -> NotificationManagerCompat {
    /**
     * Builds the compat wrapper on each call; nothing is cached.
     */
    override fun invoke(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }
}
