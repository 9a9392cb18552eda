/*
 * Each rule is stored twice in one DataStore, under a config key and under a debug_drawer key.
 * saveConfiguration writes only the config keys and the setDebugDrawer methods write only the
 * debug keys, so a new configuration never clears an override. The get methods resolve debug, then
 * config, then default, all from one snapshot. The flows expose only the debug keys, falling back
 * to the defaults when a key is unset.
 */
package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Declared at top level, so the delegate yields one DataStore per file for the whole process.
 */
private val Context.trustedDialogDataStore: DataStore<Preferences> by preferencesDataStore(name = "trusted_dialog_configuration")

/**
 * Where trusted-sender images and discount offers are promoted in the mail list: the folders,
 * the least number of mails between two promoted ones and the oldest promoted mail in days. The
 * config service's values, and a developer's overrides from the debug drawer, which win once set.
 * Until a configuration arrives: no folders, distance 5, 14 days.
 */
class TrustedDialogDataStoreManager(private val context: Context) {

    // Each access maps from the same delegated store. The flows below are cold and re-read the
    // store for each collection.
    private val data: Flow<Preferences>
        get() = context.trustedDialogDataStore.data

    // Shows the override only. With no override set, this emits an empty set even when the config
    // service sent folders.
    val debugDrawerFoldersWithImagesFlow: Flow<Set<String>>
        get() = data.map { it[DEBUG_FOLDERS_WITH_IMAGES] ?: emptySet() }

    val debugDrawerFoldersWithDiscountOffersFlow: Flow<Set<String>>
        get() = data.map { it[DEBUG_FOLDERS_WITH_DISCOUNT_OFFERS] ?: emptySet() }

    val debugDrawerMinDistanceFlow: Flow<Int>
        get() = data.map { it[DEBUG_MIN_DISTANCE] ?: DEFAULT_MIN_DISTANCE }

    val debugDrawerMaxAgeInDaysFlow: Flow<Int>
        get() = data.map { it[DEBUG_MAX_AGE_IN_DAYS] ?: DEFAULT_MAX_AGE_IN_DAYS }

    suspend fun setDebugDrawerFoldersWithImages(folders: Set<String>) = edit { it[DEBUG_FOLDERS_WITH_IMAGES] = folders }

    suspend fun setDebugDrawerFoldersWithDiscountOffers(folders: Set<String>) =
        edit { it[DEBUG_FOLDERS_WITH_DISCOUNT_OFFERS] = folders }

    suspend fun setDebugDrawerMinDistance(minDistance: Int) = edit { it[DEBUG_MIN_DISTANCE] = minDistance }

    suspend fun setDebugDrawerMaxAgeInDays(maxAgeInDays: Int) = edit { it[DEBUG_MAX_AGE_IN_DAYS] = maxAgeInDays }

    // All four values go into one transaction, and the debug keys are left unchanged.
    suspend fun saveConfiguration(
        foldersWithImages: Set<String>,
        foldersWithDiscountOffers: Set<String>,
        minDistance: Int,
        maxAgeInDays: Int,
    ) = edit {
        it[FOLDERS_WITH_IMAGES] = foldersWithImages
        it[FOLDERS_WITH_DISCOUNT_OFFERS] = foldersWithDiscountOffers
        it[MIN_DISTANCE] = minDistance
        it[MAX_AGE_IN_DAYS] = maxAgeInDays
    }

    // Precedence example: with debug unset and config {"INBOX"}, the result is {"INBOX"}. A debug
    // override of the empty set is not null, so it wins and the result is the empty set.
    suspend fun getFoldersWithImages(): Set<String> =
        data.first().let { it[DEBUG_FOLDERS_WITH_IMAGES] ?: it[FOLDERS_WITH_IMAGES] ?: emptySet() }

    suspend fun getFoldersWithDiscountOffers(): Set<String> =
        data.first().let { it[DEBUG_FOLDERS_WITH_DISCOUNT_OFFERS] ?: it[FOLDERS_WITH_DISCOUNT_OFFERS] ?: emptySet() }

    // For example, no override and no configuration yet gives 5. A configuration of 3 gives 3
    // until an override is set.
    suspend fun getMinDistance(): Int =
        data.first().let { it[DEBUG_MIN_DISTANCE] ?: it[MIN_DISTANCE] ?: DEFAULT_MIN_DISTANCE }

    suspend fun getMaxAgeInDays(): Int =
        data.first().let { it[DEBUG_MAX_AGE_IN_DAYS] ?: it[MAX_AGE_IN_DAYS] ?: DEFAULT_MAX_AGE_IN_DAYS }

    // Routes every write through DataStore.edit, which applies the change as one read-modify-write
    // transaction.
    private suspend fun edit(change: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) {
        context.trustedDialogDataStore.edit { change(it) }
    }

    private companion object {
        const val DEFAULT_MIN_DISTANCE = 5
        const val DEFAULT_MAX_AGE_IN_DAYS = 14
        val FOLDERS_WITH_IMAGES = stringSetPreferencesKey("folders_with_images")
        val FOLDERS_WITH_DISCOUNT_OFFERS = stringSetPreferencesKey("folders_with_discount_offers")
        val MIN_DISTANCE = intPreferencesKey("min_distance")
        val MAX_AGE_IN_DAYS = intPreferencesKey("max_age_in_days")
        val DEBUG_FOLDERS_WITH_IMAGES = stringSetPreferencesKey("debug_drawer_folders_with_images")
        val DEBUG_FOLDERS_WITH_DISCOUNT_OFFERS = stringSetPreferencesKey("debug_drawer_folders_with_discount_offers")
        val DEBUG_MIN_DISTANCE = intPreferencesKey("debug_drawer_min_distance")
        val DEBUG_MAX_AGE_IN_DAYS = intPreferencesKey("debug_drawer_max_age_in_days")
    }
}
