package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal val IS_TRACKING2_ENABLED = booleanPreferencesKey("is_tracking2_enabled")
internal val MAX_EVENT_COUNT_TO_STORE = intPreferencesKey("max_event_count_to_store")
internal val DEBUG_DRAWER_IS_TRACKING2_ENABLED = booleanPreferencesKey("debug_drawer_is_tracking2_enabled")
internal val DEBUG_DRAWER_MAX_EVENT_COUNT_TO_STORE = intPreferencesKey("debug_drawer_max_event_count_to_store")

private val Context.tracking2DataStore: DataStore<Preferences> by preferencesDataStore(name = "tracking2_configuration")

/**
 * Keeps the Tracking2 configuration from the config service, and the debug drawer's overrides of
 * it. Unset values read as disabled and as 1000 events.
 */
class Tracking2DataStoreManager(private val appContext: Context) {

    private val dataStore: DataStore<Preferences>
        get() = appContext.tracking2DataStore

    val isTracking2Enabled: Flow<Boolean> = flow {
        dataStore.data.collect(Tracking2EnabledCollector<Boolean>(this))
    }

    val maxEventCountToStore: Flow<Int> = flow {
        dataStore.data.collect(MaxEventCountCollector<Int>(this))
    }

    val debugDrawerIsTracking2Enabled: Flow<Boolean> = flow {
        dataStore.data.collect(DebugDrawerTracking2EnabledCollector<Boolean>(this))
    }

    val debugDrawerMaxEventCountToStore: Flow<Int> = flow {
        dataStore.data.collect(DebugDrawerMaxEventCountCollector<Int>(this))
    }

    suspend fun saveTracking2Configuration(isEnabled: Boolean, maxEventCountToStore: Int) {
        dataStore.edit {
            it[IS_TRACKING2_ENABLED] = isEnabled
            it[MAX_EVENT_COUNT_TO_STORE] = maxEventCountToStore
        }
    }

    suspend fun saveDebugDrawerConfiguration(isEnabled: Boolean, maxEventCountToStore: Int) {
        dataStore.edit {
            it[DEBUG_DRAWER_IS_TRACKING2_ENABLED] = isEnabled
            it[DEBUG_DRAWER_MAX_EVENT_COUNT_TO_STORE] = maxEventCountToStore
        }
    }
}
