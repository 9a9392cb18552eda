package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import com.meltarix.portal.ui.maillist.MailListGetter
import javax.inject.Inject

/**
 * The outbox folder's rows: the account's mails that wait to be sent, newest first.
 */
class OutboxGetter @Inject constructor(
    private val outboxRepo: OutboxRepo,
    private val outboxItemConverter: OutboxItemConverter,
) : MailListGetter {

    override suspend fun getMailListItems(accountId: Long): List<MailListItem> =
        outboxItemConverter.convert(outboxRepo.getMails(accountId))
}
