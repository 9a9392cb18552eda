package com.meltarix.portal.queue

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.injection.ComponentProvider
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
        service.folder("old", "")
        val hello = service.mail("INBOX", "m1", "Hello")
        val account = backend.storeAccount(RuntimeEnvironment.getApplication())
        val inbox = service.syncInbox(account, mails = 1)
        val component = ComponentProvider.getApplicationComponent()
        val mails = component.mailRepository
        // single() fails unless the sync stored exactly one mail.
        val mailId = mails.getMailsByFolderIdAndAccountUid(inbox, account.uuid).single().id
        val archive = component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Archive)!!.toImapFolder()
        // Looked up while the folder still exists on the service; its local row stays after the
        // service removes it below.
        val old = component.folderRepository.getMailFolderByPath(account.uuid, "old")!!

        component.mailListModuleAdapter.toggleStar(account.id, mailId, true)
        component.mailListModuleAdapter.moveMessages(setOf(mailId), archive.folderId)
        // One poll checks both the star and the new folder, since the two actions may finish in
        // either order.
        waitFor("the mail starred and archived") { mails.getMailsByIds(account.uuid, listOf(mailId)).single().let { it.isStarred && it.folderId == archive.folderId } }
        waitFor("the mail starred and archived on the service") { hello.fields.optBoolean("starred") && hello in service.mailbox.folder("ARCHIV")!!.mails }

        // a folder deleted on the service meanwhile: the move there is refused and undone
        synchronized(service.mailbox) { service.mailbox.folders.remove(service.mailbox.folder("old")) }
        component.mailListModuleAdapter.moveMessages(setOf(mailId), old.id)
        // Two move calls (to the archive, then to the removed folder) show the refused move did
        // reach the service before the local folder went back to the archive.
        waitFor("the move undone") { mails.getMailsByIds(account.uuid, listOf(mailId)).single().folderId == archive.folderId && backend.callsTo("/mail/Mail/move").size == 2 }
        // The service copy never left the archive.
        assertTrue(hello in service.mailbox.folder("ARCHIV")!!.mails)
    }
}
