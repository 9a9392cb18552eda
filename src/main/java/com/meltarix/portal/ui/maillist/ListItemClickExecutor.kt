/*
 * A one-method contract: the mail list hands over a tapped row, with the activity, filters and
 * folder type, to code that opens it.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.view.View
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

/**
 * Opens a row of a folder that another module owns.
 */
interface ListItemClickExecutor {
    /**
     * snackbarContainer is nullable, so implementations must handle the case where no view is
     * given.
     */
    fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: FolderType
    )
}
