/*
 * Reduces the auto-upload switch to two states, decided from the upload manager and the account
 * manager together.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

sealed interface ToggleState {

    object Enabled : ToggleState

    object Disabled : ToggleState

    companion object {
        fun create(
            autoUploadManager: AutoUploadManager,
            accountManager: OnlineStorageAccountManager
        ): ToggleState {
            // Both conditions must hold. For example, if auto upload is on but the selected
            // account differs from the autobackup account, the result is Disabled.
            return if (autoUploadManager.isAutoUploadEnabled() &&
                accountManager.selectedAccountId == accountManager.autobackupAccountId) {
                Enabled
            } else {
                Disabled
            }
        }
    }
}
