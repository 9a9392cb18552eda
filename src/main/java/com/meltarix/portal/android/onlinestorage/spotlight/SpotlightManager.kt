package com.meltarix.portal.android.onlinestorage.spotlight

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository

/**
 * Decides whether a feature's spotlight (an overlay pointing at it) is still to be shown to the selected account:
 * each one shows until the user has seen or used it.
 */
class SpotlightManager(
    private val spotlightStore: SpotlightStore,
    private val accountManager: OnlineStorageAccountManager,
    @Suppress("unused") private val userInfoRepository: UserInfoRepository
) {

    enum class Spotlight {
        FAB,
        GEO_SEARCH
    }

    fun shouldShow(spotlight: Spotlight): Boolean {
        val account = accountManager.selectedAccountId ?: return false
        return !spotlightStore.wasShown(account.value, spotlight.name)
    }

    fun markShown(spotlight: Spotlight) {
        val account = accountManager.selectedAccountId ?: return
        spotlightStore.setShown(account.value, spotlight.name)
    }
}
