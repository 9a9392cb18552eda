package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.manager.NotificationConfigBlock
import kotlinx.coroutines.runBlocking

/**
 * The delay, in milliseconds, before a push-triggered sync notifies. Called from sync threads,
 * so it reads the stored value blocking.
 */
class NotificationDelayProvider(private val notificationConfigBlock: NotificationConfigBlock) {

    fun getNotificationDelay(): Long = runBlocking { notificationConfigBlock.getNotificationDelay() }
}
