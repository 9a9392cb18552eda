package com.meltarix.portal.android.mail.esim.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.meltarix.portal.cocosconfig.network.ESimJson
import kotlinx.coroutines.flow.first
import javax.inject.Inject

private val Context.eSimDataStore: DataStore<Preferences> by preferencesDataStore(name = "esim_configuration")

/**
 * The eSIM offer configuration from the config service: whether the offer is on, the shop URLs
 * for devices with and without eSIM support, and the pattern of offer links. Until a
 * configuration is saved the offer is off.
 */
class ESimDataStoreManager @Inject constructor(private val context: Context) {

    suspend fun isESimFeatureEnabled(): Boolean = read()[IS_ENABLED] ?: false

    suspend fun getESimDefaultUrlIfESimSupported(): String = read()[URL_IF_SUPPORTED].orEmpty()

    suspend fun getESimDefaultUrlIfESimNotSupported(): String = read()[URL_IF_NOT_SUPPORTED].orEmpty()

    /**
     * An empty pattern matches every URL, so callers check isESimFeatureEnabled first.
     */
    suspend fun getESimUrlRegex(): String = read()[URL_REGEX].orEmpty()

    suspend fun saveESimConfiguration(configuration: ESimJson) {
        context.eSimDataStore.edit { preferences ->
            preferences[IS_ENABLED] = configuration.isEnabled
            preferences[URL_IF_SUPPORTED] = configuration.defaultUrlIfESimSupported
            preferences[URL_IF_NOT_SUPPORTED] = configuration.defaultUrlIfESimNotSupported
            preferences[URL_REGEX] = configuration.urlRegex
        }
    }

    private suspend fun read(): Preferences = context.eSimDataStore.data.first()

    private companion object {
        val IS_ENABLED = booleanPreferencesKey("is_enabled")
        val URL_IF_SUPPORTED = stringPreferencesKey("default_url_if_esim_supported")
        val URL_IF_NOT_SUPPORTED = stringPreferencesKey("default_url_if_esim_not_supported")
        val URL_REGEX = stringPreferencesKey("url_regex")
    }
}
