package com.meltarix.portal.model

import kotlinx.parcelize.Parcelize

/**
 * A folder, by its local database id: an IMAP folder of the mail server or a virtual folder (a
 * smart category or other stored view over several folders).
 */
sealed class Folder : MailList {

    abstract val folderId: Long

    abstract fun isVirtual(): Boolean

    /**
     * The placeholder for "no folder chosen yet".
     */
    val isInvalidFolder: Boolean
        get() = this == Invalid

    @Parcelize
    data class ImapFolder(override val folderId: Long) : Folder() {
        override fun isVirtual() = false
    }

    @Parcelize
    data class VirtualFolder(override val folderId: Long) : Folder() {
        override fun isVirtual() = true
    }

    companion object {
        /**
         * No folder; replaced by the account's default folder where a folder is needed.
         */
        @JvmField
        val Invalid: Folder = ImapFolder(-1L)

        /**
         * The inboxes of all accounts together.
         */
        @JvmField
        val UnifiedInbox: Folder = VirtualFolder(-100L)

        /**
         * The parent id of a top-level folder.
         */
        @JvmField
        val NoParentFolder: Folder = ImapFolder(0L)

        @JvmStatic
        fun withFolderId(folderId: Long, isVirtual: Boolean): Folder =
            if (isVirtual) VirtualFolder(folderId) else ImapFolder(folderId)
    }
}
