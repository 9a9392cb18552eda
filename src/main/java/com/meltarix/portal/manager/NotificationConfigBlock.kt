/*
 * Saves the notification delay from a config document into the delay data store and reads the
 * effective delay back through it.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import kotlinx.coroutines.runBlocking

/**
 * The notification delay of push-triggered syncs from the config service.
 */
class NotificationConfigBlock(
    private val notificationDelayDataStoreManager: NotificationDelayDataStoreManager,
) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val notification = configDocument.notification ?: return
        // runBlocking holds the calling thread until the edit finishes; a negative delay is stored
        // as 0.
        runBlocking { notificationDelayDataStoreManager.saveNotificationDelay(notification.delay.coerceAtLeast(0L)) }
    }

    suspend fun getNotificationDelay(): Long = notificationDelayDataStoreManager.getNotificationDelay()
}
