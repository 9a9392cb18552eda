package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import javax.inject.Inject

/**
 * Keeps the mail counts of the virtual folders (favourites and the like) in step when a queued
 * operation changes mails in them; handed to those operations by MailOperationFactory.
 */
class VirtualFolderCountHelper @Inject constructor(
    private val virtualFolderRepository: VirtualFolderRepository
)
