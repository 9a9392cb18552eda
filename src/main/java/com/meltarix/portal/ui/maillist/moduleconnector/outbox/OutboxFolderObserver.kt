package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.ui.maillist.MailListObserver
import com.meltarix.portal.ui.maillist.MailListUpdateObserver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Reports every change of the queued mails (new, sent, failed, deleted) while registered.
 */
class OutboxFolderObserver @Inject constructor(
    private val outboxRepo: OutboxRepo,
) : MailListObserver {

    override var mailListUpdateObserver: MailListUpdateObserver? = null

    private var job: Job? = null

    override fun register() {
        job?.cancel()
        // Room emits the current rows first; only the changes after registering are reported.
        job = CoroutineScope(Dispatchers.Main).launch {
            outboxRepo.getOutboxUpdates().drop(1).collect { mailListUpdateObserver?.onMailListUpdated() }
        }
    }

    override fun unregister() {
        job?.cancel()
        job = null
    }
}
