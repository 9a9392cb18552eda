package com.meltarix.portal.ui.foldermanagement

/**
 * Implemented by the host of [ChangeFolderExpireTimeDialogFragment]; 0 days switches expiry off.
 */
interface ExpireTimeSelected {
    fun selectedExpireTimeForFolder(expireDays: Int, folderId: Long)
}
