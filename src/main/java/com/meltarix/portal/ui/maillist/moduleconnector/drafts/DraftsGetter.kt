package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.ui.maillist.MailListGetter
import javax.inject.Inject

/**
 * The drafts folder's rows: the account's drafts from the draft sync module, latest saved first.
 */
class DraftsGetter @Inject constructor(
    private val draftItemConverter: DraftItemConverter,
    private val draftRepo: DraftRepo,
) : MailListGetter {

    override suspend fun getMailListItems(accountId: Long): List<MailListItem> =
        draftItemConverter.convert(draftRepo.getDrafts(accountId))
}
