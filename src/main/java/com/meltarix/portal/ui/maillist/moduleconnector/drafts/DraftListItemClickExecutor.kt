/*
 * Opens a tapped draft row for editing by handing the row's id to the compose starter, which takes
 * over from there.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import android.app.Activity
import android.view.View
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.ui.maillist.ListItemClickExecutor
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import javax.inject.Inject

/**
 * A draft row opens its draft in the compose screen.
 */
class DraftListItemClickExecutor @Inject constructor(
    private val mailComposeStarter: MailComposeStarter,
) : ListItemClickExecutor {

    /**
     * The filter, the snackbar container and the folder type go unused. Only the activity and the
     * row's id decide what is opened.
     */
    override fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: FolderType
    ) {
        mailComposeStarter.startEditDraft(activity, mailListMailItem.id)
    }
}
