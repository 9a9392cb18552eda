package com.meltarix.portal.mail.maillist.view

/**
 * Implemented by the fragment that shows [StoragePermissionRevokedDialog]; told when the user
 * chose to grant the storage permission again.
 */
interface StoragePermissionRevokedDialogActionListeners {
    fun onGrantStoragePermissions()
}
