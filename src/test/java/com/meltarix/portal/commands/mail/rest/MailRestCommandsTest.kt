package com.meltarix.portal.commands.mail.rest

import android.net.Uri
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.model.Folder
import io.reactivex.Observable
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The mail service commands as the mail view and the mail list start them: a mail's body and RFC
 * header, loading more mails of a folder, emptying the trash, clearing a smart folder's new flags.
 */
@RunWith(RobolectricTestRunner::class)
class MailRestCommandsTest {

    /** The command's result, delivered on the main thread as the screens get it. */
    private fun <T : Any> Observable<T>.awaitFirst(): T {
        val observer = test()
        waitFor("the command's result") { observer.values().isNotEmpty() || observer.errors().isNotEmpty() }
        observer.assertNoErrors()
        return observer.values().first()
    }

    @Test
    fun theCommandsReachTheMailServiceAndStoreItsAnswers() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("trash-1", "TRASH")
        service.folder("nl-1", "NEWSLETTER")
        (1..34).forEach { service.mail("INBOX", "m$it", "Mail $it", date = System.currentTimeMillis() - (35 - it) * 60_000L) }
        val newsletter = service.mail("INBOX", "m35", "Mail 35", html = "<p>Hi Jo</p>") { put("category", "newsletter") }
        service.mail("trash-1", "t1", "Old")
        val account = backend.storeAccount(RuntimeEnvironment.getApplication())
        val inbox = service.syncInbox(account, mails = 30)
        val component = ComponentProvider.getApplicationComponent()
        val mails = component.mailRepository
        val lists = component.mailListModuleAdapter
        val newest = mails.getMailsByFolderIdAndAccountUid(inbox, account.uuid).single { it.remoteMailUid == MailUriHelper.addBackPathsToMailId("m35") }

        // the mail view loads the body and the RFC header of the opened mail
        assertTrue(component.commandFactory.createBodyDownloadCommand(newest.id).awaitFirst())
        val body = mails.getMailsByIds(account.uuid, listOf(newest.id)).single().bodyUri!!
        assertTrue(File(Uri.parse(body).path!!).readText().contains("Hi Jo"))
        val header = MailViewModule.getMailViewModuleAdapter().getDownloadMessageRfcHeadersCommand(account.id, newest.id)!!.awaitFirst()
        assertEquals("Mail 35", header["Subject"])

        // scrolled to the end of the list: the next mails of the inbox
        runBlocking { lists.loadMoreMails(account.id, inbox) }
        assertEquals(35, mails.getMailsByFolderIdAndAccountUid(inbox, account.uuid).size)

        // the trash emptied on the service, then locally
        val trash = component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Trash)!!.toImapFolder()
        runBlocking { lists.refreshFolder(account.id, trash) }
        waitFor("the trash's mail") { mails.getMailsByFolderIdAndAccountUid(trash, account.uuid).isNotEmpty() }
        lists.emptyFolder(account.id, FolderType.ImapFolder.Trash)
        waitFor("the trash emptied") { service.mailbox.folder("trash-1")!!.mails.isEmpty() && mails.getMailsByFolderIdAndAccountUid(trash, account.uuid).isEmpty() }

        // the smart folder's new mails cleared with the condition the folder list gave
        val smart = component.virtualFolderRepository.getVirtualFolders(account.uuid).single { it.remoteUid == "nl-1" }
        runBlocking { lists.removeNewFlagsFor(account.id, Folder.VirtualFolder(smart.id)) }
        waitFor("the new mails cleared") { !newsletter.new }
    }
}
