package com.meltarix.portal.notifications

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.edit
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.NotificationSettings
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The notification channels: one group per account ("G-<uuid>") with its mail channel ("C-<uuid>"), and the
 * channel for background work and other messages ("misc_channel").
 */
class NotificationChannelManager {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var securityNotificationManager: SecurityNotificationManager

    @Inject
    constructor() {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    constructor(context: Context, preferences: Preferences, securityNotificationManager: SecurityNotificationManager) {
        this.context = context
        this.preferences = preferences
        this.securityNotificationManager = securityNotificationManager
    }

    private val notificationManager: NotificationManager
        get() = requireNotNull(context.getSystemService(NotificationManager::class.java))

    /**
     * Makes the misc channel and every account's group and channel. [recreate] (after a clean-up) makes them
     * even where they exist; creating an existing channel keeps the user's settings of it.
     */
    fun initAllNotificationChannels(recreate: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        if (recreate || notificationManager.getNotificationChannel(MISC_CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(MISC_CHANNEL_ID, context.getString(R.string.notification_channel_misc), NotificationManager.IMPORTANCE_LOW),
            )
        }
        preferences.accounts.forEach { initNotificationChannel(it) }
    }

    /**
     * The account's group and mail channel, named by its address.
     */
    fun initNotificationChannel(account: Account) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val settings = NotificationSettings.init(account.uuid)
        val name = account.email ?: account.loginName
        notificationManager.createNotificationChannelGroup(NotificationChannelGroup(settings.groupId, name))
        notificationManager.createNotificationChannel(
            NotificationChannel(settings.channelId, context.getString(R.string.notification_channel_mail), NotificationManager.IMPORTANCE_DEFAULT)
                .apply { group = settings.groupId },
        )
    }

    /**
     * Removes the account's group with its channels.
     */
    fun deleteNotificationChannel(accountUuid: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        notificationManager.deleteNotificationChannelGroup(NotificationSettings.init(accountUuid).groupId)
    }

    /**
     * Removes the groups and channels of accounts that are gone, once per version of the channel layout.
     * True when it did, so the channels are made anew.
     */
    fun cleanWrongNotificationChannelsAndGroupsIfNecessary(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val storage = preferences.preferences
        if (storage.getInt(KEY_CHANNEL_LAYOUT_VERSION, 0) >= CHANNEL_LAYOUT_VERSION) return false
        val knownGroups = preferences.accounts.map { NotificationSettings.init(it.uuid).groupId }.toSet()
        notificationManager.notificationChannelGroups
            .filter { it.id !in knownGroups }
            .forEach { notificationManager.deleteNotificationChannelGroup(it.id) }
        storage.edit { putInt(KEY_CHANNEL_LAYOUT_VERSION, CHANNEL_LAYOUT_VERSION) }
        return true
    }

    /**
     * A channel that does not exist counts as disabled.
     */
    fun isNotificationChannelEnabled(channelId: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        val channel = notificationManager.getNotificationChannel(channelId) ?: return false
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    fun isNotificationChannelGroupBlocked(groupId: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        return notificationManager.getNotificationChannelGroup(groupId)?.isBlocked ?: false
    }

    companion object {
        const val MISC_CHANNEL_ID = "misc_channel"
        val MISSING_NOTIFICATION_TRACKING_SECTION = TrackerSection("event.notifications.permission.missing")
        private const val KEY_CHANNEL_LAYOUT_VERSION = "notification_channel_layout_version"
        private const val CHANNEL_LAYOUT_VERSION = 1
    }
}
