/*
 * Checks how DraftSizeCalculator picks a draft's sync state from its expected size, using an
 * adapter with fixed free space and maximum size. The expected size is the body file's length,
 * plus attachment sizes scaled by 4/3, plus 300 bytes. Attachments without a size count as 0, and
 * a draft without a body counts only the overhead. The quota is checked before the size limit. The
 * adapter's communicator throws, so the calculator may only use the two limits.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.util.Date

class DraftSizeCalculatorTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Returns the same free space and maximum for every account.
     */
    private class Limits(val free: Long, val max: Long) : DraftSyncModuleAdapter {
        override fun getFreeSpaceForAccount(accountId: Long) = free
        override fun getMaxMailSize(accountId: Long) = max
        override fun getDraftCommunicator(accountId: Long) = throw UnsupportedOperationException()
        override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) = Unit
    }

    /**
     * Only bodyUri varies; the calculator reads the rest of the revision without using it for the
     * size.
     */
    private fun revision(bodyUri: String?) = Revision(
        draftId = 1, timeSaved = Date(0), syncState = DraftSyncState.PENDING, bodyUri = bodyUri, quotedMailUri = null,
        subject = "", senderRealName = "", senderMail = "", searchSnippet = "", to = "", cc = "", bcc = "",
        priority = DraftPriority.NORMAL, dispositionNotificationRequested = false
    )

    private fun attachment(size: Long?) = DraftAttachment(
        revisionId = 1, attachmentUri = "file:/a", name = "a", thumbnailUri = null, size = size,
        contentType = null, sourceType = null
    )

    // body 700 bytes + attachments 3000 * 4/3 + 300 overhead = 5000 bytes
    private val body by lazy { folder.newFile("body").apply { writeBytes(ByteArray(700)) } }
    /**
     * 3000 * 4 / 3 = 4000 bytes for the first attachment; the second has no size and adds nothing,
     * which keeps the total at 5000.
     */
    private val attachments = listOf(attachment(3000), attachment(null))

    /**
     * Builds a new calculator per call with a real FileWrapper, so the body's length is read from
     * the 700-byte temp file.
     */
    private fun state(free: Long, max: Long) = DraftSizeCalculator(FileWrapper(), Limits(free, max))
        .getExpectedDraftSyncState(7, revision(body.toURI().toString()), attachments)

    @Test
    fun sizeIsBodyPlusEncodedAttachmentsPlusOverhead() {
        // A size equal to both limits still passes, so only sizes above a limit change the state.
        assertEquals(DraftSyncState.PENDING, state(free = 5000, max = 5000))
        assertEquals(DraftSyncState.DRAFT_TOO_BIG, state(free = 5000, max = 4999))
        assertEquals(DraftSyncState.MAILBOX_QUOTA_EXCEEDED, state(free = 4999, max = 5000))
    }

    @Test
    fun quotaIsCheckedBeforeTheSizeLimit() {
        // 5000 is over both limits of 10, and the quota result is the one returned.
        assertEquals(DraftSyncState.MAILBOX_QUOTA_EXCEEDED, state(free = 10, max = 10))
    }

    @Test
    fun draftWithoutBodyCountsOnlyTheOverhead() {
        val calculator = DraftSizeCalculator(FileWrapper(), Limits(300, 300))
        // With no body the size is 300, which fits a limit of exactly 300.
        assertEquals(DraftSyncState.PENDING, calculator.getExpectedDraftSyncState(7, revision(null), emptyList()))
        // An empty URI adds no body bytes either: 300 against a maximum of 299 is too big.
        assertEquals(DraftSyncState.DRAFT_TOO_BIG, DraftSizeCalculator(FileWrapper(), Limits(300, 299))
            .getExpectedDraftSyncState(7, revision(""), emptyList()))
    }
}
