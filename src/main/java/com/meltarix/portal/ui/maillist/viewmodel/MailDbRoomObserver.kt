package com.meltarix.portal.ui.maillist.viewmodel

import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.maillist.MailListObserver
import com.meltarix.portal.ui.maillist.MailListUpdateObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Reports each change of the stored folder of [currentFolder] (its counts, sync state, mails
 * arriving) while registered. A list without one stored folder reports nothing. Failures of the
 * database are sent to the crash reports instead of ending the app.
 */
class MailDbRoomObserver(
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val crashManager: CrashManager,
) : MailListObserver {

    override var mailListUpdateObserver: MailListUpdateObserver? = null

    var currentFolder: CurrentFolder? = null

    private var job: Job? = null

    override fun register() {
        job?.cancel()
        val folderId = currentFolder?.folderId ?: return
        // The current state is skipped: only changes after registering are reported.
        job = CoroutineScope(Dispatchers.Main).launch {
            folderRepository.getFolderUpdate(Folder.ImapFolder(folderId))
                .distinctUntilChanged()
                .drop(1)
                .catch { crashManager.submitHandledCrash(it, "mail list folder observation failed") }
                .collect { mailListUpdateObserver?.onMailListUpdated() }
        }
    }

    override fun unregister() {
        job?.cancel()
        job = null
    }
}
