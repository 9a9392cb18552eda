package com.meltarix.portal.mail.maillist.ads

import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Marks a clicked inbox ad as read: in the inbox ad table and at the server. An ad already read,
 * or no longer stored, is left alone.
 */
class TrackInboxAdRead(
    private val moduleAdapter: MailListModuleAdapter,
    private val inboxAdDao: InboxAdDao,
    private val uuid: String,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun doWork() = withContext(dispatcher) {
        val inboxAd = inboxAdDao.getInboxAdByUuid(uuid) ?: return@withContext
        if (!inboxAd.isRead) {
            inboxAd.isRead = true
            inboxAdDao.updateSuspend(inboxAd)
            moduleAdapter.markInboxAdAsRead(uuid)
        }
    }
}
