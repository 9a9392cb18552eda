package com.meltarix.portal.news.preferences

import com.meltarix.portal.account.Account
import javax.inject.Inject

/**
 * Keeps which account gets the news pushes and whether the user wants them: the chosen account
 * while news are still offered for it, otherwise the first account news are offered for.
 */
class NewsPushAccountManager @Inject constructor(private val newsAccountFilter: NewsAccountFilter) {

    /** The news settings' one store, which the login and the daily re-registration keep too. */
    private val storage
        get() = NewsPreferenceManager()

    val newsPushAccount: Account?
        get() {
            val accounts = newsAccountFilter.newsAccounts
            val chosen = storage.pushUserAccountId
            return accounts.firstOrNull { it.id == chosen } ?: accounts.firstOrNull()
        }

    var isNewsPushEnabled: Boolean
        get() = storage.breakingNewsNotificationEnabled
        set(value) {
            storage.breakingNewsNotificationEnabled = value
        }

    fun setNewsPushAccount(accountUuid: String) {
        newsAccountFilter.newsAccounts.firstOrNull { it.uuid == accountUuid }?.let { storage.pushUserAccountId = it.id }
    }

    /** Forgets a removed account (or one already gone) as the news push account. */
    fun removeAccount(accountUuid: String) {
        if (newsAccountFilter.newsAccounts.none { it.id == storage.pushUserAccountId && it.uuid != accountUuid }) {
            storage.pushUserAccountId = -1L
        }
    }
}
