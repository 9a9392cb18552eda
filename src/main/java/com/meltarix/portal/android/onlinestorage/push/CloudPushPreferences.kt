package com.meltarix.portal.android.onlinestorage.push

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Remembers, per account, which push token was registered and when, so a registration is only repeated for a new
 * token or after a while.
 */
class CloudPushPreferences(context: Context, private val appSettingsPreferences: AppSettingsPreferences) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The registered token of [accountId] with its time in millis, or null when none was registered on this
     * installation.
     */
    fun getRegistration(accountId: AccountId): Pair<String, Long>? {
        val key = key(accountId)
        val token = preferences.getString(KEY_TOKEN + key, null) ?: return null
        return token to preferences.getLong(KEY_TIME + key, 0)
    }

    fun setRegistration(accountId: AccountId, token: String, timeMillis: Long) {
        val key = key(accountId)
        preferences.edit().putString(KEY_TOKEN + key, token).putLong(KEY_TIME + key, timeMillis).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    // a registration belongs to this installation: a reinstall registers again
    private fun key(accountId: AccountId) = appSettingsPreferences.installationId + "_" + Uri.encode(accountId.value)

    private companion object {
        const val PREFERENCES = "cloud_push"
        const val KEY_TOKEN = "token_"
        const val KEY_TIME = "time_"
    }
}
