package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val Context.notificationDelayDataStore: DataStore<Preferences> by preferencesDataStore(name = "notification_delay_configuration")

/**
 * How long a push-triggered sync waits before notifying, in milliseconds: the config service's
 * value, and a developer's override from the debug drawer, which wins once set.
 */
class NotificationDelayDataStoreManager(private val context: Context) {

    val debugDrawerNotificationDelayFlow: Flow<Long>
        get() = context.notificationDelayDataStore.data.map { it[DEBUG_DRAWER_DELAY] ?: 0L }

    suspend fun setDebugDrawerNotificationDelay(delay: Long) {
        context.notificationDelayDataStore.edit { it[DEBUG_DRAWER_DELAY] = delay }
    }

    suspend fun saveNotificationDelay(delay: Long) {
        context.notificationDelayDataStore.edit { it[DELAY] = delay }
    }

    /** The debug drawer's value when one was set, else the service's, else none (0). */
    suspend fun getNotificationDelay(): Long {
        val preferences = context.notificationDelayDataStore.data.first()
        return preferences[DEBUG_DRAWER_DELAY] ?: preferences[DELAY] ?: 0L
    }

    private companion object {
        val DELAY = longPreferencesKey("notification_delay")
        val DEBUG_DRAWER_DELAY = longPreferencesKey("debug_drawer_notification_delay")
    }
}
