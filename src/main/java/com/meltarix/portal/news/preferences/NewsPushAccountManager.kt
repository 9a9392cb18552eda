package com.meltarix.portal.news.preferences

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.account.Account
import javax.inject.Inject

/**
 * Keeps which account gets the news pushes and whether the user wants them: the chosen account
 * while news are still offered for it, otherwise the first account news are offered for.
 */
class NewsPushAccountManager @Inject constructor(private val newsAccountFilter: NewsAccountFilter) {

    private val storage
        get() = newsAccountFilter.application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    val newsPushAccount: Account?
        get() {
            val accounts = newsAccountFilter.newsAccounts
            val chosen = storage.getString(KEY_ACCOUNT_UUID, null)
            return accounts.firstOrNull { it.uuid == chosen } ?: accounts.firstOrNull()
        }

    var isNewsPushEnabled: Boolean
        get() = storage.getBoolean(KEY_ENABLED, false)
        set(value) = storage.edit { putBoolean(KEY_ENABLED, value) }

    fun setNewsPushAccount(accountUuid: String) = storage.edit { putString(KEY_ACCOUNT_UUID, accountUuid) }

    /** Forgets a removed account as the news push account. */
    fun removeAccount(accountUuid: String) {
        if (storage.getString(KEY_ACCOUNT_UUID, null) == accountUuid) {
            storage.edit { remove(KEY_ACCOUNT_UUID) }
        }
    }

    private companion object {
        const val FILE_NAME = "news_push"
        const val KEY_ACCOUNT_UUID = "accountUuid"
        const val KEY_ENABLED = "enabled"
    }
}
