/*
 * Estimates a draft's size and maps it to a sync state using the account limits from
 * DraftSyncModuleAdapter. The estimate adds the body file length, the scaled attachment sizes and
 * a fixed overhead. The total is compared with the free mailbox space first and with the maximum
 * mail size second.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper

import dagger.Reusable

import java.net.URI

@Reusable
class DraftSizeCalculator(
    private val fileWrapper: FileWrapper,
    private val moduleAdapter: DraftSyncModuleAdapter,
) {

    private fun calculateMailSize(
        revision: Revision,
        attachments: List<DraftAttachment>,
    ): Long {
        // A null or empty body URI counts as zero bytes.
        val bodyFileSize = if (revision.bodyUri.isNullOrEmpty()) {
            0L
        } else {
            fileWrapper.fileFromURI(URI.create(revision.bodyUri)).length()
        }

        var attachmentSize = 0L
        // Each attachment size, with null counted as zero, is multiplied by four thirds and
        // truncated; for example, 300 bytes becomes 400.
        attachments.forEach { attachment ->
            attachmentSize += ((attachment.size ?: 0) * (4 / 3F)).toLong()
        }

        val oxMessageOverheadSize = 300L
        return bodyFileSize + attachmentSize + oxMessageOverheadSize
    }

    fun getExpectedDraftSyncState(
        accountId: Long,
        revision: Revision,
        attachments: List<DraftAttachment>,
    ): DraftSyncState {
        val mailSize = calculateMailSize(revision, attachments)
        // Free space is checked first, so a draft over both limits reports MAILBOX_QUOTA_EXCEEDED.
        // A size exactly equal to a limit still yields PENDING.
        return when {
            mailSize > moduleAdapter.getFreeSpaceForAccount(accountId) -> DraftSyncState.MAILBOX_QUOTA_EXCEEDED
            mailSize > moduleAdapter.getMaxMailSize(accountId) -> DraftSyncState.DRAFT_TOO_BIG
            else -> DraftSyncState.PENDING
        }
    }
}
