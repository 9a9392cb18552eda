package com.meltarix.portal.queue

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Mail actions of the mail list go through the operation queue: applied to the stored mail at
 * once, then sent to the mail service; a move the service refuses is undone.
 */
@RunWith(RobolectricTestRunner::class)
class QueuedMailOperationsTest {

    @Test
    fun actionsAreAppliedLocallySentAndUndoneWhenRefused() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("ARCHIV", "ARCHIV")
        service.mail("INBOX", "m1", "Hello")
        val account = backend.storeAccount(RuntimeEnvironment.getApplication())
        val inbox = service.syncInbox(account, mails = 1)
        val component = ComponentProvider.getApplicationComponent()
        val mails = component.mailRepository
        val mailId = mails.getMailsByFolderIdAndAccountUid(inbox, account.uuid).single().id
        val archive = component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Archive)!!.toImapFolder()
        var folderWhenSent = 0L
        backend.route("/mail/Mail/move") {
            folderWhenSent = mails.getMailsByIds(account.uuid, listOf(mailId)).single().folderId
            LocalBackend.Answer(403)
        }

        component.mailListModuleAdapter.toggleStar(account.id, mailId, true)
        waitFor("the star sent") { backend.callsTo("/mail/Mail").any { it.method == "PATCH" } }
        component.mailListModuleAdapter.moveMessages(setOf(mailId), archive.folderId)
        waitFor("the move refused") { backend.callsTo("/mail/Mail/move").isNotEmpty() }
        waitFor("the move undone") { mails.getMailsByFolderIdAndAccountUid(inbox, account.uuid).isNotEmpty() }

        assertEquals(archive.folderId, folderWhenSent)
        assertTrue(backend.callsTo("/mail/Mail/move").single().body.contains("m1"))
        assertTrue(mails.getMailsByIds(account.uuid, listOf(mailId)).single().isStarred)
    }
}
