/*
 * Checks that FolderNotFoundResponseHelper.verifyFolderMatchesAccount returns true only when the
 * folder's account id and uuid both equal the account's. Each mismatch returns false and submits a
 * handled crash to the recording CrashManager. The test compares the recorded descriptions with
 * their order.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.trackingcrashes.CrashManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FolderNotFoundResponseHelperTest {

    /**
     * Holds the crash descriptions in call order; a folder that matches its account adds nothing.
     */
    private val reported = mutableListOf<String>()
    /**
     * Records only submitHandledCrash's description; every other member returns a fixed value or
     * does nothing.
     */
    private val crashManager = object : CrashManager {
        override val deviceIdentifier = "device"
        override fun submitHandledCrash(throwable: Throwable, description: String) { reported.add(description) }
        override fun hasCrashedSince(timeInMillis: Long) = false
        override fun register() = Unit
        override fun addBreadcrumb(breadcrumb: GenericBreadcrumb) = Unit
        override fun deregister() = Unit
    }

    /**
     * Only the account id and uuid vary, so each assertion isolates one of the two comparisons.
     */
    private fun folder(accountId: Long, accountUuid: String) = MailFolder(
        id = 3, uid = "INBOX", accountId = accountId, accountUuid = accountUuid, name = "Inbox", path = "INBOX",
        unreadCount = 0, countShouldDisplayOption = 0, messageCount = 0, type = FolderType.ImapFolder.Inbox,
        isSyncing = false, lastChecked = 0, sortingOverride = 0, sortingPath = 0, sortingNeedsUpdate = false,
        lastPush = "", displayName = null, visibleLimit = 30, useReadReceipt = false, messageDateNewest = 0
    )

    @Test
    fun `a folder of another account id or uuid is reported, its own is not`() {
        val account = MailSyncAccount(1, "uuid-1")
        // Both id and uuid match, so the result is true and no description is recorded.
        assertTrue(FolderNotFoundResponseHelper.verifyFolderMatchesAccount(crashManager, account, folder(1, "uuid-1"), false))
        assertFalse(FolderNotFoundResponseHelper.verifyFolderMatchesAccount(crashManager, account, folder(2, "uuid-1"), false))
        // The uuid mismatch with true recorded the second description, and the id mismatch with
        // false recorded the first.
        assertFalse(FolderNotFoundResponseHelper.verifyFolderMatchesAccount(crashManager, account, folder(1, "uuid-2"), true))
        assertEquals(listOf("Folder does not match its account", "Folder not found for its account"), reported)
    }
}
