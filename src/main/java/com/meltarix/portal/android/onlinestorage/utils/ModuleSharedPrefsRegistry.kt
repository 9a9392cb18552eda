package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * The preference files of the cloud module. Per-account files carry the account id in their name, so removing an
 * account can drop them without touching another account's data.
 */
enum class ModuleSharedPrefsRegistry(val preferenceName: String) {
    APP_SETTINGS_PREFERENCES("cloud_app_settings"),
    ACCOUNT_TIMELINE_PREFERENCES("cloud_timeline_");

    companion object {
        @JvmStatic
        fun getAccountTimelinePrefsName(accountId: AccountId): String =
            ACCOUNT_TIMELINE_PREFERENCES.preferenceName + accountId.value

        @JvmStatic
        fun getAccountTimelinePrefs(accountId: AccountId, context: Context): SharedPreferences =
            context.getSharedPreferences(getAccountTimelinePrefsName(accountId), Context.MODE_PRIVATE)
    }
}
