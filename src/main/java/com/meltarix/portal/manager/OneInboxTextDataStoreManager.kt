/*
 * Persists the OneInbox texts and spotlight flag in a preferences DataStore and reads them back.
 * Each text getter takes one current snapshot. The spotlight property maps every snapshot to a
 * boolean, so its collectors also see later saves.
 */
package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The preferencesDataStore delegate sits at top level, so one DataStore serves this file name in
 * the process and every manager built from any Context shares it.
 */
private val Context.oneInboxTextDataStore: DataStore<Preferences> by preferencesDataStore(name = "one_inbox_text_configuration")

/**
 * The smart categories (OneInbox) switch texts and the spotlight flag from the config service;
 * empty texts and no spotlight until a configuration arrives.
 */
class OneInboxTextDataStoreManager(private val context: Context) {

    suspend fun saveConfiguration(offText: String, onText: String, isSpotlightEnabled: Boolean) {
        // All three keys change in one edit transaction, so a reader never sees a new off text
        // paired with an old on text.
        context.oneInboxTextDataStore.edit {
            it[OFF_TEXT] = offText
            it[ON_TEXT] = onText
            it[SPOTLIGHT_ENABLED] = isSpotlightEnabled
        }
    }

    suspend fun getOffText(): String = context.oneInboxTextDataStore.data.first()[OFF_TEXT].orEmpty()

    suspend fun getOnText(): String = context.oneInboxTextDataStore.data.first()[ON_TEXT].orEmpty()

    val isSpotlightEnabled: Flow<Boolean>
        get() = context.oneInboxTextDataStore.data.map { it[SPOTLIGHT_ENABLED] ?: false }

    private companion object {
        val OFF_TEXT = stringPreferencesKey("one_inbox_off_text")
        val ON_TEXT = stringPreferencesKey("one_inbox_on_text")
        val SPOTLIGHT_ENABLED = booleanPreferencesKey("one_inbox_spotlight_enabled")
    }
}
