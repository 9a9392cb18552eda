package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.model.Folder

/**
 * How the drawer shows an account's mails. [maxCollapsedVisibleFolderCount] is how many of the
 * account's folders the drawer lists before "show all folders" is pressed.
 */
sealed class CategoriesMode {
    abstract val maxCollapsedVisibleFolderCount: Int

    /** The folder to select once the drawer's folders are loaded again in this mode; taken once. */
    var selectedFolderAfterRefresh: Folder? = null

    /**
     * The account's entry folder ([smartInbox]: the General category while OneInbox is active, the
     * inbox otherwise); with OneInbox active the categories take the drawer's top, so fewer
     * folders are listed collapsed.
     */
    data class OneInbox(
        val smartInbox: Folder? = null,
        val oneInboxActive: Boolean,
    ) : CategoriesMode() {
        override val maxCollapsedVisibleFolderCount: Int
            get() = if (oneInboxActive) COLLAPSED_FOLDERS_WITH_CATEGORIES else COLLAPSED_FOLDERS
    }

    private companion object {
        const val COLLAPSED_FOLDERS = 7
        const val COLLAPSED_FOLDERS_WITH_CATEGORIES = 5
    }
}
