package com.meltarix.portal.injection.modules

import com.meltarix.portal.ui.maillist.DeleteAction
import com.meltarix.portal.ui.maillist.ListItemClickExecutor
import com.meltarix.portal.ui.maillist.MailListAction
import com.meltarix.portal.ui.maillist.MailListGetter
import com.meltarix.portal.ui.maillist.MailListObserver

/**
 * What the mail list shows for a folder that another module owns (drafts, outbox) instead of the
 * mail database: where its items come from, how they are observed, deleted and opened, and which
 * list actions they support.
 */
class MailListConnector(
    val mailListGetter: MailListGetter,
    val mailListObserver: MailListObserver,
    val deleteAction: DeleteAction,
    val listItemClickExecutor: ListItemClickExecutor,
    val supportedActions: List<MailListAction>,
)
