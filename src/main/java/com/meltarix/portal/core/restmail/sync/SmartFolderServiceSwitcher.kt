package com.meltarix.portal.core.restmail.sync

import androidx.core.content.edit
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import javax.inject.Inject
import timber.log.Timber

/**
 * Follows the configuration's switch of the smart folder service: when it changes, the stored
 * folder lists are out of date (smart folders come and go), so every account's folder list is
 * loaded anew, in full. Parked with FolderRepository and PersistentCommandEnqueuer.
 */
class SmartFolderServiceSwitcher @Inject constructor(
    private val folderRepository: FolderRepository,
    private val preferences: Preferences,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer
) {

    val isSmartFolderServiceEnabled: Boolean
        get() = preferences.preferences.getBoolean(KEY_ENABLED, false)

    fun setSmartFolderServiceEnabled(enabled: Boolean) {
        if (preferences.preferences.contains(KEY_ENABLED) && enabled == isSmartFolderServiceEnabled) {
            return
        }
        preferences.preferences.edit { putBoolean(KEY_ENABLED, enabled) }
        Timber.i("Smart folder service %s, reloading the folder lists", if (enabled) "on" else "off")
        folderRepository.resetAllFoldersEtags()
        preferences.accounts.forEach { account ->
            account.foldersEtag = null
            account.save(preferences)
            persistentCommandEnqueuer.listFolders(account.id, false)
        }
    }

    private companion object {
        const val KEY_ENABLED = "smartFolderService.enabled"
    }
}
