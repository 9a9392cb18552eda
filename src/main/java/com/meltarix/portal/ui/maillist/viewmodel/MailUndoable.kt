package com.meltarix.portal.ui.maillist.viewmodel

/**
 * A swiped-away mail whose deletion can still be undone: it goes back to [sourceFolderId], and
 * gets its star back if [isStarred].
 */
interface MailUndoable {
    val id: Long
    val sourceFolderId: Long
    val isStarred: Boolean
}
