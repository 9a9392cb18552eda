package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo

/**
 * Keeps the last user info fetched for one account on the device, so quotas and the service id can be read
 * without a request.
 */
class UserAccountInfoManager(context: Context, accountId: AccountId) {

    // the account id is encoded, as a file name must not contain a path separator
    private val preferences = context.applicationContext.getSharedPreferences(
        PREFERENCES + Uri.encode(accountId.value), Context.MODE_PRIVATE
    )

    /**
     * The service id of the account's online storage; null before the first user info arrived.
     */
    val osServiceId: String?
        get() = preferences.getString(KEY_SERVICE_ID, null)

    /**
     * The stored quota named [quotaType]; null when none was stored yet. With [includeExceeded] false, a quota
     * whose values make no sense (a negative limit or use) reads as unknown too.
     */
    fun getQuotaDefinition(quotaType: String, includeExceeded: Boolean): QuotaDefinition? {
        val max = preferences.getLong(KEY_MAX + quotaType, -1)
        val used = preferences.getLong(KEY_USED + quotaType, -1)
        if (!preferences.contains(KEY_MAX + quotaType) || (!includeExceeded && (max < 0 || used < 0))) {
            return null
        }
        return QuotaDefinition(max, used)
    }

    /**
     * Replaces what is stored with [userinfo].
     */
    fun store(userinfo: Userinfo) {
        val editor = preferences.edit().clear().putString(KEY_SERVICE_ID, userinfo.osServiceId)
        userinfo.quotas.forEach { (type, quota) ->
            editor.putLong(KEY_MAX + type, quota.max).putLong(KEY_USED + type, quota.used)
        }
        editor.apply()
    }

    private companion object {
        const val PREFERENCES = "user_account_info_"
        const val KEY_SERVICE_ID = "osServiceId"
        const val KEY_MAX = "max_"
        const val KEY_USED = "used_"
    }
}
