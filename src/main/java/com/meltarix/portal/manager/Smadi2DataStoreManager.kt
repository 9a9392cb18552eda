package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

private val Context.smadi2DataStore: DataStore<Preferences> by preferencesDataStore(name = "smadi2_configuration")

/**
 * Whether the config service lets inbox ads come from the second ad service (SmAdi2); off until a
 * configuration turns it on.
 */
class Smadi2DataStoreManager(private val appContext: Context) {

    suspend fun saveSmadi2Enabled(isEnabled: Boolean) {
        appContext.smadi2DataStore.edit { it[SMADI2_ENABLED] = isEnabled }
    }

    suspend fun isSmadi2Enabled(): Boolean = appContext.smadi2DataStore.data.first()[SMADI2_ENABLED] ?: false

    private companion object {
        val SMADI2_ENABLED = booleanPreferencesKey("is_smadi2_enabled")
    }
}
