package com.meltarix.portal.news.preferences

import android.app.Application
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.manager.PayMailManager
import javax.inject.Inject

/**
 * Picks the accounts the news section is offered for: the accounts of Germany, Austria and
 * Switzerland (the news pages' countries), in the order the app keeps them.
 */
class NewsAccountFilter @Inject constructor(
    val application: Application,
    private val preferences: Preferences,
    payMailManager: PayMailManager,
) {
    val newsAccounts: List<Account>
        get() = preferences.accounts.filter { it.isDach }
}
