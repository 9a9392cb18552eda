package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore
import javax.inject.Inject

/**
 * Sends the user to the host's login when the module has no account, from the screens that need one.
 */
class LoginHelper @Inject constructor(
    private val hostApi: HostApi,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val navigationStore: NavigationStore
) {

    fun isLoggedIn(): Boolean = onlineStorageAccountManager.accountsCount > 0

    /**
     * With no account, opens the host's login instead of [activity] and closes it; the next account then
     * starts in the file list, not where the last one left off.
     * @return true when the login was started, so the caller stops setting itself up
     */
    fun startLoginIfNeeded(activity: Activity): Boolean {
        if (isLoggedIn()) {
            return false
        }
        navigationStore.setTimelineLastActive(false)
        activity.startActivity(hostApi.loginActivityIntent)
        activity.finish()
        return true
    }
}
