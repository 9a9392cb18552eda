package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.repositories.FolderRepository
import javax.inject.Inject

/**
 * Handed to the move, delete, set-flag and spam operations by MailOperationFactory, which keep the
 * mail folders' and virtual folders' counts in step with their local changes through it. Only
 * the factory names it so far, so it holds what the component gives it.
 * Parked: FolderRepository is not in the build yet.
 */
class FolderCountsUpdater @Inject constructor(
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val virtualFolderCountHelper: VirtualFolderCountHelper
)
