package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.ui.maillist.MailListObserver
import com.meltarix.portal.ui.maillist.MailListUpdateObserver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Reports every save or deletion of a draft while registered.
 */
class DraftFolderObserver @Inject constructor(
    private val draftRepo: DraftRepo,
) : MailListObserver {

    override var mailListUpdateObserver: MailListUpdateObserver? = null

    private var job: Job? = null

    override fun register() {
        job?.cancel()
        // The current count is skipped: only changes after registering are reported.
        job = CoroutineScope(Dispatchers.Main).launch {
            draftRepo.draftChanges.drop(1).collect { mailListUpdateObserver?.onMailListUpdated() }
        }
    }

    override fun unregister() {
        job?.cancel()
        job = null
    }
}
