package com.meltarix.portal.android.database.room.entities

/**
 * Links a mail to a virtual folder it belongs to; isNew until the folder's new mails are cleared.
 */
data class MailVirtualFolderXRefEntity(
    val mailId: Long,
    val folderId: Long,
    val isNew: Boolean = false
) {
    /** The virtual folder's id ([folderId]), as the folder helpers name it. */
    val virtualFolderId: Long
        get() = folderId
}
