/*
 * Answers a tap on an outbox row with a snackbar that names the mail's send state, instead of
 * opening the mail.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.ui.maillist.ListItemClickExecutor
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * A queued mail cannot be opened; its row tells its send state instead, in the list's snackbar.
 */
class OutboxListItemClickExecutor @Inject constructor(
    private val context: Context,
) : ListItemClickExecutor {

    override fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: FolderType
    ) {
        // Without a container there is nowhere to show the snackbar, so the tap does nothing.
        val container = snackbarContainer ?: return
        // syncStatus is read as an index into OutboxSyncState's entries. A non-mail item, a null
        // status or an out-of-range index each give null, which falls through to the waiting
        // message.
        val state = (mailListMailItem as? MailListMailItem)?.syncStatus?.let { OutboxSyncState.entries.getOrNull(it) }
        val message = when (state) {
            OutboxSyncState.SENDING -> R.string.maillist_outbox_item_sending
            OutboxSyncState.ERROR, OutboxSyncState.FAIL_NOT_RECOVERABLE -> R.string.maillist_outbox_item_failed
            else -> R.string.maillist_outbox_item_waiting
        }
        // The text is resolved through the injected context, not through the activity that was
        // passed in.
        Snackbar.make(container, context.getString(message), Snackbar.LENGTH_LONG).show()
    }
}
