/*
 * Contract for opening a tapped mail list item, given the activity, the active filters, the folder
 * type and an optional snackbar container that defaults to null.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.view.View
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

interface MailListItemClickExecutor {
  fun openItem(
    mailListMailItem: MailListContentItem,
    activity: Activity,
    mailFilter: Set<MailFilter>,
    snackbarContainer: View? = null,
    folderType: FolderType
  )
}
