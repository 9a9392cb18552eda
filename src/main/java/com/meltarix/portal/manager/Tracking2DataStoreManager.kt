/*
 * Stores the Tracking2 settings in one preferences DataStore: the enable switch and event limit
 * from the config service, the debug drawer's copies of both, the batching and timing values, and
 * the time of the last send. The four flows pass the live preference stream to collector classes,
 * which decide what each flow emits. The suspend getters instead take one snapshot with first()
 * and fall back to the caller's default. Every write goes through DataStore.edit, so each save is
 * applied as one transaction.
 */
package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Internal rather than private, so code elsewhere in the module can read these keys. The debug
 * drawer values use separate key names, so they and the config service values coexist in the same
 * file.
 */
internal val IS_TRACKING2_ENABLED = booleanPreferencesKey("is_tracking2_enabled")
internal val MAX_EVENT_COUNT_TO_STORE = intPreferencesKey("max_event_count_to_store")
internal val DEBUG_DRAWER_IS_TRACKING2_ENABLED = booleanPreferencesKey("debug_drawer_is_tracking2_enabled")
internal val DEBUG_DRAWER_MAX_EVENT_COUNT_TO_STORE = intPreferencesKey("debug_drawer_max_event_count_to_store")
private val BATCH_SIZE = intPreferencesKey("batch_size")
private val EXPIRE_THRESHOLD = longPreferencesKey("expire_threshold")
private val SEND_INTERVAL = longPreferencesKey("send_interval")
private val VISIT_INTERVAL = longPreferencesKey("visit_interval")
private val LAST_SEND_TRACKING_TIME = longPreferencesKey("last_send_tracking_time")

/**
 * Declared at top level, so the delegate gives one DataStore for this file name in the process.
 * Two DataStores open on the same file fail at runtime.
 */
private val Context.tracking2DataStore: DataStore<Preferences> by preferencesDataStore(name = "tracking2_configuration")

/**
 * Keeps the Tracking2 configuration from the config service, and the debug drawer's overrides of
 * it. Unset values read as disabled and as 1000 events.
 */
class Tracking2DataStoreManager(private val appContext: Context) {

    private val dataStore: DataStore<Preferences>
        get() = appContext.tracking2DataStore

    // A cold flow: each collection starts its own collection of dataStore.data and receives
    // whatever the collector object emits for each new preferences snapshot.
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

    // Both values are written in the same edit, so no reader sees a new switch together with an
    // old limit.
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

    /**
     * The batching and timing rules, in milliseconds; a null leaves the stored value.
     */
    suspend fun saveTracking2Timings(batchSize: Int?, expireThreshold: Long?, sendInterval: Long?, visitInterval: Long?) {
        // The non-null values are written together in one transaction. With all four null, the
        // edit changes nothing.
        dataStore.edit {
            batchSize?.let { value -> it[BATCH_SIZE] = value }
            expireThreshold?.let { value -> it[EXPIRE_THRESHOLD] = value }
            sendInterval?.let { value -> it[SEND_INTERVAL] = value }
            visitInterval?.let { value -> it[VISIT_INTERVAL] = value }
        }
    }

    // Reads a single snapshot, not a stream. For example, getBatchSize(50) returns 50 until
    // saveTracking2Timings has stored a batch size.
    suspend fun getBatchSize(default: Int): Int = dataStore.data.first()[BATCH_SIZE] ?: default

    suspend fun getExpireThreshold(default: Long): Long = dataStore.data.first()[EXPIRE_THRESHOLD] ?: default

    suspend fun getSendInterval(default: Long): Long = dataStore.data.first()[SEND_INTERVAL] ?: default

    suspend fun getVisitInterval(default: Long): Long = dataStore.data.first()[VISIT_INTERVAL] ?: default

    // 0 when no send time has ever been stored.
    suspend fun getLastSendTrackingTime(): Long = dataStore.data.first()[LAST_SEND_TRACKING_TIME] ?: 0L

    // Overwrites the single stored time in its own transaction.
    suspend fun setLastSendTrackingTime(time: Long) {
        dataStore.edit { it[LAST_SEND_TRACKING_TIME] = time }
    }
}
